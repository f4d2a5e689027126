/*
 * Tears down a VLC media player and its LibVLC instance, then optionally hands a follow-up action
 * to the main activity's handler. Teardown runs in this order: drop the event listener so no
 * further events arrive, stop, detach the video views, release the player, then release LibVLC.
 * Each step has its own try, so one failing step does not skip the rest, and either object may be
 * null.
 */
package app.callbacks;

import app.core.runnables.ActivityTask;

import com.example.iptvapp.horizontal.MainActivity;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerReleaser extends Lambda implements Function0 {
    public final MediaPlayer player;
    public final LibVLC vlc;
    public final Function0 callback;
    public final MainActivity activity;

    public PlayerReleaser(MediaPlayer mediaPlayer, LibVLC libVLC, Function0 actionCallback, MainActivity mainActivity) {
        super(0);
        this.player = mediaPlayer;
        this.vlc = libVLC;
        this.callback = actionCallback;
        this.activity = mainActivity;
    }


    @Override // Function0
    public final Object invoke() {
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setEventListener((MediaPlayer.EventListener) null);
            } catch (Exception ignored) {
            }
        }
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception ignored) {
            }
        }
        if (mediaPlayer != null) {
            try {
                mediaPlayer.detachViews();
            } catch (Exception ignored) {
            }
        }
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (Exception ignored) {
            }
        }
        // LibVLC is released only after the player created from it has been released.
        try {
            LibVLC libVLC = this.vlc;
            if (libVLC != null) {
                libVLC.release();
            }
        } catch (Exception ignored) {
        }
        Function0 actionCallback = this.callback;
        if (actionCallback != null) {
            MainActivity mainActivity = this.activity;
            // The callback is wrapped in an ActivityTask of kind 3 and posted, so it runs later on
            // the handler's thread rather than inside this function. No callback means nothing is
            // posted.
            mainActivity.handler.post(new ActivityTask(mainActivity, 3, actionCallback));
        }
        return Unit.INSTANCE;
    }
}
