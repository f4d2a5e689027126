/*
 * Runs libVLC surface maintenance for the horizontal PlayerActivity as a Runnable. Case 0
 * refreshes the player's video surfaces. Case 1 detaches the player from its views, attaches it to
 * the activity's VLC layout and then refreshes. Both return early when the activity is finishing
 * or destroyed, or when the captured player is no longer the activity's current mediaPlayer.
 * Otherwise both end with updateVideoScale.
 */
package app.callbacks;

public final class PlayerSurfaceRefresher implements java.lang.Runnable {
    // 0 refreshes the video surfaces, otherwise reattaches the player views
    public final int caseId;
    public final com.example.iptvapp.horizontal.PlayerActivity activity;
    public final org.videolan.libvlc.MediaPlayer player;

    /**
     * Argument order selects the case: activity first gives case 0, and player first gives case 1.
     */
    public PlayerSurfaceRefresher(com.example.iptvapp.horizontal.PlayerActivity playerActivity, org.videolan.libvlc.MediaPlayer mediaPlayer) {
        this.caseId = 0;
        this.activity = playerActivity;
        this.player = mediaPlayer;
    }

    public PlayerSurfaceRefresher(org.videolan.libvlc.MediaPlayer mediaPlayer, com.example.iptvapp.horizontal.PlayerActivity playerActivity) {
        this.caseId = 1;
        this.player = mediaPlayer;
        this.activity = playerActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 0:
                int i = com.example.iptvapp.horizontal.PlayerActivity.defaultFlag;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.player, "$player");
                // The equals check drops a run that was queued for a player since replaced, so the
                // new player's surfaces are left alone.
                if (this.activity.isFinishing() || this.activity.isDestroyed() || !this.player.equals(this.activity.mediaPlayer)) {
                    return;
                }
                try {
                    // A failure here is ignored, so updateVideoScale still runs.
                    this.player.updateVideoSurfaces();
                } catch (java.lang.Exception unused) {
                }
                this.activity.updateVideoScale();
                return;
            default:
                int i2 = com.example.iptvapp.horizontal.PlayerActivity.defaultFlag;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.player, "$player");
                com.example.iptvapp.horizontal.PlayerActivity playerActivity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                if (playerActivity.isFinishing() || playerActivity.isDestroyed() || !this.player.equals(playerActivity.mediaPlayer)) {
                    return;
                }
                try {
                    // Each libVLC step sits in its own try block, so a failed detach still lets
                    // the attach and the refresh go ahead.
                    this.player.detachViews();
                } catch (java.lang.Exception unused2) {
                }
                try {
                    org.videolan.libvlc.MediaPlayer mediaPlayer = this.player;
                    com.example.iptvapp.databinding.ActivityPlayerHBinding activityPlayerHBinding = playerActivity.binding;
                    // A null binding throws inside this try, so the exception is caught and only
                    // the attach is skipped, without crashing.
                    if (activityPlayerHBinding != null) {
                        mediaPlayer.attachViews(activityPlayerHBinding.vlcVideoLayout, null, false, false);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } catch (java.lang.Exception unused3) {
                }
                try {
                    this.player.updateVideoSurfaces();
                } catch (java.lang.Exception unused4) {
                }
                playerActivity.updateVideoScale();
                return;
        }
    }
}
