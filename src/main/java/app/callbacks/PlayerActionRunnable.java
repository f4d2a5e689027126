/*
 * Runs one of several deferred player-screen tasks against a held PlayerActivity, chosen by the
 * integer action given at construction. Action 0 moves focus to the back button. Action 1 fits the
 * libVLC video output to the layout and refreshes scale and subtitle controls. Action 2 hides the
 * overlays unless a panel is open, and action 3 shows the "Reproduciendo" status once playback is
 * detected. Action 4 restarts the episode with the current decode mode, and any other value only
 * reapplies the video scale. Actions 1, 3 and 4 do nothing once the activity is released,
 * finishing or destroyed.
 */
package app.callbacks;

import com.example.iptvapp.databinding.ActivityPlayerHBinding;
import com.example.iptvapp.horizontal.PlayerActivity;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several posted tasks, so any new task needs its own action value and a matching
 * case in run.
 */
public final class PlayerActionRunnable implements Runnable {
    /**
     * Selects the case in run. Values 0 to 4 have their own branch, and every other value falls to
     * the default branch.
     */
    public final int action;
    /**
     * Every case reads and changes UI and player state through this activity's fields, such as
     * binding, mediaPlayer, released and defaultMode.
     */
    public final PlayerActivity activity;

    public PlayerActionRunnable(PlayerActivity playerActivity, int i) {
        this.action = i;
        this.activity = playerActivity;
    }

    @Override
    public final void run() {
        PlayerActivity playerActivity = this.activity;
        // Each case returns on its own, so no case falls through into the next.
        switch (this.action) {
            case 0:
                int i = PlayerActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                ActivityPlayerHBinding activityPlayerHBinding = playerActivity.binding;
                // binding is read again before each use. A null value raises the lateinit
                // "binding" uninitialized-property exception, so this task must not run before the
                // binding is set.
                if (activityPlayerHBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both focusable flags are set before requestFocus, because Android refuses focus
                // to a non-focusable view, and in touch mode the view also needs
                // focusableInTouchMode.
                activityPlayerHBinding.btnBack.setFocusable(true);
                ActivityPlayerHBinding activityPlayerHBinding2 = playerActivity.binding;
                if (activityPlayerHBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPlayerHBinding2.btnBack.setFocusableInTouchMode(true);
                ActivityPlayerHBinding activityPlayerHBinding3 = playerActivity.binding;
                if (activityPlayerHBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPlayerHBinding3.btnBack.requestFocus();
                return;
            case 1:
                int i2 = PlayerActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                // The task may run after the screen is closing, so it returns early rather than
                // touching a released player or dead views.
                if (playerActivity.released || playerActivity.isFinishing() || playerActivity.isDestroyed()) {
                    return;
                }
                MediaPlayer mediaPlayer = playerActivity.mediaPlayer;
                if (mediaPlayer != null) {
                    // Each libVLC call has its own try block, so if setWindowSize throws,
                    // updateVideoSurfaces is still attempted and the scale and subtitle refresh
                    // below still run.
                    try {
                        IVLCVout vLCVout = mediaPlayer.getVLCVout();
                        if (vLCVout != null) {
                            ActivityPlayerHBinding activityPlayerHBinding4 = playerActivity.binding;
                            if (activityPlayerHBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // These are the layout's current pixel sizes. Before the first layout
                            // pass they can be 0.
                            int width = activityPlayerHBinding4.vlcVideoLayout.getWidth();
                            ActivityPlayerHBinding activityPlayerHBinding5 = playerActivity.binding;
                            if (activityPlayerHBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            vLCVout.setWindowSize(width, activityPlayerHBinding5.vlcVideoLayout.getHeight());
                        }
                    } catch (Exception unused) {
                    }
                    try {
                        // mediaPlayer is read from the activity again rather than reusing the
                        // local copy.
                        MediaPlayer mediaPlayer2 = playerActivity.mediaPlayer;
                        if (mediaPlayer2 != null) {
                            mediaPlayer2.updateVideoSurfaces();
                        }
                    } catch (Exception unused2) {
                    }
                    // Runs only when a player exists, after both surface steps, whether or not
                    // they succeeded.
                    playerActivity.updateVideoScale();
                    playerActivity.updateSubtitleButton();
                    return;
                }
                return;
            case 2:
                int i3 = PlayerActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                // While a panel is visible, the overlays stay up and nothing is hidden.
                if (playerActivity.isPanelVisible()) {
                    return;
                }
                ActivityPlayerHBinding activityPlayerHBinding6 = playerActivity.binding;
                if (activityPlayerHBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 8 is View.GONE. Both overlays and the status text are removed from the layout,
                // not just made transparent.
                activityPlayerHBinding6.topOverlay.setVisibility(8);
                ActivityPlayerHBinding activityPlayerHBinding7 = playerActivity.binding;
                if (activityPlayerHBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPlayerHBinding7.bottomOverlay.setVisibility(8);
                ActivityPlayerHBinding activityPlayerHBinding8 = playerActivity.binding;
                if (activityPlayerHBinding8 != null) {
                    activityPlayerHBinding8.tvPlayerStatus.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                int i4 = PlayerActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                // Same lifecycle guard as action 1, so a late post cannot show the status on a
                // closing screen.
                if (playerActivity.released || playerActivity.isFinishing() || playerActivity.isDestroyed()) {
                    return;
                }
                MediaPlayer mediaPlayer3 = playerActivity.mediaPlayer;
                if (mediaPlayer3 != null) {
                    boolean z = false;
                    try {
                        z = mediaPlayer3.isPlaying();
                    } catch (Exception unused3) {
                    }
                    // The defaults false and -1 mean that a failing isPlaying or getTime call
                    // counts as "not playing".
                    long j = -1;
                    try {
                        j = mediaPlayer3.getTime();
                    } catch (Exception unused4) {
                    }
                    // Either signal is enough. For example, a paused player with isPlaying false
                    // and getTime 1500 ms still shows the status, while a fresh player with time 0
                    // that is not playing shows nothing.
                    if (z || j > 0) {
                        ActivityPlayerHBinding activityPlayerHBinding9 = playerActivity.binding;
                        if (activityPlayerHBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // 0 is View.VISIBLE. The text is set and showOverlay is called so the
                        // status appears together with the controls.
                        activityPlayerHBinding9.tvPlayerStatus.setVisibility(0);
                        ActivityPlayerHBinding activityPlayerHBinding10 = playerActivity.binding;
                        if (activityPlayerHBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityPlayerHBinding10.tvPlayerStatus.setText("Reproduciendo");
                        playerActivity.showOverlay();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                int i5 = PlayerActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                if (playerActivity.released || playerActivity.isFinishing() || playerActivity.isDestroyed()) {
                    return;
                }
                if (playerActivity.mediaPlayer != null) {
                    // Restarts through playSeriesEpisode with the activity's current defaultMode.
                    // Nothing happens when no player exists.
                    playerActivity.playSeriesEpisode(playerActivity.defaultMode);
                    return;
                } else {
                    return;
                }
            default:
                // Unlike actions 1, 3 and 4, this branch has no released or finishing check before
                // updateVideoScale.
                int i6 = PlayerActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                playerActivity.updateVideoScale();
                return;
        }
    }
}
