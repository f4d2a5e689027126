/*
 * Delayed tasks for the series player, one per type fixed at construction: 0 focuses the
 * play/pause button, 1 hides the controls, 2 updates the aspect ratio, and any other value hides
 * and clears the status label. Every branch first checks that the player is not released and that
 * the activity is neither finishing nor destroyed, so a post that arrives after teardown does
 * nothing. Branches that use the view binding throw if it has not been set.
 */
package app.handlers;

import com.example.iptvapp.databinding.ActivityPlayerSeriesDetailVBinding;
import com.example.iptvapp.vertical.PlayerSeriesDetailActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesDetailRunnable implements Runnable {
    public final int type;
    public final PlayerSeriesDetailActivity activity;

    public SeriesDetailRunnable(PlayerSeriesDetailActivity playerSeriesDetailActivity, int type) {
        this.type = type;
        this.activity = playerSeriesDetailActivity;
    }

    @Override
    public final void run() {
        PlayerSeriesDetailActivity activity = this.activity;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (!activity.isReleased && !activity.isFinishing() && !activity.isDestroyed()) {
                    ActivityPlayerSeriesDetailVBinding activityPlayerSeriesDetailVBinding = activity.binding;
                    if (activityPlayerSeriesDetailVBinding != null) {
                        // Focus moves to the play/pause button only while the activity is alive.
                        activityPlayerSeriesDetailVBinding.btnPlayPause.requestFocus();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (!activity.isReleased && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.hideControls();
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (!activity.isReleased && !activity.isFinishing() && !activity.isDestroyed()) {
                    // The aspect ratio is recomputed only when a media player exists; with none
                    // the run is a no-op.
                    if (activity.mediaPlayer != null) {
                        activity.updateAspectRatio();
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (!activity.isReleased && !activity.isFinishing() && !activity.isDestroyed()) {
                    ActivityPlayerSeriesDetailVBinding activityPlayerSeriesDetailVBinding2 = activity.binding;
                    if (activityPlayerSeriesDetailVBinding2 != null) {
                        // The label is hidden and its text set to the empty string, so showing it
                        // again without new text shows nothing old.
                        activityPlayerSeriesDetailVBinding2.tvPlayerStatus.setVisibility(8);
                        ActivityPlayerSeriesDetailVBinding activityPlayerSeriesDetailVBinding3 = activity.binding;
                        if (activityPlayerSeriesDetailVBinding3 != null) {
                            activityPlayerSeriesDetailVBinding3.tvPlayerStatus.setText("");
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }
}
