/*
 * Keeps a player screen's seek bar in step with its time label, control overlay and VLC
 * MediaPlayer, for four activities picked by the variant number: 0 horizontal movie, 1 horizontal
 * series, 2 vertical movie, and any other value vertical series. During a drag, onProgressChanged
 * only rewrites tvCurrentTime. onStartTrackingTouch flags seeking, shows the overlay and cancels
 * its pending auto-hide. onStopTrackingTouch seeks the player to the bar's progress, clears the
 * flag and calls showControls. Progress goes unchanged to MediaPlayer.setTime, which takes
 * milliseconds.
 */
package app.callbacks;

import android.view.View;
import android.widget.SeekBar;

import com.example.iptvapp.databinding.ActivityPlayerMovieDetailHBinding;
import com.example.iptvapp.databinding.ActivityPlayerMovieDetailVBinding;
import com.example.iptvapp.databinding.ActivityPlayerSeriesDetailHBinding;
import com.example.iptvapp.databinding.ActivityPlayerSeriesDetailVBinding;
import com.example.iptvapp.horizontal.PlayerMovieDetailActivity;
import com.example.iptvapp.horizontal.PlayerSeriesDetailActivity;

import org.videolan.libvlc.MediaPlayer;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatActivity;

public final class PlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int variant;
    /**
     * Cast to the concrete activity in each branch. A variant that does not match the activity
     * passed in fails with ClassCastException on the first callback.
     */
    public final AppCompatActivity activity;

    public PlayerSeekBarListener(AppCompatActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (variant) {
            case 0:
                // Only changes made by the user update the label. Progress set from code arrives
                // with fromUser false and is skipped here.
                if (fromUser) {
                    PlayerMovieDetailActivity playerMovieDetailActivity = (PlayerMovieDetailActivity) activity;
                    ActivityPlayerMovieDetailHBinding activityPlayerMovieDetailHBinding = playerMovieDetailActivity.binding;
                    if (activityPlayerMovieDetailHBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Only the label changes during a drag; the player is not moved until the
                    // touch ends. For example, dragging to 90000 shows formatTime(90000) while
                    // playback carries on from where it was.
                    activityPlayerMovieDetailHBinding.tvCurrentTime.setText(PlayerMovieDetailActivity.formatTime(progress));
                    break;
                }
                break;
            case 1:
                if (fromUser) {
                    PlayerSeriesDetailActivity playerSeriesDetailActivity = (PlayerSeriesDetailActivity) activity;
                    ActivityPlayerSeriesDetailHBinding activityPlayerSeriesDetailHBinding = playerSeriesDetailActivity.binding;
                    if (activityPlayerSeriesDetailHBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityPlayerSeriesDetailHBinding.tvCurrentTime.setText(PlayerSeriesDetailActivity.formatTime(progress));
                    break;
                }
                break;
            case 2:
                if (fromUser) {
                    com.example.iptvapp.vertical.PlayerMovieDetailActivity playerMovieDetailActivity2 = (com.example.iptvapp.vertical.PlayerMovieDetailActivity) activity;
                    ActivityPlayerMovieDetailVBinding activityPlayerMovieDetailVBinding = playerMovieDetailActivity2.binding;
                    if (activityPlayerMovieDetailVBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityPlayerMovieDetailVBinding.tvCurrentTime.setText(com.example.iptvapp.vertical.PlayerMovieDetailActivity.formatTime(progress));
                    break;
                }
                break;
            default:
                if (fromUser) {
                    com.example.iptvapp.vertical.PlayerSeriesDetailActivity playerSeriesDetailActivity2 = (com.example.iptvapp.vertical.PlayerSeriesDetailActivity) activity;
                    ActivityPlayerSeriesDetailVBinding activityPlayerSeriesDetailVBinding = playerSeriesDetailActivity2.binding;
                    if (activityPlayerSeriesDetailVBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityPlayerSeriesDetailVBinding.tvCurrentTime.setText(com.example.iptvapp.vertical.PlayerSeriesDetailActivity.formatTime(progress));
                    break;
                }
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (variant) {
            case 0:
                PlayerMovieDetailActivity playerMovieDetailActivity = (PlayerMovieDetailActivity) activity;
                // This branch sets seekInProgress, while the other three set isSeeking. In every
                // branch, onStopTrackingTouch clears the same flag.
                playerMovieDetailActivity.seekInProgress = true;
                playerMovieDetailActivity.controlsVisible = true;
                ActivityPlayerMovieDetailHBinding activityPlayerMovieDetailHBinding = playerMovieDetailActivity.binding;
                if (activityPlayerMovieDetailHBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPlayerMovieDetailHBinding.controlsOverlay.setVisibility(View.VISIBLE);
                // Removing the queued hide task keeps the overlay up for the whole drag. The
                // overlay is shown directly here, rather than through showControls.
                playerMovieDetailActivity.uiHandler.removeCallbacks(playerMovieDetailActivity.hideControlsTask);
                return;
            case 1:
                PlayerSeriesDetailActivity playerSeriesDetailActivity = (PlayerSeriesDetailActivity) activity;
                playerSeriesDetailActivity.isSeeking = true;
                playerSeriesDetailActivity.controlsVisible = true;
                ActivityPlayerSeriesDetailHBinding activityPlayerSeriesDetailHBinding = playerSeriesDetailActivity.binding;
                if (activityPlayerSeriesDetailHBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPlayerSeriesDetailHBinding.controlsOverlay.setVisibility(View.VISIBLE);
                // The series and vertical branches cancel through their own handler and their hide
                // runnable field in the same way.
                playerSeriesDetailActivity.handler.removeCallbacks(playerSeriesDetailActivity.hideControlsRunnable);
                return;
            case 2:
                com.example.iptvapp.vertical.PlayerMovieDetailActivity playerMovieDetailActivity2 = (com.example.iptvapp.vertical.PlayerMovieDetailActivity) activity;
                playerMovieDetailActivity2.isSeeking = true;
                playerMovieDetailActivity2.controlsVisible = true;
                ActivityPlayerMovieDetailVBinding activityPlayerMovieDetailVBinding = playerMovieDetailActivity2.binding;
                if (activityPlayerMovieDetailVBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPlayerMovieDetailVBinding.controlsOverlay.setVisibility(View.VISIBLE);
                playerMovieDetailActivity2.handler.removeCallbacks(playerMovieDetailActivity2.hideControlsRunnable);
                return;
            default:
                com.example.iptvapp.vertical.PlayerSeriesDetailActivity playerSeriesDetailActivity2 = (com.example.iptvapp.vertical.PlayerSeriesDetailActivity) activity;
                playerSeriesDetailActivity2.isSeeking = true;
                playerSeriesDetailActivity2.controlsVisible = true;
                ActivityPlayerSeriesDetailVBinding activityPlayerSeriesDetailVBinding = playerSeriesDetailActivity2.binding;
                if (activityPlayerSeriesDetailVBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPlayerSeriesDetailVBinding.controlsOverlay.setVisibility(View.VISIBLE);
                playerSeriesDetailActivity2.handler.removeCallbacks(playerSeriesDetailActivity2.hideControlsTask);
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (variant) {
            case 0:
                PlayerMovieDetailActivity playerMovieDetailActivity = (PlayerMovieDetailActivity) activity;
                MediaPlayer mediaPlayer = playerMovieDetailActivity.mediaPlayer;
                // Nothing is done when the player is null or no SeekBar is given.
                if (mediaPlayer != null && seekBar != null) {
                    // The int progress is widened to long for setTime. For example, a progress of
                    // 125000 seeks to 125000 ms, which is 2 min 5 s.
                    long progress = seekBar.getProgress();
                    // Any exception from seeking or saving is swallowed, so the seeking flag is
                    // still reset and the controls shown afterwards.
                    try {
                        mediaPlayer.setTime(progress);
                        // Progress is saved with the argument false right after the seek. If
                        // setTime throws, the save is skipped.
                        playerMovieDetailActivity.savePlaybackProgress(false);
                    } catch (Exception unused) {
                    }
                    playerMovieDetailActivity.seekInProgress = false;
                    playerMovieDetailActivity.showControls();
                    return;
                }
                return;
            case 1:
                PlayerSeriesDetailActivity playerSeriesDetailActivity = (PlayerSeriesDetailActivity) activity;
                MediaPlayer mediaPlayer2 = playerSeriesDetailActivity.mediaPlayer;
                if (mediaPlayer2 != null && seekBar != null) {
                    long progress2 = seekBar.getProgress();
                    try {
                        // The series branches only seek; they do not save progress on release.
                        mediaPlayer2.setTime(progress2);
                    } catch (Exception unused2) {
                    }
                    playerSeriesDetailActivity.isSeeking = false;
                    playerSeriesDetailActivity.showControls();
                    return;
                }
                return;
            case 2:
                com.example.iptvapp.vertical.PlayerMovieDetailActivity playerMovieDetailActivity2 = (com.example.iptvapp.vertical.PlayerMovieDetailActivity) activity;
                // The vertical movie activity keeps its player in a field named player and saves
                // through savePlaybackState.
                MediaPlayer mediaPlayer3 = playerMovieDetailActivity2.player;
                if (mediaPlayer3 != null && seekBar != null) {
                    long progress3 = seekBar.getProgress();
                    try {
                        mediaPlayer3.setTime(progress3);
                        playerMovieDetailActivity2.savePlaybackState(false);
                    } catch (Exception unused3) {
                    }
                    playerMovieDetailActivity2.isSeeking = false;
                    playerMovieDetailActivity2.showControls();
                    return;
                }
                return;
            default:
                com.example.iptvapp.vertical.PlayerSeriesDetailActivity playerSeriesDetailActivity2 = (com.example.iptvapp.vertical.PlayerSeriesDetailActivity) activity;
                MediaPlayer mediaPlayer4 = playerSeriesDetailActivity2.mediaPlayer;
                if (mediaPlayer4 != null && seekBar != null) {
                    long progress4 = seekBar.getProgress();
                    try {
                        mediaPlayer4.setTime(progress4);
                    } catch (Exception unused4) {
                    }
                    playerSeriesDetailActivity2.isSeeking = false;
                    playerSeriesDetailActivity2.showControls();
                    return;
                }
                return;
        }
    }
}
