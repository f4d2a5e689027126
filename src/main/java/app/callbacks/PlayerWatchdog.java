/*
 * Runs the self-rescheduling and retry tasks of the live player screen. Mode 0 refreshes the clock
 * and reposts itself every 30 seconds on clockHandler. Mode 1 runs one reconnection attempt,
 * counting attempts in retryCount and switching to a full channel reload on every maxRetries-th
 * attempt. Other modes poll the media player on reconnectHandler every uiDelayMs, counting in
 * attemptCount the polls where the playback time has not moved. Polling stops once maxErrorRetries
 * is reached and a resume is scheduled.
 */
package app.callbacks;

import android.os.Handler;

import com.example.iptvapp.databinding.ActivityPlayerHBinding;
import com.example.iptvapp.horizontal.PlayerActivity;

import kotlin.jvm.internal.Intrinsics;

import org.videolan.libvlc.MediaPlayer;

/** Mode 0 refreshes the clock, mode 1 retries the stream, any other mode watches for a frozen stream. */
public final class PlayerWatchdog implements Runnable {
    public final PlayerActivity activity;
    public final int mode;

    public PlayerWatchdog(PlayerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PlayerActivity activity = this.activity;
        switch (mode) {
            case 0:
                int flag = PlayerActivity.INITIAL_FLAG;
                activity.updateClock();
                // Reposting this instance keeps the clock loop going without any lifecycle check,
                // until the callback is removed from clockHandler.
                activity.clockHandler.postDelayed(this, 30000L);
                return;
            case 1:
                // No attempt is made once the player is released or the activity is finishing or
                // destroyed.
                if (activity.released || activity.isFinishing() || activity.isDestroyed()) return;
                // retryCount grows with each run and is not reset here. With maxRetries 3,
                // attempts 1 and 2 reconnect and attempt 3 renews the link. maxRetries must not be
                // 0, or the modulo throws ArithmeticException.
                int attempt = ++activity.retryCount;
                // Every maxRetries attempts the stream link is renewed instead of a plain reconnect.
                if (attempt % activity.maxRetries == 0) {
                    ActivityPlayerHBinding statusBinding = activity.binding;
                    if (statusBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    statusBinding.tvPlayerStatus.setVisibility(0);
                    ActivityPlayerHBinding textBinding = activity.binding;
                    if (textBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    textBinding.tvPlayerStatus.setText("Renovando enlace...");
                    activity.loadChannels(true, true);
                } else {
                    ActivityPlayerHBinding statusBinding = activity.binding;
                    if (statusBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    statusBinding.tvPlayerStatus.setVisibility(0);
                    ActivityPlayerHBinding textBinding = activity.binding;
                    if (textBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    textBinding.tvPlayerStatus.setText("Reconectando... intento " + activity.retryCount);
                    // The plain path shows the attempt number and calls pausePlayback; it does not
                    // reload the channels.
                    activity.pausePlayback();
                }
                return;
            default:
                if (activity.released || activity.isFinishing() || activity.isDestroyed()) return;
                MediaPlayer player = activity.mediaPlayer;
                if (player != null) {
                    boolean playing;
                    try {
                        // Player errors are absorbed: a failing isPlaying counts as not playing,
                        // and a failing getTime counts as -1.
                        playing = player.isPlaying();
                    } catch (Exception e) {
                        playing = false;
                    }
                    long time;
                    try {
                        time = player.getTime();
                    } catch (Exception e) {
                        time = -1L;
                    }
                    if (playing) {
                        long lastTime = activity.positionMarker;
                        // A poll counts as frozen only when it has a valid time equal to the last
                        // one, so -1 never counts and any change resets the count. With
                        // maxErrorRetries 3, three unchanged polls in a row trigger the reconnect.
                        if (time >= 0L && time == lastTime) {
                            activity.attemptCount++;
                        } else {
                            activity.attemptCount = 0;
                        }
                        activity.positionMarker = time;
                        if (activity.attemptCount >= activity.maxErrorRetries) {
                            activity.attemptCount = 0;
                            ActivityPlayerHBinding statusBinding = activity.binding;
                            if (statusBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            statusBinding.tvPlayerStatus.setVisibility(0);
                            ActivityPlayerHBinding textBinding = activity.binding;
                            if (textBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            textBinding.tvPlayerStatus.setText("Congelado, reconectando...");
                            activity.scheduleResume();
                            // Returning without reposting ends this polling loop once the resume
                            // is scheduled.
                            return;
                        }
                    } else {
                        // While the player is not playing, the marker follows the time but
                        // attemptCount is left as it is.
                        activity.positionMarker = time;
                    }
                }
                // A null mediaPlayer skips the check but still reposts, so polling continues until
                // the player exists or the activity is torn down.
                Handler handler = activity.reconnectHandler;
                handler.postDelayed(this, activity.uiDelayMs);
                return;
        }
    }
}
