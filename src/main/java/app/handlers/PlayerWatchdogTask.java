/*
 * One Runnable class provides three timed jobs for the live player, picked by the type fixed at
 * construction. Type 0 refreshes the clock and reposts itself every 30 seconds on refreshHandler.
 * Type 1 is a single reconnect attempt that restarts playback, except on every maxRetryCount-th
 * attempt, when it reloads the channel list. Any other type is a stall watchdog that polls the
 * libVLC player on statusHandler and calls retryAfterPlaybackError when the playback time stops
 * moving for too many checks. Every type except 0 does nothing unless the activity is resumed, not
 * stopped, not finishing and not destroyed.
 */
package app.handlers;

import android.os.Handler;

import com.example.iptvapp.databinding.ActivityPlayerVBinding;
import com.example.iptvapp.vertical.PlayerActivity;

import org.videolan.libvlc.MediaPlayer;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerWatchdogTask implements Runnable {
    public final int type;
    public final PlayerActivity activity;

    public PlayerWatchdogTask(PlayerActivity playerActivity, int type) {
        this.type = type;
        this.activity = playerActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Periodic refresh, rescheduled every 30 seconds
                this.activity.updateClock();
                // Reposting this same instance keeps the loop running until it is removed from
                // refreshHandler.
                this.activity.refreshHandler.postDelayed(this, 30000L);
                return;
            case 1:
                PlayerActivity playerActivity = this.activity;
                if (playerActivity.isResumed && !playerActivity.isStopped && !playerActivity.isFinishing() && !playerActivity.isDestroyed()) {
                    // channelSwitchCount is not reset anywhere in this class, so it keeps counting
                    // across attempts.
                    playerActivity.channelSwitchCount++;
                    // maxRetryCount must be nonzero, because int % 0 throws ArithmeticException.
                    // With maxRetryCount 3, attempts 1 and 2 restart playback, attempt 3 reloads
                    // the channel list, attempts 4 and 5 restart again, and attempt 6 reloads.
                    if (playerActivity.channelSwitchCount % playerActivity.maxRetryCount == 0) {
                        ActivityPlayerVBinding activityPlayerVBinding = playerActivity.binding;
                        if (activityPlayerVBinding != null) {
                            activityPlayerVBinding.tvPlayerStatus.setVisibility(0);
                            ActivityPlayerVBinding activityPlayerVBinding2 = playerActivity.binding;
                            if (activityPlayerVBinding2 != null) {
                                activityPlayerVBinding2.tvPlayerStatus.setText("Renovando enlace...");
                                // The renewal path calls loadChannelList(true, true) instead of
                                // restartPlayback. Neither path reposts this task.
                                playerActivity.loadChannelList(true, true);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        ActivityPlayerVBinding activityPlayerVBinding3 = playerActivity.binding;
                        if (activityPlayerVBinding3 != null) {
                            activityPlayerVBinding3.tvPlayerStatus.setVisibility(0);
                            ActivityPlayerVBinding activityPlayerVBinding4 = playerActivity.binding;
                            if (activityPlayerVBinding4 != null) {
                                // The label shows the running count, for example "Reconectando...
                                // intento 2".
                                activityPlayerVBinding4.tvPlayerStatus.setText("Reconectando... intento " + playerActivity.channelSwitchCount);
                                playerActivity.restartPlayback();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                return;
            default:
                PlayerActivity playerActivity2 = this.activity;
                if (playerActivity2.isResumed && !playerActivity2.isStopped && !playerActivity2.isFinishing() && !playerActivity2.isDestroyed()) {
                    Handler handler = playerActivity2.statusHandler;
                    MediaPlayer mediaPlayer = playerActivity2.mediaPlayer;
                    if (mediaPlayer != null) {
                        boolean isPlaying = false;
                        try {
                            // A failing isPlaying counts as not playing, and a failing getTime
                            // leaves time at -1.
                            isPlaying = mediaPlayer.isPlaying();
                        } catch (Exception unused) {
                        }
                        long time = -1;
                        try {
                            time = mediaPlayer.getTime();
                        } catch (Exception unused2) {
                        }
                        if (isPlaying) {
                            // Count consecutive checks where playback time did not advance
                            if (time < 0 || time != playerActivity2.lastPlaybackTime) {
                                playerActivity2.retryAttempt = 0;
                            } else {
                                playerActivity2.retryAttempt++;
                            }
                            // Updated on every playing check, so the next run compares against
                            // this reading.
                            playerActivity2.lastPlaybackTime = time;
                            // Example with maxRecoverAttempts 3: readings 4000, 5000, 5000, 5000,
                            // 5000 give counts 0, 0, 1, 2, 3, and the fifth check starts recovery.
                            if (playerActivity2.retryAttempt >= playerActivity2.maxRecoverAttempts) {
                                // The count resets before recovery. Returning from here skips the
                                // repost below, so the watchdog stops until something posts it
                                // again.
                                playerActivity2.retryAttempt = 0;
                                ActivityPlayerVBinding activityPlayerVBinding5 = playerActivity2.binding;
                                if (activityPlayerVBinding5 != null) {
                                    activityPlayerVBinding5.tvPlayerStatus.setVisibility(0);
                                    ActivityPlayerVBinding activityPlayerVBinding6 = playerActivity2.binding;
                                    if (activityPlayerVBinding6 != null) {
                                        activityPlayerVBinding6.tvPlayerStatus.setText("Congelado, reconectando...");
                                        playerActivity2.retryAfterPlaybackError();
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            // While not playing, only the time is recorded and the stall count
                            // keeps its value.
                            playerActivity2.lastPlaybackTime = time;
                        }
                        handler = playerActivity2.statusHandler;
                    }
                    // The next check is posted after statusHideDelayMs. This also happens when
                    // mediaPlayer is null, so polling continues until a player exists.
                    handler.postDelayed(this, playerActivity2.statusHideDelayMs);
                }
                return;
        }
    }
}
