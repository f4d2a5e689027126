/*
 * Tears down a LibVLC MediaPlayer and its LibVLC instance in a fixed order: detach the listener,
 * stop, detach views, release. It then optionally hands a follow-up callback to MainActivity's
 * main-thread handler. Each step swallows its own exception so one failing call does not stop the
 * later ones, and the player or the engine may each be null.
 */
package app.handlers;

import com.example.iptvapp.vertical.MainActivity;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;

import app.core.runnables.ActivityTask;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Libera el reproductor y LibVLC; si hay callback, lo publica en el handler principal.
 */
public final class PlayerReleaseAction extends Lambda implements Function0 {
    public final MediaPlayer player;
    public final LibVLC      vlc;
    public final Function0 onRelease;
    public final MainActivity activity;

    public PlayerReleaseAction(MediaPlayer player, LibVLC vlc, Function0 onRelease, MainActivity activity) {
        super(0);
        this.player = player;
        this.vlc = vlc;
        this.onRelease = onRelease;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        MediaPlayer player = this.player;
        if (player != null) {
            // The listener is cleared first so the stop and release calls that follow do not
            // deliver events back to the activity during teardown.
            try { player.setEventListener(null); } catch (Exception e) {}
        }
        if (player != null) {
            // Detener reproduccion (stop)
            try { player.stop(); } catch (Exception e) {}
        }
        if (player != null) {
            // Desvincular del surface/view (detachViews)
            try { player.detachViews(); } catch (Exception e) {}
        }
        if (player != null) {
            // Liberar el reproductor (release)
            try { player.release(); } catch (Exception e) {}
        }
        // The LibVLC instance is released only after every player step, whether or not the player
        // was present.
        try {
            if (this.vlc != null) this.vlc.release();
        } catch (Exception e) {}
        Function0 a = this.onRelease;
        if (a != null) {
            // onRelease is not run directly but posted through ActivityTask to mainHandler, so it
            // runs later on that handler's thread whichever thread called invoke.
            this.activity.mainHandler.post(new ActivityTask(this.activity, 18, a));
        }
        return Unit.INSTANCE;
    }
}
