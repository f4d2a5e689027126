/*
 * Runnable tied to one specific MediaPlayer that refreshes its video output on the activity.
 * Action 0 detaches and re-attaches the views to the video layout before updating surfaces, while
 * any other action only updates surfaces. Both then re-apply the video layout.
 */
package app.handlers;

import com.example.iptvapp.vertical.PlayerActivity;

import org.videolan.libvlc.MediaPlayer;

public final class SurfaceRefreshTask implements Runnable {
    public final int action;
    public final PlayerActivity activity;
    public final MediaPlayer player;

    public SurfaceRefreshTask(PlayerActivity playerActivity, MediaPlayer mediaPlayer, int action) {
        this.action = action;
        this.activity = playerActivity;
        this.player = mediaPlayer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MediaPlayer mediaPlayer = this.player;
        PlayerActivity playerActivity = this.activity;
        switch (this.action) {
            case 0:
                // Re-attach the video views only while this player is still the active one
                if (playerActivity.isResumed && !playerActivity.isStopped && !playerActivity.isFinishing() && !playerActivity.isDestroyed() && mediaPlayer.equals(playerActivity.mediaPlayer)) {
                    // Detach comes before attach, and each libvlc call has its own try so that one
                    // failure does not skip the later calls or the layout update.
                    try {
                        mediaPlayer.detachViews();
                    } catch (Exception unused) {
                    }
                    try {
                        // The views are attached with no display manager and with subtitles and
                        // texture view both disabled.
                        mediaPlayer.attachViews(playerActivity.binding.vlcVideoLayout, null, false, false);
                    } catch (Exception unused2) {
                    }
                    try {
                        mediaPlayer.updateVideoSurfaces();
                    } catch (Exception unused3) {
                    }
                    playerActivity.applyVideoLayout();
                }
                break;
            default:
                // The equals check against the activity's current player makes a task queued for a
                // player that has since been replaced do nothing.
                if (playerActivity.isResumed && !playerActivity.isStopped && !playerActivity.isFinishing() && !playerActivity.isDestroyed() && mediaPlayer.equals(playerActivity.mediaPlayer)) {
                    try {
                        mediaPlayer.updateVideoSurfaces();
                    } catch (Exception unused4) {
                    }
                    playerActivity.applyVideoLayout();
                }
                break;
        }
    }
}
