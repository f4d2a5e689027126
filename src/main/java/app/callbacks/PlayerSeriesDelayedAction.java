/*
 * Runs one of four deferred actions on the horizontal series player activity, picked by the
 * variant number. Each branch first checks that the player has not been released and that the
 * activity is neither finishing nor destroyed, so a run that comes too late does nothing. Variant
 * 0 moves focus to the play/pause button, and 1 refreshes the video layout when a MediaPlayer
 * exists. Variant 2 hides the controls, and any other value hides and empties the status text.
 */
package app.callbacks;

import android.view.View;

import com.example.iptvapp.databinding.ActivityPlayerSeriesDetailHBinding;
import com.example.iptvapp.horizontal.PlayerSeriesDetailActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerSeriesDelayedAction implements Runnable {
    public final int variant;
    /**
     * Every branch reads this activity's state flags before touching any of its views.
     */
    public final PlayerSeriesDetailActivity activity;

    public PlayerSeriesDelayedAction(PlayerSeriesDetailActivity playerSeriesDetailActivity, int i) {
        this.variant = i;
        this.activity = playerSeriesDetailActivity;
    }

    @Override
    public final void run() {
        PlayerSeriesDetailActivity playerSeriesDetailActivity = activity;
        switch (variant) {
            case 0:
                int i = PlayerSeriesDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(playerSeriesDetailActivity, "this$0");
                // The guards short-circuit in order, so isFinishing and isDestroyed are only
                // queried while isReleased is false.
                if (!playerSeriesDetailActivity.isReleased && !playerSeriesDetailActivity.isFinishing() && !playerSeriesDetailActivity.isDestroyed()) {
                    ActivityPlayerSeriesDetailHBinding activityPlayerSeriesDetailHBinding = playerSeriesDetailActivity.binding;
                    // A null binding after the guards have passed raises
                    // UninitializedPropertyAccessException rather than being skipped.
                    if (activityPlayerSeriesDetailHBinding != null) {
                        activityPlayerSeriesDetailHBinding.btnPlayPause.requestFocus();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 1:
                int i2 = PlayerSeriesDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(playerSeriesDetailActivity, "this$0");
                // Also needs a non-null mediaPlayer; without one, the run does nothing.
                if (!playerSeriesDetailActivity.isReleased && !playerSeriesDetailActivity.isFinishing() && !playerSeriesDetailActivity.isDestroyed() && playerSeriesDetailActivity.mediaPlayer != null) {
                    playerSeriesDetailActivity.updateVideoLayout();
                    return;
                }
                return;
            case 2:
                int i3 = PlayerSeriesDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(playerSeriesDetailActivity, "this$0");
                if (!playerSeriesDetailActivity.isReleased && !playerSeriesDetailActivity.isFinishing() && !playerSeriesDetailActivity.isDestroyed()) {
                    playerSeriesDetailActivity.hideControls();
                    return;
                }
                return;
            default:
                int i4 = PlayerSeriesDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(playerSeriesDetailActivity, "this$0");
                if (!playerSeriesDetailActivity.isReleased && !playerSeriesDetailActivity.isFinishing() && !playerSeriesDetailActivity.isDestroyed()) {
                    ActivityPlayerSeriesDetailHBinding activityPlayerSeriesDetailHBinding2 = playerSeriesDetailActivity.binding;
                    if (activityPlayerSeriesDetailHBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Hidden first and then emptied, so the old text does not reappear when the
                    // view is next made visible unless new text is set.
                    activityPlayerSeriesDetailHBinding2.tvPlayerStatus.setVisibility(View.GONE);
                    ActivityPlayerSeriesDetailHBinding activityPlayerSeriesDetailHBinding3 = playerSeriesDetailActivity.binding;
                    if (activityPlayerSeriesDetailHBinding3 != null) {
                        activityPlayerSeriesDetailHBinding3.tvPlayerStatus.setText("");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
        }
    }
}
