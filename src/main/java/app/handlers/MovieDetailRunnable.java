/*
 * One Runnable class holds several delayed tasks for the movie player, with the type fixed at
 * construction choosing which one runs. Most tasks first check that the player is not released and
 * that the activity is neither finishing nor destroyed, so a post that fires after teardown does
 * nothing. Type 1 is the exception: it hides and clears the status label without that check, and
 * throws if the view binding has not been set.
 */
package app.handlers;

import com.example.iptvapp.databinding.ActivityPlayerMovieDetailVBinding;
import com.example.iptvapp.vertical.PlayerMovieDetailActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MovieDetailRunnable implements Runnable {
    /**
     * 0 hides the controls, 1 clears the status label, 2 resizes the video, 3 shows the loader,
     * and any other value focuses the play/pause button.
     */
    public final int type;
    public final PlayerMovieDetailActivity activity;

    public MovieDetailRunnable(PlayerMovieDetailActivity playerMovieDetailActivity, int type) {
        this.type = type;
        this.activity = playerMovieDetailActivity;
    }

    @Override
    public final void run() {
        PlayerMovieDetailActivity playerMovieDetailActivity;
        switch (this.type) {
            case 0:
                int DEFAULT_FLAG = PlayerMovieDetailActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                playerMovieDetailActivity = this.activity;
                // Controls are hidden only while the activity is alive; a late run after release
                // is skipped.
                if (!playerMovieDetailActivity.isReleased && !playerMovieDetailActivity.isFinishing() && !playerMovieDetailActivity.isDestroyed()) {
                    playerMovieDetailActivity.hideControls();
                    return;
                }
                return;
            case 1:
                int DEFAULT_FLAG2 = PlayerMovieDetailActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                playerMovieDetailActivity = this.activity;
                ActivityPlayerMovieDetailVBinding activityPlayerMovieDetailVBinding = playerMovieDetailActivity.binding;
                if (activityPlayerMovieDetailVBinding != null) {
                    // The label is hidden and its text set to the empty string, so showing it
                    // again without new text shows nothing old.
                    activityPlayerMovieDetailVBinding.tvPlayerStatus.setVisibility(8);
                    ActivityPlayerMovieDetailVBinding activityPlayerMovieDetailVBinding2 = playerMovieDetailActivity.binding;
                    if (activityPlayerMovieDetailVBinding2 != null) {
                        activityPlayerMovieDetailVBinding2.tvPlayerStatus.setText("");
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                int DEFAULT_FLAG3 = PlayerMovieDetailActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                playerMovieDetailActivity = this.activity;
                if (playerMovieDetailActivity.isReleased || playerMovieDetailActivity.isFinishing() || playerMovieDetailActivity.isDestroyed()) {
                    return;
                }
                // The video size is updated only when a player exists; with a null player the run
                // is a no-op.
                if (playerMovieDetailActivity.player != null) {
                    playerMovieDetailActivity.updateVideoSize();
                    return;
                }
                return;
            case 3:
                int DEFAULT_FLAG4 = PlayerMovieDetailActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                playerMovieDetailActivity = this.activity;
                // The loader appears only when every condition holds: the activity is alive, a
                // player exists, it is not playing, and isMuted is set. For example, a muted
                // player that has started playing shows no loader.
                if (!playerMovieDetailActivity.isReleased && !playerMovieDetailActivity.isFinishing() && !playerMovieDetailActivity.isDestroyed() && playerMovieDetailActivity.player != null && !playerMovieDetailActivity.isPlaying && playerMovieDetailActivity.isMuted) {
                    playerMovieDetailActivity.showLoader("Cargando...");
                    return;
                }
                return;
            default:
                int DEFAULT_FLAG5 = PlayerMovieDetailActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                playerMovieDetailActivity = this.activity;
                if (!playerMovieDetailActivity.isReleased && !playerMovieDetailActivity.isFinishing() && !playerMovieDetailActivity.isDestroyed()) {
                    ActivityPlayerMovieDetailVBinding activityPlayerMovieDetailVBinding3 = playerMovieDetailActivity.binding;
                    if (activityPlayerMovieDetailVBinding3 != null) {
                        // Focus moves to the play/pause button only after the lifecycle check
                        // passes; an unset binding throws.
                        activityPlayerMovieDetailVBinding3.btnPlayPause.requestFocus();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }
}
