/*
 * Plays the channel an activity currently holds, handing over and resetting its one-shot flag
 * first; kind selects the activity type and with it the flag and play method used. The channel and
 * flag are read when the task runs, not when it was built, so the latest selection wins.
 */
package app.focus;

import com.example.iptvapp.vertical.DynamicLiveCategoryActivity;
import com.example.iptvapp.vertical.TvChannelsActivity;
import com.example.iptvapp.vertical.data.ChannelItem;

/**
 * The delayed play task of the vertical live screens' mini player, posted by schedulePlay. It plays
 * the channel remembered as currentChannel, with the replay flag that schedulePlay accumulated, and
 * clears that flag. Kind 2 serves DynamicLiveCategoryActivity, any other kind TvChannelsActivity.
 */
public final class FocusPostRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public FocusPostRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                DynamicLiveCategoryActivity activity = (DynamicLiveCategoryActivity) this.target;
                ChannelItem channel = activity.currentChannel;
                // With no current channel nothing plays, and pendingReplay keeps its value for a
                // later run.
                if (channel == null) {
                    return;
                }
                boolean replay = activity.pendingReplay;
                // Reset before playChannel so the flag applies to this play only; it stays cleared
                // even if playChannel throws.
                activity.pendingReplay = false;
                activity.playChannel(channel, replay);
                return;
            }
            default: {
                TvChannelsActivity activity = (TvChannelsActivity) this.target;
                ChannelItem channel = activity.currentChannel;
                if (channel == null) {
                    return;
                }
                // Same hand-over, using this activity's pendingPlay flag and play method.
                boolean restart = activity.pendingPlay;
                activity.pendingPlay = false;
                activity.play(channel, restart);
                return;
            }
        }
    }
}
