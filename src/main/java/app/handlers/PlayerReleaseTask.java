package app.handlers;

import com.example.iptvapp.vertical.DynamicLiveCategoryActivity;
import com.example.iptvapp.vertical.TvChannelsActivity;

import app.core.runnables.ActivityTask;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.appcompat.app.AppCompatActivity;
import android.os.Handler;
import android.os.Looper;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;

/**
 * Releases the VLC player and library, then posts completion on the main thread through a handler
 * of its own, so the host clearing its handler on pause, stop or navigation does not drop it. Mode 0
 * requires a DynamicLiveCategoryActivity host and any other mode a TvChannelsActivity; any other
 * host type throws ClassCastException.
 */
public final class PlayerReleaseTask extends Lambda implements Function0 {
    public final int mode;
    public final MediaPlayer player;
    public final LibVLC libVlc;
    public final AppCompatActivity host;
    public final Function0 onComplete;

    public PlayerReleaseTask(MediaPlayer mediaPlayer, LibVLC libVLC, AppCompatActivity baseActivity, Function0 actionCallback, int mode) {
        super(0);
        this.mode = mode;
        this.player = mediaPlayer;
        this.libVlc = libVLC;
        this.host = baseActivity;
        this.onComplete = actionCallback;
    }

    @Override
    public final Object invoke() {
        // Each teardown step swallows its own exception. A failing stop still lets release run,
        // and the completion post always happens.
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception ignored) {
            }
        }
        // The order is stop, release the player, then release the LibVLC instance.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (Exception ignored) {
            }
        }
        try {
            LibVLC libVLC = this.libVlc;
            if (libVLC != null) {
                libVLC.release();
            }
        } catch (Exception ignored) {
        }
        switch (this.mode) {
            case 0: {
                DynamicLiveCategoryActivity dynamicLiveActivity = (DynamicLiveCategoryActivity) this.host;
                new Handler(Looper.getMainLooper()).post(new ActivityTask(dynamicLiveActivity, 15, this.onComplete));
                return Unit.INSTANCE;
            }
            default: {
                TvChannelsActivity tvChannelsActivity = (TvChannelsActivity) this.host;
                new Handler(Looper.getMainLooper()).post(new ActivityTask(tvChannelsActivity, 29, this.onComplete));
                return Unit.INSTANCE;
            }
        }
    }
}
