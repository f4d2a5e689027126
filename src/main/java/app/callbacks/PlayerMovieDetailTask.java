/*
 * Runs one delayed UI step on the movie player screen, picked by mode: focusing the play/pause
 * button, updating the video aspect, showing a loading message, hiding the controls, or hiding and
 * clearing the status line. Modes 0 to 3 first check that the player is not released and that the
 * activity is neither finishing nor destroyed, because the task may run after either has happened.
 */
package app.callbacks;

import com.example.iptvapp.databinding.ActivityPlayerMovieDetailHBinding;
import com.example.iptvapp.horizontal.PlayerMovieDetailActivity;

import kotlin.jvm.internal.Intrinsics;

/** Delayed UI tasks of the movie player, chosen by mode. */
public final class PlayerMovieDetailTask implements Runnable {
    public final PlayerMovieDetailActivity activity;
    /**
     * The mode is fixed per instance. Values 0 to 3 have their own branch, and every other value
     * hides the status line.
     */
    public final int mode;

    public PlayerMovieDetailTask(PlayerMovieDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PlayerMovieDetailActivity player = activity;
        switch (mode) {
            case 0:
                int focusFlag = PlayerMovieDetailActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(player, "this$0");
                // A task that runs after teardown does nothing instead of touching the views of a
                // closing screen.
                if (!player.isReleased && !player.isFinishing() && !player.isDestroyed()) {
                    ActivityPlayerMovieDetailHBinding focusBinding = player.binding;
                    if (focusBinding != null) {
                        focusBinding.btnPlayPause.requestFocus();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 1:
                int aspectFlag = PlayerMovieDetailActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(player, "this$0");
                // Aspect updates also need a live mediaPlayer; a null one skips the update.
                if (!player.isReleased && !player.isFinishing() && !player.isDestroyed() && player.mediaPlayer != null) {
                    player.updateVideoAspect();
                }
                return;
            case 2:
                int loadingFlag = PlayerMovieDetailActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(player, "this$0");
                if (!player.isReleased && !player.isFinishing() && !player.isDestroyed() && player.mediaPlayer != null) {
                    // The loading message appears only when the media is prepared but not playing,
                    // so a late task that runs after playback has started shows nothing.
                    if (!player.isPlaying) {
                        if (player.isPrepared) {
                            player.showLoading("Cargando...");
                        }
                    }
                }
                return;
            case 3:
                int controlsFlag = PlayerMovieDetailActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(player, "this$0");
                if (player.isReleased || player.isFinishing() || player.isDestroyed()) return;
                player.hideControls();
                return;
            default:
                int statusFlag = PlayerMovieDetailActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(player, "this$0");
                ActivityPlayerMovieDetailHBinding statusBinding = player.binding;
                if (statusBinding != null) {
                    // There is no lifecycle check here: the status line is set to GONE and its
                    // text emptied whenever this runs.
                    statusBinding.tvPlayerStatus.setVisibility(8);
                    ActivityPlayerMovieDetailHBinding textBinding = player.binding;
                    if (textBinding != null) {
                        textBinding.tvPlayerStatus.setText("");
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
