/*
 * Runnable whose action code picks one job on the player activity. The jobs are: hide the overlays
 * unless the panel is open, report "Reproduciendo" once the player is playing or has advanced,
 * move focus to the back button, re-apply the video layout, restart the current channel, or resize
 * the video output and refresh its surfaces. Jobs 1, 4 and the default first check that the
 * activity is resumed, not stopped, not finishing and not destroyed, so they do nothing once the
 * screen has gone away.
 */
package app.handlers;

import com.example.iptvapp.vertical.PlayerActivity;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;

public final class PlayerDelayedTask implements Runnable {
    public final int action;
    public final PlayerActivity activity;

    public PlayerDelayedTask(PlayerActivity playerActivity, int action) {
        this.action = action;
        this.activity = playerActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlayerActivity playerActivity = this.activity;
        switch (this.action) {
            case 0:
                // Overlays stay visible while the side panel is shown; otherwise the top, bottom
                // and status views are set GONE (8).
                if (!playerActivity.isPanelVisible()) {
                    playerActivity.binding.topOverlay.setVisibility(8);
                    playerActivity.binding.bottomOverlay.setVisibility(8);
                    playerActivity.binding.tvPlayerStatus.setVisibility(8);
                    break;
                }
                break;
            case 1:
                if (!playerActivity.isResumed || playerActivity.isStopped || playerActivity.isFinishing() || playerActivity.isDestroyed()) {
                    break;
                } else {
                    MediaPlayer mediaPlayer = playerActivity.mediaPlayer;
                    if (mediaPlayer != null) {
                        // Each query is guarded on its own, and a failure leaves playing false or
                        // time -1. Only a positive reading reports playback, so time 1500 with
                        // playing false still counts.
                        boolean playing = false;
                        try {
                            playing = mediaPlayer.isPlaying();
                        } catch (Exception unused) {
                        }
                        long time = -1;
                        try {
                            time = mediaPlayer.getTime();
                        } catch (Exception unused2) {
                        }
                        if (playing || time > 0) {
                            playerActivity.binding.tvPlayerStatus.setVisibility(0);
                            playerActivity.binding.tvPlayerStatus.setText("Reproduciendo");
                            playerActivity.showOverlay();
                        }
                    }
                }
                break;
            case 2:
                // The back button is made focusable in both modes before focus is requested, since
                // requestFocus has no effect on a view that cannot take focus.
                playerActivity.binding.btnBack.setFocusable(true);
                playerActivity.binding.btnBack.setFocusableInTouchMode(true);
                playerActivity.binding.btnBack.requestFocus();
                break;
            case 3:
                playerActivity.applyVideoLayout();
                break;
            case 4:
                // The current channel is restarted with the activity's preferred decoder, and only
                // while a player object still exists.
                if (playerActivity.isResumed && !playerActivity.isStopped && !playerActivity.isFinishing() && !playerActivity.isDestroyed() && playerActivity.mediaPlayer != null) {
                    playerActivity.playCurrentChannel(playerActivity.preferredDecoder);
                    break;
                }
                break;
            default:
                if (playerActivity.isResumed && !playerActivity.isStopped && !playerActivity.isFinishing() && !playerActivity.isDestroyed()) {
                    MediaPlayer mediaPlayer2 = playerActivity.mediaPlayer;
                    if (mediaPlayer2 != null) {
                        try {
                            // The output window is sized to the video layout's current width and
                            // height, then the surfaces are refreshed. Each step has its own try,
                            // so a failure in one does not skip the other or the layout and state
                            // updates after them.
                            IVLCVout vLCVout = mediaPlayer2.getVLCVout();
                            if (vLCVout != null) {
                                int width = playerActivity.binding.vlcVideoLayout.getWidth();
                                vLCVout.setWindowSize(width, playerActivity.binding.vlcVideoLayout.getHeight());
                            }
                        } catch (Exception unused3) {
                        }
                        try {
                            MediaPlayer mediaPlayer3 = playerActivity.mediaPlayer;
                            if (mediaPlayer3 != null) {
                                mediaPlayer3.updateVideoSurfaces();
                            }
                        } catch (Exception unused4) {
                        }
                        playerActivity.applyVideoLayout();
                        // Once the surfaces are set up, the retry counter goes back to zero and
                        // the subtitle button is updated; none of this runs without a player.
                        playerActivity.retryAttempt = 0;
                        playerActivity.updateSubtitleButton();
                        break;
                    }
                }
                break;
        }
    }
}
