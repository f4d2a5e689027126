/*
 * Runs one of many small jobs, chosen by an integer kind, against an Android screen or callback
 * stored as the target, with a per-kind payload. Most kinds react to libVLC MediaPlayer events for
 * the live, preview, movie and series screens in both the horizontal and vertical layouts. Those
 * branches update status text, fall back from hardware to software decoding, retry failed streams
 * with growing delays, and resume positions saved in SharedPreferences. Other kinds re-bind a
 * player to its video layout, deliver a font, run callbacks only while a screen is alive,
 * re-request channel lists, and act on the splash screen's update decision. The download kinds 10
 * and 24 block on the network, so they must run off the main thread; when a download succeeds they
 * post kind 11 or 25 back with the saved file, and that job checks and installs the APK on the UI
 * thread.
 */
package app.core.runnables;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import app.callbacks.DecodeMode;
import app.callbacks.DecoderMode;
import app.callbacks.MainActivityTask;
import app.callbacks.PlaybackResumeTask;
import app.callbacks.PlayerActionRunnable;
import app.callbacks.PlayerDialogClickListener;
import app.callbacks.ProfileUpdateRunnable;
import app.callbacks.SpeedTestResult;
import app.coordinator.ChannelsWrapper;
import app.handlers.MainPlaybackTask;
import app.handlers.PlayerDelayedTask;
import app.update.BlockedUpdate;

import com.example.iptvapp.databinding.ActivityMainHBinding;
import com.example.iptvapp.databinding.ActivityMainVBinding;
import com.example.iptvapp.databinding.ActivityPlayerHBinding;
import com.example.iptvapp.databinding.ActivityPlayerMovieDetailHBinding;
import com.example.iptvapp.databinding.ActivityPlayerMovieDetailVBinding;
import com.example.iptvapp.databinding.ActivityPlayerSeriesDetailHBinding;
import com.example.iptvapp.databinding.ActivityPlayerSeriesDetailVBinding;
import com.example.iptvapp.databinding.ActivityPlayerVBinding;
import com.example.iptvapp.databinding.ActivityProfileHBinding;
import com.example.iptvapp.databinding.ActivityProfileVBinding;
import com.example.iptvapp.databinding.ActivitySplashLoadingHBinding;
import com.example.iptvapp.databinding.ActivitySplashLoadingVBinding;
import com.example.iptvapp.databinding.ActivityTvChannelsVBinding;
import com.example.iptvapp.horizontal.ProfileActivity;
import com.example.iptvapp.horizontal.utils.ChannelCache;
import com.example.iptvapp.horizontal.utils.SessionStore;
import com.example.iptvapp.vertical.DynamicLiveCategoryActivity;
import com.example.iptvapp.vertical.MainActivity;
import com.example.iptvapp.vertical.PlayerActivity;
import com.example.iptvapp.vertical.PlayerMovieDetailActivity;
import com.example.iptvapp.vertical.PlayerSeriesDetailActivity;
import com.example.iptvapp.vertical.SplashLoadingActivity;
import com.example.iptvapp.vertical.TvChannelsActivity;
import com.example.iptvapp.vertical.data.ChannelItem;
import com.example.iptvapp.vertical.utils.ChannelsDelivery;
import com.example.iptvapp.vertical.utils.ContentCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Locale;

import androidx.appcompat.app.AlertDialog;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import support.PanelConfigResult;

import org.videolan.libvlc.MediaPlayer;

/**
 * Instances are immutable: the three final fields are fixed in the constructor and only read by
 * run(), so one instance can be posted more than once and always takes the same branch. What
 * happens on each run still depends on the target's state at that moment, because nearly every
 * branch first checks whether the screen is finishing, destroyed or released before doing anything
 * else.
 */
public final class ActivityTask implements Runnable {

    /**
     * Selects the branch in run(). Values 0 to 28 have explicit cases; every other value,
     * including negatives, reaches the default branch, which treats target as a
     * TvChannelsActivity. Kinds 11, 14 and 16 to 28 delegate to the private methods of this class,
     * while the remaining kinds are handled inline in the switch.
     */
    public final int kind;
    /**
     * The object the job acts on: for kind 0 a ResourcesCompat.FontCallback, and for every other
     * kind an Activity whose fields the branch reads and writes directly. Every branch casts it
     * without checking, so a target of the wrong class for its kind fails with ClassCastException
     * as soon as the job runs.
     */
    public final Object target;
    /**
     * The per-kind argument: a MediaPlayer.Event for the event kinds, the MediaPlayer to re-bind
     * for the surface kinds, and otherwise a File, a URL string, a splash decision, a callback, a
     * Kotlin Ref holder or a Typeface. Kind 15 and the default branch accept null and just skip
     * their callback; most other branches pass it to checkNotNullParameter, which throws on null.
     */
    public final Object payload;

    /**
     * Arguments come in target, kind, payload order, which differs from the field order. The
     * download branches build their follow-up jobs this way, for example new
     * ActivityTask(profileActivity, 11, file) once the APK is fully written.
     */
    public ActivityTask(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Runs on the UI thread after kind 10 has saved an APK, and checks the file before handing it
     * to the system installer. The file must exist, must parse as a package archive, and must
     * carry this app's own package name. Every failed check clears updatePending, re-enables the
     * profile cards and shows a message, so the user can start again. Only the fully matching case
     * opens the installer, and it returns at once, skipping the delete step after the catch
     * blocks.
     */
    private void installHorizontalUpdate() {
        int i = ProfileActivity.DEFAULT_FLAG;
        ProfileActivity profileActivity = (ProfileActivity) this.target;
        Intrinsics.checkNotNullParameter(profileActivity, "this$0");
        File privateApkFile = (File) this.payload;
        Intrinsics.checkNotNullParameter(privateApkFile, "$privateApkFile");
        // The download thread posts this job without knowing whether the screen still exists, so a
        // finishing or destroyed activity is left alone and its binding is never touched.
        if (profileActivity.isFinishing() || profileActivity.isDestroyed()) {
            return;
        }
        ActivityProfileHBinding activityProfileHBinding = profileActivity.binding;
        // A null binding means the layout was never set. The Kotlin helper always throws
        // UninitializedPropertyAccessException, so the throw null after it is never reached. The
        // same two-line pattern guards every binding access in this class.
        if (activityProfileHBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The status text is set before any check runs, so the user sees progress at once; each
        // failure path below then overwrites it, or adds a toast, with its own message.
        activityProfileHBinding.tvProfileStatus.setText("Descarga completa. Instalando actualización...");
        try {
            // If the file is gone, the method shows a toast, sets the status to the not-found text
            // and returns from inside the try, so the delete step after the catch blocks is not
            // reached for a file that does not exist.
            if (!privateApkFile.exists()) {
                profileActivity.updatePending = false;
                profileActivity.setCardsEnabled(true);
                Toast.makeText(profileActivity, "Archivo de actualización no encontrado", 1).show();
                ActivityProfileHBinding activityProfileHBinding2 = profileActivity.binding;
                if (activityProfileHBinding2 != null) {
                    activityProfileHBinding2.tvProfileStatus.setText("Archivo no encontrado");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Passing 0 as flags asks PackageManager for basic package data only. A null result
            // means the file could not be parsed as an APK; that path shows a message and then
            // reaches the delete step below, so a bad download does not stay in the cache.
            PackageInfo packageArchiveInfo = profileActivity.getPackageManager().getPackageArchiveInfo(privateApkFile.getAbsolutePath(), 0);
            if (packageArchiveInfo == null) {
                profileActivity.updatePending = false;
                profileActivity.setCardsEnabled(true);
                ActivityProfileHBinding activityProfileHBinding3 = profileActivity.binding;
                if (activityProfileHBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityProfileHBinding3.tvProfileStatus.setText("APK de actualización inválido");
                Toast.makeText(profileActivity, "El archivo descargado no es un APK válido.", 1).show();
            } else {
                // Comparing the archive's package name with this app's getPackageName() keeps an
                // APK of any other app from going to the installer through this path. A mismatch
                // resets the busy state, shows its own message and also ends at the delete step.
                if (Intrinsics.areEqual(packageArchiveInfo.packageName, profileActivity.getPackageName())) {
                    // FileProvider turns the private cache file into a content URI under the
                    // authority packageName plus ".provider". This works only if the manifest
                    // declares a provider with that exact authority and a path that covers the
                    // cache "updates" folder; otherwise getUriForFile throws
                    // IllegalArgumentException, which lands in the generic catch and shows the
                    // install-failed toast.
                    Uri uriD = FileProvider.getUriForFile(profileActivity, profileActivity.getPackageName() + ".provider", privateApkFile);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(uriD, "application/vnd.android.package-archive");
                    intent.setFlags(268435457);
                    // On success none of the reset calls run: updatePending keeps its value, the
                    // cards stay disabled and the file is kept, because the method returns before
                    // the delete step.
                    profileActivity.startActivity(intent);
                    return;
                }
                profileActivity.updatePending = false;
                profileActivity.setCardsEnabled(true);
                ActivityProfileHBinding activityProfileHBinding4 = profileActivity.binding;
                if (activityProfileHBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityProfileHBinding4.tvProfileStatus.setText("APK no corresponde a esta app");
                Toast.makeText(profileActivity, "La actualización no pertenece a esta aplicación.", 1).show();
            }
        } catch (ActivityNotFoundException unused) {
            profileActivity.updatePending = false;
            profileActivity.setCardsEnabled(true);
            Toast.makeText(profileActivity, "No se pudo abrir el instalador", 1).show();
            return;
        } catch (Exception unused2) {
            profileActivity.updatePending = false;
            profileActivity.setCardsEnabled(true);
            Toast.makeText(profileActivity, "No se pudo instalar la actualización", 1).show();
            return;
        }
        // Only a rejected APK is removed; one handed to the installer is kept.
        try {
            privateApkFile.delete();
        } catch (Exception unused3) {
        }
    }

    /**
     * Handles one mini-player event for DynamicLiveCategoryActivity. Opening shows the connecting
     * text, Playing resets the retry counter, and EndReached or EncounteredError reschedules the
     * current channel with a delay that grows with each attempt. Events are dropped while the
     * screen is not ready, while releasePending is true, or once mediaPlayer is null, so a late
     * event from a player that is being released cannot schedule a new play.
     */
    private void onDynamicLiveEvent() {
        int i = DynamicLiveCategoryActivity.DEFAULT_CODE;
        DynamicLiveCategoryActivity dynamicLiveCategoryActivity = (DynamicLiveCategoryActivity) this.target;
        Intrinsics.checkNotNullParameter(dynamicLiveCategoryActivity, "this$0");
        if (!dynamicLiveCategoryActivity.isReadyToPlay() || dynamicLiveCategoryActivity.releasePending || dynamicLiveCategoryActivity.mediaPlayer == null) {
            return;
        }
        // Only the event type is read. The switch statements elsewhere in this class label 258 as
        // Opening, 260 as Playing, 265 as EndReached and 266 as EncounteredError; any other type
        // returns without a change.
        int i2 = ((MediaPlayer.Event) this.payload).type;
        if (i2 != 258) {
            if (i2 != 260) {
                if (i2 != 265 && i2 != 266) {
                    return;
                }
                ChannelItem channelItem = dynamicLiveCategoryActivity.currentChannel;
                // With no current channel there is nothing to retry, so the event is ignored and
                // the status text is left as it was.
                if (channelItem == null) {
                    return;
                }
                ActivityTvChannelsVBinding activityTvChannelsVBinding = dynamicLiveCategoryActivity.binding;
                if (activityTvChannelsVBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityTvChannelsVBinding.tvMiniPlayerStatus.setText("Reconectando...");
                // retryCount belongs to retryUrl. When the failing channel has a different URL the
                // counter starts over from zero, so failures on one channel never use up the
                // attempts of the next channel the user picks.
                if (!Intrinsics.areEqual(channelItem.getUrl(), dynamicLiveCategoryActivity.retryUrl)) {
                    dynamicLiveCategoryActivity.retryUrl = channelItem.getUrl();
                    dynamicLiveCategoryActivity.retryCount = 0;
                }
                // Attempts are numbered from 1 and each waits 1600 ms times its number: attempt 1
                // waits 1600 ms, 2 waits 3200, 3 waits 4800 and 4 waits 6400. The 30000 ms cap
                // cannot be reached while the limit is 4, since it would first bite at attempt 19
                // (30400 ms), so it only matters if the limit is raised.
                int i3 = dynamicLiveCategoryActivity.retryCount + 1;
                dynamicLiveCategoryActivity.retryCount = i3;
                if (i3 <= 4) {
                    long j = i3 * 1600L;
                    if (j > 30000L) {
                        j = 30000L;
                    }
                    dynamicLiveCategoryActivity.schedulePlay(channelItem, j, true);
                    return;
                }
                // A fifth consecutive failure on the same URL stops retrying and shows the
                // unavailable text. Nothing more is scheduled from here until a Playing event or a
                // failure on a different URL resets the counter.
                ActivityTvChannelsVBinding activityTvChannelsVBinding2 = dynamicLiveCategoryActivity.binding;
                if (activityTvChannelsVBinding2 != null) {
                    activityTvChannelsVBinding2.tvMiniPlayerStatus.setText("Canal no disponible");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Playing clears the counter, so a stream that recovers gets the full four attempts
            // again the next time it drops.
            dynamicLiveCategoryActivity.retryCount = 0;
            ActivityTvChannelsVBinding activityTvChannelsVBinding3 = dynamicLiveCategoryActivity.binding;
            if (activityTvChannelsVBinding3 != null) {
                activityTvChannelsVBinding3.tvMiniPlayerStatus.setText("Reproduciendo");
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        ActivityTvChannelsVBinding activityTvChannelsVBinding4 = dynamicLiveCategoryActivity.binding;
        if (activityTvChannelsVBinding4 != null) {
            activityTvChannelsVBinding4.tvMiniPlayerStatus.setText("Conectando...");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Re-fits the vertical main screen's preview: the activity applies its preview size first and
     * only then asks libVLC to update its video surfaces, so the surface refresh sees the size
     * that applyPreviewSize has just set.
     */
    private void updateMainSurface() {
        int i = MainActivity.DEFAULT_VALUE;
        MainActivity mainActivity = (MainActivity) this.target;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        MediaPlayer mediaPlayer = (MediaPlayer) this.payload;
        Intrinsics.checkNotNullParameter(mediaPlayer, "$player");
        // The payload is the player that existed when the job was posted. If the activity has
        // since replaced mediaPlayer with another instance or cleared it, the equals test fails
        // and the stale job does nothing, so an old player never resizes the new preview.
        if (mainActivity.isFinishing() || mainActivity.isDestroyed() || !mediaPlayer.equals(mainActivity.mediaPlayer)) {
            return;
        }
        mainActivity.applyPreviewSize();
        // Any exception from updateVideoSurfaces is swallowed; the preview size has already been
        // applied, and the method simply ends.
        try {
            mediaPlayer.updateVideoSurfaces();
        } catch (Exception unused) {
        }
    }

    /**
     * Drives the vertical main screen's preview player from its events. EndReached replays the
     * preview 1800 ms later, EncounteredError switches from hardware to software once, Playing
     * reveals the preview and marks it ready, and Opening and Buffering only change the status
     * line unless suppressPreviewStatus is set. Event type 274 posts MainPlaybackTask kind 1 on
     * the preview layout, so that work runs later on the UI thread after this handler returns.
     */
    private void onMainPlayerEvent() {
        int i = MainActivity.DEFAULT_VALUE;
        MainActivity mainActivity = (MainActivity) this.target;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        if (mainActivity.isFinishing() || mainActivity.isDestroyed() || mainActivity.mediaPlayer == null) {
            return;
        }
        MediaPlayer.Event event = (MediaPlayer.Event) this.payload;
        int i2 = event.type;
        if (i2 == 265) {
            // With a blank previewUrl there is nothing to replay, so the end of the stream is left
            // alone instead of scheduling an empty preview.
            if (StringsKt.isBlank(mainActivity.previewUrl)) {
                return;
            }
            mainActivity.schedulePreview(1800L);
            return;
        }
        // The nested tests route the types: 266 skips the whole block and reaches the decoder
        // check at the bottom, 274 is handled first, and every other type goes to the switch,
        // whose default ignores unknown events.
        if (i2 != 266) {
            if (i2 == 274) {
                ActivityMainVBinding activityMainVBinding = mainActivity.binding;
                if (activityMainVBinding != null) {
                    activityMainVBinding.previewVideoLayout.post(new MainPlaybackTask(mainActivity, 1));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            switch (i2) {
                case MediaPlayer.Event.Opening /* 258 */:
                    // When suppressPreviewStatus is set, Opening and Buffering leave the status
                    // line untouched, so they cannot overwrite text that other code has placed
                    // there.
                    if (mainActivity.suppressPreviewStatus) {
                        return;
                    }
                    ActivityMainVBinding activityMainVBinding2 = mainActivity.binding;
                    if (activityMainVBinding2 != null) {
                        activityMainVBinding2.tvMainStatus.setText("Abriendo vista previa...");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                case MediaPlayer.Event.Buffering /* 259 */:
                    // getBuffering returns a float percentage. The cast truncates it, so 99.9
                    // becomes 99, and coerceIn clamps any stray value into 0 to 100 before it is
                    // shown as "Vista previa: 99%".
                    int iCoerceIn = RangesKt.coerceIn((int) event.getBuffering(), 0, 100);
                    if (mainActivity.suppressPreviewStatus) {
                        return;
                    }
                    ActivityMainVBinding activityMainVBinding3 = mainActivity.binding;
                    if (activityMainVBinding3 != null) {
                        activityMainVBinding3.tvMainStatus.setText("Vista previa: " + iCoerceIn + "%");
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                case MediaPlayer.Event.Playing /* 260 */:
                    // Playing is the only event in this handler that sets previewReady and makes
                    // the preview layout visible. It then posts MainPlaybackTask kind 2 on the
                    // layout, so that follow-up runs after the visibility change has been applied.
                    mainActivity.previewReady = true;
                    ActivityMainVBinding activityMainVBinding4 = mainActivity.binding;
                    if (activityMainVBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityMainVBinding4.previewVideoLayout.setVisibility(View.VISIBLE);
                    ActivityMainVBinding activityMainVBinding5 = mainActivity.binding;
                    if (activityMainVBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityMainVBinding5.tvMainStatus.setText("Panel Xtream conectado");
                    ActivityMainVBinding activityMainVBinding6 = mainActivity.binding;
                    if (activityMainVBinding6 != null) {
                        activityMainVBinding6.previewVideoLayout.post(new MainPlaybackTask(mainActivity, 2));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                default:
                    return;
            }
        }
        // Only a failure while activeDecoderMode is HARDWARE switches to SOFTWARE and restarts the
        // preview through playPreview; in any other mode the failure text is shown and nothing is
        // retried from this handler.
        if (mainActivity.activeDecoderMode == app.handlers.DecodeMode.HARDWARE) {
            ActivityMainVBinding activityMainVBinding7 = mainActivity.binding;
            if (activityMainVBinding7 != null) {
                activityMainVBinding7.tvMainStatus.setText("Vista previa HW fallo, cambiando modo...");
                mainActivity.playPreview(app.handlers.DecodeMode.SOFTWARE);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        ActivityMainVBinding activityMainVBinding8 = mainActivity.binding;
        if (activityMainVBinding8 != null) {
            activityMainVBinding8.tvMainStatus.setText("No se pudo cargar la vista previa");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Handles events for the vertical full-screen live player. It reads the activity's main
     * handler and reconnectTask once, then most events cancel any pending reconnectTask before
     * updating the status line. EndReached, and EncounteredError outside hardware mode, fall out
     * of the if/else chain to retryAfterPlaybackError at the end; every other branch returns
     * before that call.
     */
    private void onPlayerEvent() {
        int i = PlayerActivity.NO_FLAGS;
        PlayerActivity playerActivity = (PlayerActivity) this.target;
        Intrinsics.checkNotNullParameter(playerActivity, "this$0");
        // Events are ignored unless the activity is resumed and not stopped, so a player in the
        // background never starts a reconnect from here; the mediaPlayer null check drops events
        // that arrive after the player was cleared.
        if (!playerActivity.isResumed || playerActivity.isStopped || playerActivity.isFinishing() || playerActivity.isDestroyed() || playerActivity.mediaPlayer == null) {
            return;
        }
        MediaPlayer.Event event = (MediaPlayer.Event) this.payload;
        int i2 = event.type;
        Handler handler = playerActivity.mainHandler;
        PlayerDelayedTask playerDelayedTask = playerActivity.reconnectTask;

        // EndReached only cancels the pending task and updates the status here; the actual
        // reconnect is the retryAfterPlaybackError call after the chain.
        if (i2 == 265) {
            handler.removeCallbacks(playerDelayedTask);
            ActivityPlayerVBinding activityPlayerVBinding = playerActivity.binding;
            if (activityPlayerVBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityPlayerVBinding.tvPlayerStatus.setVisibility(0);
            ActivityPlayerVBinding activityPlayerVBinding2 = playerActivity.binding;
            if (activityPlayerVBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityPlayerVBinding2.tvPlayerStatus.setText("Transmision finalizada, reconectando...");
        } else if (i2 == 266) {
            handler.removeCallbacks(playerDelayedTask);
            ActivityPlayerVBinding activityPlayerVBinding3 = playerActivity.binding;
            if (activityPlayerVBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityPlayerVBinding3.loadingPanel.setVisibility(View.GONE);
            // A hardware decoder failure restarts the current channel in SOFTWARE mode and
            // returns, so retryAfterPlaybackError is not called for this event. Only a failure in
            // another mode shows the error panel and goes on to the retry.
            if (playerActivity.activeDecoder == app.handlers.DecoderMode.HARDWARE) {
                ActivityPlayerVBinding activityPlayerVBinding4 = playerActivity.binding;
                if (activityPlayerVBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPlayerVBinding4.tvPlayerStatus.setVisibility(0);
                ActivityPlayerVBinding activityPlayerVBinding5 = playerActivity.binding;
                if (activityPlayerVBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPlayerVBinding5.tvPlayerStatus.setText("Fallo en HW, cambiando a modo compatible...");
                playerActivity.playCurrentChannel(app.handlers.DecoderMode.SOFTWARE);
                return;
            }
            ActivityPlayerVBinding activityPlayerVBinding6 = playerActivity.binding;
            if (activityPlayerVBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityPlayerVBinding6.tvPlayerStatus.setVisibility(0);
            ActivityPlayerVBinding activityPlayerVBinding7 = playerActivity.binding;
            if (activityPlayerVBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityPlayerVBinding7.tvPlayerStatus.setText("Error de reproduccion, reconectando...");
            playerActivity.showError("Intentando reconectar el canal.");
        } else if (i2 == 274) {
            ActivityPlayerVBinding activityPlayerVBinding8 = playerActivity.binding;
            if (activityPlayerVBinding8 != null) {
                // Type 274 posts PlayerDelayedTask kind 5 on the video layout and returns, so it
                // never leads to a reconnect.
                activityPlayerVBinding8.vlcVideoLayout.post(new PlayerDelayedTask(playerActivity, 5));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            switch (i2) {
                case MediaPlayer.Event.Opening /* 258 */:
                    handler.removeCallbacks(playerDelayedTask);
                    // Opening cancels any pending reconnectTask before the connecting panel is
                    // shown with the channel name, so a task posted for the previous stream cannot
                    // fire during the new one.
                    playerActivity.showConnecting(playerActivity.channelName);
                    return;
                case MediaPlayer.Event.Buffering /* 259 */:
                    ActivityPlayerVBinding activityPlayerVBinding14 = playerActivity.binding;
                    if (activityPlayerVBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityPlayerVBinding14.tvPlayerStatus.setVisibility(0);
                    // The buffering value is truncated and clamped to 0 to 100, then shown both on
                    // the status line and in the loading panel detail, for example "Canal 5 |
                    // Buffering 42%".
                    int iCoerceIn = RangesKt.coerceIn((int) event.getBuffering(), 0, 100);
                    ActivityPlayerVBinding activityPlayerVBinding15 = playerActivity.binding;
                    if (activityPlayerVBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityPlayerVBinding15.tvPlayerStatus.setText("Buffering " + iCoerceIn + "%");
                    ActivityPlayerVBinding activityPlayerVBinding16 = playerActivity.binding;
                    if (activityPlayerVBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityPlayerVBinding16.tvLoadingTitle.setText("Conectando...");
                    ActivityPlayerVBinding activityPlayerVBinding17 = playerActivity.binding;
                    if (activityPlayerVBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityPlayerVBinding17.tvLoadingDetail.setText(playerActivity.channelName + " | Buffering " + iCoerceIn + "%");
                    // At a full buffer retryAttempt is cleared and reconnectTask is posted 250 ms
                    // out. removeCallbacks runs first, so repeated 100% events leave exactly one
                    // pending copy instead of stacking them.
                    if (iCoerceIn >= 100) {
                        playerActivity.retryAttempt = 0;
                        handler.removeCallbacks(playerDelayedTask);
                        handler.postDelayed(playerDelayedTask, 250L);
                        return;
                    }
                    return;
                // Playing is the success point: it zeroes channelSwitchCount and retryAttempt,
                // cancels both reconnectTask and reconnectRunnable, and hides the error and
                // loading panels before saving this channel as the last one. saveLastChannel is
                // called only from this branch in this handler, so a channel that never reaches
                // Playing is not saved here.
                case MediaPlayer.Event.Playing /* 260 */:
                    handler.removeCallbacks(playerDelayedTask);
                    playerActivity.channelSwitchCount = 0;
                    playerActivity.retryAttempt = 0;
                    handler.removeCallbacks(playerActivity.reconnectRunnable);
                    playerActivity.hideErrorPanel();
                    ActivityPlayerVBinding activityPlayerVBinding18 = playerActivity.binding;
                    if (activityPlayerVBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityPlayerVBinding18.loadingPanel.setVisibility(View.GONE);
                    playerActivity.saveLastChannel();
                    ActivityPlayerVBinding activityPlayerVBinding19 = playerActivity.binding;
                    if (activityPlayerVBinding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityPlayerVBinding19.tvPlayerStatus.setVisibility(0);
                    ActivityPlayerVBinding activityPlayerVBinding20 = playerActivity.binding;
                    if (activityPlayerVBinding20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityPlayerVBinding20.tvPlayerStatus.setText("Reproduciendo");
                    playerActivity.showOverlay();
                    playerActivity.updateSubtitleButton();
                    return;
                case MediaPlayer.Event.Paused /* 261 */:
                    handler.removeCallbacks(playerDelayedTask);
                    ActivityPlayerVBinding activityPlayerVBinding21 = playerActivity.binding;
                    if (activityPlayerVBinding21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityPlayerVBinding21.tvPlayerStatus.setVisibility(0);
                    ActivityPlayerVBinding activityPlayerVBinding22 = playerActivity.binding;
                    if (activityPlayerVBinding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityPlayerVBinding22.tvPlayerStatus.setText("Pausado");
                    return;
                case MediaPlayer.Event.Stopped /* 262 */:
                    handler.removeCallbacks(playerDelayedTask);
                    ActivityPlayerVBinding activityPlayerVBinding23 = playerActivity.binding;
                    if (activityPlayerVBinding23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityPlayerVBinding23.tvPlayerStatus.setVisibility(0);
                    ActivityPlayerVBinding activityPlayerVBinding24 = playerActivity.binding;
                    if (activityPlayerVBinding24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityPlayerVBinding24.tvPlayerStatus.setText("Detenido");
                    return;
                default:
                    return;
            }
        }
        // Reached only by EndReached and by EncounteredError outside hardware mode; every other
        // path in this method has returned already.
        playerActivity.retryAfterPlaybackError();
    }

    /**
     * Re-binds the vertical movie player to the current video layout: detach, attach, refresh the
     * surfaces, then let the activity resize the video. Each native call sits in its own try
     * block, so an exception in one step does not stop the steps after it.
     */
    private void reattachMovieSurface() {
        int i = PlayerMovieDetailActivity.DEFAULT_FLAG;
        PlayerMovieDetailActivity playerMovieDetailActivity = (PlayerMovieDetailActivity) this.target;
        Intrinsics.checkNotNullParameter(playerMovieDetailActivity, "this$0");
        MediaPlayer mediaPlayer = (MediaPlayer) this.payload;
        Intrinsics.checkNotNullParameter(mediaPlayer, "$player");
        // The guard tests the activity's player field, while the work below is done on the payload
        // player; the two are not compared here, so the job acts on the player it was given as
        // long as some player is still set.
        if (playerMovieDetailActivity.isReleased || playerMovieDetailActivity.isFinishing() || playerMovieDetailActivity.isDestroyed() || playerMovieDetailActivity.player == null) {
            return;
        }
        try {
            mediaPlayer.detachViews();
        } catch (Exception unused) {
        }
        try {
            ActivityPlayerMovieDetailVBinding activityPlayerMovieDetailVBinding = playerMovieDetailActivity.binding;
            if (activityPlayerMovieDetailVBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The videoLayout is read from the binding at run time, not when the job was posted,
            // so the player is bound to whichever layout the activity holds now. No subtitles view
            // is passed, and both flags are false.
            mediaPlayer.attachViews(activityPlayerMovieDetailVBinding.videoLayout, null, false, false);
        } catch (Exception unused2) {
        }
        try {
            mediaPlayer.updateVideoSurfaces();
        } catch (Exception unused3) {
        }
        // updateVideoSize runs outside the try blocks, so it is called even when all three native
        // steps above failed.
        playerMovieDetailActivity.updateVideoSize();
    }

    /**
     * Event handler for the vertical movie player. It tracks isPlaying from Playing, Paused and
     * Stopped, shows or hides the loader from Opening and Buffering, looks for a saved resume
     * point on the first Playing event, retries once on an error, and on EndReached saves the
     * state and keeps the controls on screen. Types 267 and 268 call recoverPlayback on each tick.
     */
    private void onMovieDetailEvent() {
        int i = PlayerMovieDetailActivity.DEFAULT_FLAG;
        PlayerMovieDetailActivity playerMovieDetailActivity = (PlayerMovieDetailActivity) this.target;
        Intrinsics.checkNotNullParameter(playerMovieDetailActivity, "this$0");
        if (playerMovieDetailActivity.isReleased || playerMovieDetailActivity.isFinishing() || playerMovieDetailActivity.isDestroyed() || playerMovieDetailActivity.player == null) {
            return;
        }
        MediaPlayer.Event event = (MediaPlayer.Event) this.payload;
        int i2 = event.type;
        // Type 274 hides the loader and recomputes the video size, then returns before the switch.
        if (i2 == 274) {
            playerMovieDetailActivity.hideLoader();
            playerMovieDetailActivity.updateVideoSize();
            return;
        }
        switch (i2) {
            case MediaPlayer.Event.Opening /* 258 */:
                // Opening sets isMuted to true, shows the loader with the opening text and hides
                // the status line.
                playerMovieDetailActivity.isMuted = true;
                playerMovieDetailActivity.showLoader("Abriendo pelicula...");
                ActivityPlayerMovieDetailVBinding activityPlayerMovieDetailVBinding = playerMovieDetailActivity.binding;
                if (activityPlayerMovieDetailVBinding != null) {
                    activityPlayerMovieDetailVBinding.tvPlayerStatus.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case MediaPlayer.Event.Buffering /* 259 */:
                // Only two of the four combinations act. Not playing and under 100 shows the
                // loading text; playing at 100 hides the loader. Not playing at 100 leaves the
                // loader for the Playing event to hide, and playing under 100 changes nothing, so
                // short rebuffering during playback does not bring the loader back.
                int iCoerceIn = RangesKt.coerceIn((int) event.getBuffering(), 0, 100);
                if (!playerMovieDetailActivity.isPlaying && iCoerceIn < 100) {
                    playerMovieDetailActivity.showLoader("Cargando...");
                }
                if (iCoerceIn >= 100 && playerMovieDetailActivity.isPlaying) {
                    playerMovieDetailActivity.hideLoader();
                    return;
                }
                return;
            case MediaPlayer.Event.Playing /* 260 */:
                playerMovieDetailActivity.isPlaying = true;
                // playStartedAt is set only when it is not positive, so pausing and resuming does
                // not restart the clock. elapsedRealtime is monotonic and ignores wall-clock
                // changes, and startPosition captures lastKnownPosition at the same moment.
                if (playerMovieDetailActivity.playStartedAt <= 0) {
                    playerMovieDetailActivity.playStartedAt = SystemClock.elapsedRealtime();
                    playerMovieDetailActivity.startPosition = playerMovieDetailActivity.lastKnownPosition;
                }
                playerMovieDetailActivity.updatePlayPauseIcon();
                playerMovieDetailActivity.hideLoader();
                ActivityPlayerMovieDetailVBinding activityPlayerMovieDetailVBinding2 = playerMovieDetailActivity.binding;
                if (activityPlayerMovieDetailVBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPlayerMovieDetailVBinding2.tvPlayerStatus.setVisibility(8);
                playerMovieDetailActivity.updateVideoSize();
                playerMovieDetailActivity.updateTrackButtons();
                // isPlaybackReady records that the resume lookup has already run. Later Playing
                // events, for example after a pause, skip straight to showing the controls, so the
                // saved position is not applied a second time.
                if (playerMovieDetailActivity.isPlaybackReady) {
                    playerMovieDetailActivity.showControls();
                    return;
                }
                // The key prefix is channelCode, or "url_" plus the URL's hashCode when the code
                // is blank, so it must be built exactly as the code that saves progress builds it.
                // A URL whose hashCode is -1234567 gives the prefix "url_-1234567" and the keys
                // "url_-1234567_movie_url" and "url_-1234567_movie_position".
                SharedPreferences sharedPreferences = playerMovieDetailActivity.getSharedPreferences("movie_progress", 0);
                String str = playerMovieDetailActivity.channelCode;
                if (StringsKt.isBlank(str)) {
                    str = "url_" + playerMovieDetailActivity.channelUrl.hashCode();
                }
                // getString can return null only if null was stored; it is replaced with an empty
                // string so the equals call below never runs on a null receiver.
                String string = sharedPreferences.getString(str + "_movie_url", "");
                if (string == null) {
                    string = "";
                }
                long j = sharedPreferences.getLong(str + "_movie_position", 0L);
                long length = 0;
                boolean z = j > 0;
                // getLength is read inside a try. If it throws, or the player is already gone,
                // length stays 0, which the check below treats as unknown and still allows the
                // resume.
                try {
                    MediaPlayer mediaPlayer = playerMovieDetailActivity.player;
                    if (mediaPlayer != null) {
                        length = mediaPlayer.getLength();
                    }
                } catch (Exception unused) {
                }
                // Resuming needs both the same URL as the one saved and a saved position above 0.
                // With a length of 5,400,000 ms, a saved 1,200,000 is resumed; a saved 5,390,000
                // is not below 5,385,000, so it is not resumed.
                if (string.equals(playerMovieDetailActivity.channelUrl) && z) {
                    // Resume only when the saved position is not within the last 15 seconds.
                    if (length <= 0 || j < length - 15000) {
                        playerMovieDetailActivity.isPlaybackReady = true;
                        ActivityPlayerMovieDetailVBinding activityPlayerMovieDetailVBinding3 = playerMovieDetailActivity.binding;
                        if (activityPlayerMovieDetailVBinding3 != null) {
                            // The seek is posted on the video layout with a 1200 ms delay through
                            // PlaybackResumeTask kind 3 rather than applied now, and the controls
                            // are shown at once either way.
                            activityPlayerMovieDetailVBinding3.videoLayout.postDelayed(new PlaybackResumeTask(playerMovieDetailActivity, j, 3), 1200L);
                            playerMovieDetailActivity.showControls();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // Reached when the saved point falls in the final 15 seconds:
                    // savePlaybackState(true) is called instead of seeking, and the code below
                    // still sets isPlaybackReady and shows the controls.
                    playerMovieDetailActivity.savePlaybackState(true);
                }
                playerMovieDetailActivity.isPlaybackReady = true;
                playerMovieDetailActivity.showControls();
                return;
            case MediaPlayer.Event.Paused /* 261 */:
                playerMovieDetailActivity.isPlaying = false;
                playerMovieDetailActivity.updatePlayPauseIcon();
                playerMovieDetailActivity.hideLoader();
                playerMovieDetailActivity.showControls();
                return;
            case MediaPlayer.Event.Stopped /* 262 */:
                playerMovieDetailActivity.isPlaying = false;
                playerMovieDetailActivity.updatePlayPauseIcon();
                playerMovieDetailActivity.hideLoader();
                return;
            default:
                switch (i2) {
                    // The final position is saved before the UI changes. controlsVisible and the
                    // overlay are then forced on, and the pending hideControlsRunnable is removed
                    // from the handler, so the auto-hide does not hide the controls at the end of
                    // the film.
                    case MediaPlayer.Event.EndReached /* 265 */:
                        playerMovieDetailActivity.savePlaybackState(true);
                        playerMovieDetailActivity.hideLoader();
                        ActivityPlayerMovieDetailVBinding activityPlayerMovieDetailVBinding4 = playerMovieDetailActivity.binding;
                        if (activityPlayerMovieDetailVBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityPlayerMovieDetailVBinding4.tvPlayerStatus.setVisibility(0);
                        ActivityPlayerMovieDetailVBinding activityPlayerMovieDetailVBinding5 = playerMovieDetailActivity.binding;
                        if (activityPlayerMovieDetailVBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityPlayerMovieDetailVBinding5.tvPlayerStatus.setText("Finalizo la reproduccion");
                        playerMovieDetailActivity.controlsVisible = true;
                        ActivityPlayerMovieDetailVBinding activityPlayerMovieDetailVBinding6 = playerMovieDetailActivity.binding;
                        if (activityPlayerMovieDetailVBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityPlayerMovieDetailVBinding6.controlsOverlay.setVisibility(0);
                        playerMovieDetailActivity.handler.removeCallbacks(playerMovieDetailActivity.hideControlsRunnable);
                        return;
                    case MediaPlayer.Event.EncounteredError /* 266 */:
                        playerMovieDetailActivity.hideLoader();
                        // isLocked works as a one-shot retry flag: the first error sets it and
                        // restarts playback with startPlayback(true), and a later error while it
                        // is still true shows the error text and a toast instead. This handler
                        // never clears it.
                        if (!playerMovieDetailActivity.isLocked) {
                            playerMovieDetailActivity.isLocked = true;
                            ActivityPlayerMovieDetailVBinding activityPlayerMovieDetailVBinding7 = playerMovieDetailActivity.binding;
                            if (activityPlayerMovieDetailVBinding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityPlayerMovieDetailVBinding7.tvPlayerStatus.setVisibility(0);
                            ActivityPlayerMovieDetailVBinding activityPlayerMovieDetailVBinding8 = playerMovieDetailActivity.binding;
                            if (activityPlayerMovieDetailVBinding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityPlayerMovieDetailVBinding8.tvPlayerStatus.setText("Reintentando...");
                            playerMovieDetailActivity.startPlayback(true);
                            return;
                        }
                        ActivityPlayerMovieDetailVBinding activityPlayerMovieDetailVBinding9 = playerMovieDetailActivity.binding;
                        if (activityPlayerMovieDetailVBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityPlayerMovieDetailVBinding9.tvPlayerStatus.setVisibility(0);
                        ActivityPlayerMovieDetailVBinding activityPlayerMovieDetailVBinding10 = playerMovieDetailActivity.binding;
                        if (activityPlayerMovieDetailVBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityPlayerMovieDetailVBinding10.tvPlayerStatus.setText("Error de reproduccion");
                        Toast.makeText(playerMovieDetailActivity, "No se pudo reproducir la pelicula", 1).show();
                        return;
                    // TimeChanged and PositionChanged both call recoverPlayback, so it runs on
                    // every time or position update libVLC sends and should stay cheap.
                    case MediaPlayer.Event.TimeChanged /* 267 */:
                    case MediaPlayer.Event.PositionChanged /* 268 */:
                        playerMovieDetailActivity.recoverPlayback();
                        return;
                    default:
                        return;
                }
        }
    }

    /**
     * Same detach, attach and refresh sequence as reattachMovieSurface, for the vertical series
     * player, ending with updateAspectRatio. The guard checks mediaPlayer on the activity, while
     * the work uses the payload player.
     */
    private void reattachSeriesSurface() {
        int i = PlayerSeriesDetailActivity.UNSET;
        PlayerSeriesDetailActivity playerSeriesDetailActivity = (PlayerSeriesDetailActivity) this.target;
        Intrinsics.checkNotNullParameter(playerSeriesDetailActivity, "this$0");
        MediaPlayer mediaPlayer = (MediaPlayer) this.payload;
        Intrinsics.checkNotNullParameter(mediaPlayer, "$player");
        if (playerSeriesDetailActivity.isReleased || playerSeriesDetailActivity.isFinishing() || playerSeriesDetailActivity.isDestroyed() || playerSeriesDetailActivity.mediaPlayer == null) {
            return;
        }
        try {
            mediaPlayer.detachViews();
        } catch (Exception unused) {
        }
        try {
            ActivityPlayerSeriesDetailVBinding activityPlayerSeriesDetailVBinding = playerSeriesDetailActivity.binding;
            if (activityPlayerSeriesDetailVBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            mediaPlayer.attachViews(activityPlayerSeriesDetailVBinding.videoLayout, null, false, false);
        } catch (Exception unused2) {
        }
        try {
            mediaPlayer.updateVideoSurfaces();
        } catch (Exception unused3) {
        }
        playerSeriesDetailActivity.updateAspectRatio();
    }

    /**
     * Vertical series counterpart of onMovieDetailEvent, with three differences: the resume lookup
     * has no end-of-episode margin and no flag recording that it already ran, EndReached saves
     * progress and moves to the next episode instead of stopping, and time and position ticks
     * refresh the progress display through updateProgressUi.
     */
    private void onSeriesDetailEvent() {
        int i = PlayerSeriesDetailActivity.UNSET;
        PlayerSeriesDetailActivity playerSeriesDetailActivity = (PlayerSeriesDetailActivity) this.target;
        Intrinsics.checkNotNullParameter(playerSeriesDetailActivity, "this$0");
        if (playerSeriesDetailActivity.isReleased || playerSeriesDetailActivity.isFinishing() || playerSeriesDetailActivity.isDestroyed() || playerSeriesDetailActivity.mediaPlayer == null) {
            return;
        }
        MediaPlayer.Event event = (MediaPlayer.Event) this.payload;
        int i2 = event.type;
        if (i2 == 274) {
            playerSeriesDetailActivity.hideLoader();
            playerSeriesDetailActivity.updateAspectRatio();
            return;
        }
        switch (i2) {
            case MediaPlayer.Event.Opening /* 258 */:
                playerSeriesDetailActivity.showLoader("Abriendo capitulo...");
                ActivityPlayerSeriesDetailVBinding activityPlayerSeriesDetailVBinding = playerSeriesDetailActivity.binding;
                if (activityPlayerSeriesDetailVBinding != null) {
                    activityPlayerSeriesDetailVBinding.tvPlayerStatus.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case MediaPlayer.Event.Buffering /* 259 */:
                int iCoerceIn = RangesKt.coerceIn((int) event.getBuffering(), 0, 100);
                if (!playerSeriesDetailActivity.isPlaying && iCoerceIn < 100) {
                    playerSeriesDetailActivity.showLoader("Cargando...");
                }
                if (iCoerceIn >= 100 && playerSeriesDetailActivity.isPlaying) {
                    playerSeriesDetailActivity.hideLoader();
                    return;
                }
                return;
            case MediaPlayer.Event.Playing /* 260 */:
                playerSeriesDetailActivity.isPlaying = true;
                // playStartMillis is set only when it is not positive, so the first Playing event
                // after a reset records the clock, and setBasePosition receives lastPosition at
                // that same moment.
                if (playerSeriesDetailActivity.playStartMillis <= 0) {
                    playerSeriesDetailActivity.playStartMillis = SystemClock.elapsedRealtime();
                    playerSeriesDetailActivity.setBasePosition(playerSeriesDetailActivity.lastPosition);
                }
                // stopProgressUpdates is called on Playing as well as on Paused and Stopped;
                // progress in this handler is refreshed from the TimeChanged and PositionChanged
                // branch.
                playerSeriesDetailActivity.stopProgressUpdates();
                playerSeriesDetailActivity.hideLoader();
                ActivityPlayerSeriesDetailVBinding activityPlayerSeriesDetailVBinding2 = playerSeriesDetailActivity.binding;
                if (activityPlayerSeriesDetailVBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPlayerSeriesDetailVBinding2.tvPlayerStatus.setVisibility(8);
                playerSeriesDetailActivity.updateAspectRatio();
                playerSeriesDetailActivity.updateTrackButtons();
                // Progress is stored per series under seriesCode plus "_last_episode_url" and
                // "_last_position". For seriesCode "S7" the keys are "S7_last_episode_url" and
                // "S7_last_position"; a seek is posted 1200 ms later through PlaybackResumeTask
                // kind 4 only when the stored URL equals episodeUrl and the position is above 0.
                SharedPreferences sharedPreferences = playerSeriesDetailActivity.getSharedPreferences("series_progress", 0);
                String str = sharedPreferences.getString(playerSeriesDetailActivity.seriesCode + "_last_episode_url", "");
                if (str == null) {
                    str = "";
                }
                String str2 = str;
                long j = sharedPreferences.getLong(playerSeriesDetailActivity.seriesCode + "_last_position", 0L);
                if (str2.equals(playerSeriesDetailActivity.episodeUrl) && j > 0) {
                    ActivityPlayerSeriesDetailVBinding activityPlayerSeriesDetailVBinding3 = playerSeriesDetailActivity.binding;
                    if (activityPlayerSeriesDetailVBinding3 != null) {
                        activityPlayerSeriesDetailVBinding3.videoLayout.postDelayed(new PlaybackResumeTask(playerSeriesDetailActivity, j, 4), 1200L);
                        playerSeriesDetailActivity.showControls();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                playerSeriesDetailActivity.showControls();
                return;
            case MediaPlayer.Event.Paused /* 261 */:
                playerSeriesDetailActivity.isPlaying = false;
                playerSeriesDetailActivity.stopProgressUpdates();
                playerSeriesDetailActivity.hideLoader();
                playerSeriesDetailActivity.showControls();
                return;
            case MediaPlayer.Event.Stopped /* 262 */:
                playerSeriesDetailActivity.isPlaying = false;
                playerSeriesDetailActivity.stopProgressUpdates();
                playerSeriesDetailActivity.hideLoader();
                return;
            default:
                switch (i2) {
                    case MediaPlayer.Event.EndReached /* 265 */:
                        // Progress is saved before playNextEpisode(true) is called, so the state
                        // of the episode that just finished is written first.
                        playerSeriesDetailActivity.saveProgress(true);
                        playerSeriesDetailActivity.playNextEpisode(true);
                        return;
                    case MediaPlayer.Event.EncounteredError /* 266 */:
                        playerSeriesDetailActivity.hideLoader();
                        // episodeEnded serves as the one-shot retry flag here: the first error
                        // sets it and retries through startPlayback(true), and a later error shows
                        // the error text and a toast.
                        if (!playerSeriesDetailActivity.episodeEnded) {
                            playerSeriesDetailActivity.episodeEnded = true;
                            ActivityPlayerSeriesDetailVBinding activityPlayerSeriesDetailVBinding4 = playerSeriesDetailActivity.binding;
                            if (activityPlayerSeriesDetailVBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityPlayerSeriesDetailVBinding4.tvPlayerStatus.setVisibility(0);
                            ActivityPlayerSeriesDetailVBinding activityPlayerSeriesDetailVBinding5 = playerSeriesDetailActivity.binding;
                            if (activityPlayerSeriesDetailVBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityPlayerSeriesDetailVBinding5.tvPlayerStatus.setText("Reintentando...");
                            playerSeriesDetailActivity.startPlayback(true);
                            return;
                        }
                        ActivityPlayerSeriesDetailVBinding activityPlayerSeriesDetailVBinding6 = playerSeriesDetailActivity.binding;
                        if (activityPlayerSeriesDetailVBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityPlayerSeriesDetailVBinding6.tvPlayerStatus.setVisibility(0);
                        ActivityPlayerSeriesDetailVBinding activityPlayerSeriesDetailVBinding7 = playerSeriesDetailActivity.binding;
                        if (activityPlayerSeriesDetailVBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityPlayerSeriesDetailVBinding7.tvPlayerStatus.setText("Error de reproduccion");
                        Toast.makeText(playerSeriesDetailActivity, "No se pudo reproducir el capitulo", 1).show();
                        return;
                    case MediaPlayer.Event.TimeChanged /* 267 */:
                    case MediaPlayer.Event.PositionChanged /* 268 */:
                        playerSeriesDetailActivity.updateProgressUi();
                        return;
                    default:
                        return;
                }
        }
    }

    /**
     * Runs on a background thread for the vertical profile screen: it clears the cache "updates"
     * folder, downloads the APK from apkUrl with OkHttp into a new timestamped file, and posts
     * progress, failure or the finished file back to the UI thread. execute() blocks until the
     * response arrives and the loop blocks on every read, so this job must not run on the main
     * thread.
     */
    private void downloadUpdate() {
        int i = com.example.iptvapp.vertical.ProfileActivity.NO_VALUE;
        com.example.iptvapp.vertical.ProfileActivity profileActivity = (com.example.iptvapp.vertical.ProfileActivity) this.target;
        Intrinsics.checkNotNullParameter(profileActivity, "this$0");
        String apkUrl = (String) this.payload;
        Intrinsics.checkNotNullParameter(apkUrl, "$apkUrl");
        try {
            // Old downloads in the cache folder are cleared before a new one starts.
            File file = new File(profileActivity.getCacheDir(), "updates");
            // The result of mkdirs is not checked. If the folder cannot be created, opening the
            // output stream later throws, and the generic catch posts the failure job.
            if (!file.exists()) {
                file.mkdirs();
            }
            // listFiles returns null when the path is not a readable directory, hence the null
            // check before the loop.
            File[] fileArrListFiles = file.listFiles();
            if (fileArrListFiles != null) {
                for (File file2 : fileArrListFiles) {
                    try {
                        file2.delete();
                    } catch (Exception unused) {
                    }
                }
            }
            // The timestamp in the name gives every attempt a fresh file. A file left half-written
            // by a failed attempt is never reused; the clearing loop above removes it on the next
            // run.
            File file3 = new File(file, "update_" + System.currentTimeMillis() + ".apk");
            // A new client is built for each download with OkHttp's default settings, and the
            // request is a plain GET to apkUrl with no extra headers.
            OkHttpClient okHttpClient = new OkHttpClient();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(apkUrl);
            Response responseExecute = okHttpClient.newCall(requestBuilder.build()).execute();
            // downloaded becomes true only after both streams have been closed without an
            // exception, so the install step never receives a file that is still being written.
            boolean downloaded = false;
            try {
                // A non-success status posts ProfileUpdateRunnable kind 6 and a missing body posts
                // kind 7. Both leave downloaded false, and the response is still closed below.
                if (!responseExecute.isSuccessful()) {
                    profileActivity.runOnUiThread(new app.handlers.ProfileUpdateRunnable(profileActivity, 6));
                } else {
                    ResponseBody responseBody = responseExecute.body();
                    if (responseBody == null) {
                        profileActivity.runOnUiThread(new app.handlers.ProfileUpdateRunnable(profileActivity, 7));
                    } else {
                        // contentLength is -1 when the server sends no length, which selects the
                        // megabyte branch inside the loop instead of the percentage branch.
                        long jContentLength = responseBody.contentLength();
                        FileOutputStream fileOutputStream = new FileOutputStream(file3);
                        try {
                            InputStream inputStreamByteStream = responseBody.byteStream();
                            try {
                                // The buffer holds 8192 bytes. A read may return fewer, and only
                                // the count it returned is written and added to the running total
                                // j.
                                byte[] bArr = new byte[8192];
                                int i2 = -1;
                                long j = 0;
                                while (true) {
                                    int i3 = inputStreamByteStream.read(bArr);
                                    if (i3 == -1) {
                                        break;
                                    }
                                    fileOutputStream.write(bArr, 0, i3);
                                    j += i3;
                                    if (jContentLength > 0) {
                                        // The percentage is computed in long before the int cast:
                                        // 4,194,304 of 10,485,760 bytes gives 419,430,400 /
                                        // 10,485,760 = 40. A value is posted only when it differs
                                        // from the last one, and the last starts at -1, so at most
                                        // 101 UI posts are made; coerceIn caps the value at 100 if
                                        // the server sends more bytes than announced.
                                        int iCoerceIn = RangesKt.coerceIn((int) ((100 * j) / jContentLength), 0, 100);
                                        if (iCoerceIn != i2) {
                                            profileActivity.runOnUiThread(new DownloadProgressTask(iCoerceIn, 2, profileActivity));
                                            i2 = iCoerceIn;
                                        }
                                    } else {
                                        // Size unknown: report downloaded megabytes instead of a percentage.
                                        long j2 = j / 1048576;
                                        // Without a known size every chunk posts an update; after
                                        // 3,500,000 bytes the integer division gives 3. Repeated
                                        // values are not filtered here, unlike the percentage
                                        // branch.
                                        profileActivity.runOnUiThread(new PlaybackResumeTask(profileActivity, j2, 5));
                                    }
                                }
                            } catch (Throwable th) {
                                // closeFinally closes the stream and, when an exception is already
                                // in flight, adds any close failure to it as suppressed rather
                                // than replacing it. The input stream is closed first, then the
                                // file, then the response.
                                CloseableKt.closeFinally(inputStreamByteStream, th);
                                throw th;
                            }
                            CloseableKt.closeFinally(inputStreamByteStream, null);
                        } catch (Throwable th2) {
                            CloseableKt.closeFinally(fileOutputStream, th2);
                            throw th2;
                        }
                        CloseableKt.closeFinally(fileOutputStream, null);
                        downloaded = true;
                    }
                }
            } catch (Throwable th3) {
                CloseableKt.closeFinally(responseExecute, th3);
                throw th3;
            }
            CloseableKt.closeFinally(responseExecute, null);
            // pendingUpdateFile is set on this background thread before the install job is posted.
            // The posted ActivityTask kind 25 then runs installVerticalUpdate on the UI thread
            // with the same file.
            if (downloaded) {
                profileActivity.pendingUpdateFile = file3;
                profileActivity.runOnUiThread(new ActivityTask(profileActivity, 25, file3));
            }
        } catch (Exception unused2) {
            profileActivity.runOnUiThread(new app.handlers.ProfileUpdateRunnable(profileActivity, 8));
        }
    }

    /**
     * Vertical-screen counterpart of installHorizontalUpdate, run on the UI thread with the file
     * from downloadUpdate. It applies the same three checks to the APK, but every failure path
     * clears speedTestRunning and re-enables the screen through setControlsEnabled.
     */
    private void installVerticalUpdate() {
        int i = com.example.iptvapp.vertical.ProfileActivity.NO_VALUE;
        com.example.iptvapp.vertical.ProfileActivity profileActivity = (com.example.iptvapp.vertical.ProfileActivity) this.target;
        Intrinsics.checkNotNullParameter(profileActivity, "this$0");
        File privateApkFile = (File) this.payload;
        Intrinsics.checkNotNullParameter(privateApkFile, "$privateApkFile");
        // The job was posted from the download thread, so a screen that has finished or been
        // destroyed in the meantime is skipped before its binding is touched.
        if (profileActivity.isFinishing() || profileActivity.isDestroyed()) {
            return;
        }
        ActivityProfileVBinding activityProfileVBinding = profileActivity.binding;
        if (activityProfileVBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityProfileVBinding.tvProfileStatus.setText("Descarga completa. Instalando actualización...");
        try {
            if (!privateApkFile.exists()) {
                profileActivity.speedTestRunning = false;
                profileActivity.setControlsEnabled(true);
                Toast.makeText(profileActivity, "Archivo de actualización no encontrado", 1).show();
                ActivityProfileVBinding activityProfileVBinding2 = profileActivity.binding;
                if (activityProfileVBinding2 != null) {
                    activityProfileVBinding2.tvProfileStatus.setText("Archivo no encontrado");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // A null archive result, or a package name that is not this app's, shows a message and
            // then ends at the delete step after the catch blocks, so a rejected file does not
            // stay in the cache.
            PackageInfo packageArchiveInfo = profileActivity.getPackageManager().getPackageArchiveInfo(privateApkFile.getAbsolutePath(), 0);
            if (packageArchiveInfo == null) {
                profileActivity.speedTestRunning = false;
                profileActivity.setControlsEnabled(true);
                ActivityProfileVBinding activityProfileVBinding3 = profileActivity.binding;
                if (activityProfileVBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityProfileVBinding3.tvProfileStatus.setText("APK de actualización inválido");
                Toast.makeText(profileActivity, "El archivo descargado no es un APK válido.", 1).show();
            } else {
                if (Intrinsics.areEqual(packageArchiveInfo.packageName, profileActivity.getPackageName())) {
                    Uri uriD = FileProvider.getUriForFile(profileActivity, profileActivity.getPackageName() + ".provider", privateApkFile);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(uriD, "application/vnd.android.package-archive");
                    intent.setFlags(268435457);
                    // On success the method returns at once, leaving speedTestRunning and the
                    // controls as they were.
                    profileActivity.startActivity(intent);
                    return;
                }
                profileActivity.speedTestRunning = false;
                profileActivity.setControlsEnabled(true);
                ActivityProfileVBinding activityProfileVBinding4 = profileActivity.binding;
                if (activityProfileVBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityProfileVBinding4.tvProfileStatus.setText("APK no corresponde a esta app");
                Toast.makeText(profileActivity, "La actualización no pertenece a esta aplicación.", 1).show();
            }
        } catch (ActivityNotFoundException unused) {
            // Both handlers reset the busy state and return without deleting the file.
            profileActivity.speedTestRunning = false;
            profileActivity.setControlsEnabled(true);
            Toast.makeText(profileActivity, "No se pudo abrir el instalador", 1).show();
            return;
        } catch (Exception unused2) {
            profileActivity.speedTestRunning = false;
            profileActivity.setControlsEnabled(true);
            Toast.makeText(profileActivity, "No se pudo instalar la actualización", 1).show();
            return;
        }
        // Only a rejected APK is removed; one handed to the installer is kept.
        try {
            privateApkFile.delete();
        } catch (Exception unused3) {
        }
    }

    /**
     * Applies the vertical splash screen's panel decision on the UI thread. Anything other than a
     * BlockedUpdate opens MainActivity and finishes the splash, so it leaves the back stack. A
     * BlockedUpdate shows a dialog that cannot be cancelled, whose only button passes the update
     * data to PlayerDialogClickListener kind 3.
     */
    private void handleSplashDecision() {
        int i = SplashLoadingActivity.DEFAULT_INDEX;
        SplashLoadingActivity splashLoadingActivity = (SplashLoadingActivity) this.target;
        Intrinsics.checkNotNullParameter(splashLoadingActivity, "this$0");
        PanelConfigResult decision = (PanelConfigResult) this.payload;
        Intrinsics.checkNotNullParameter(decision, "$decision");
        if (splashLoadingActivity.isFinishing() || splashLoadingActivity.isDestroyed()) {
            return;
        }
        if (!(decision instanceof BlockedUpdate)) {
            splashLoadingActivity.startActivity(new Intent(splashLoadingActivity, (Class<?>) MainActivity.class));
            splashLoadingActivity.finish();
            return;
        }
        BlockedUpdate type = (BlockedUpdate) decision;
        if (splashLoadingActivity.isFinishing() || splashLoadingActivity.isDestroyed()) {
            return;
        }
        try {
            ActivitySplashLoadingVBinding activitySplashLoadingVBinding = splashLoadingActivity.binding;
            if (activitySplashLoadingVBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySplashLoadingVBinding.tvSplashStatus.setText("Actualizacion requerida");
            ActivitySplashLoadingVBinding activitySplashLoadingVBinding2 = splashLoadingActivity.binding;
            if (activitySplashLoadingVBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String str = type.latestVersionName;
            // A blank version name is shown as a single space rather than as the blank value.
            activitySplashLoadingVBinding2.tvFooter.setText(StringsKt.isBlank(str) ? " " : str);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(splashLoadingActivity);
            // setCancelable(false) stops Back and outside taps from closing the dialog, so it only
            // closes through the "Actualizar" button.
            dialogBuilder.setCancelable(false);
            dialogBuilder.setTitle("Actualizacion requerida");
            dialogBuilder.setMessage(type.message);
            dialogBuilder.setPositiveButton("Actualizar", new PlayerDialogClickListener(splashLoadingActivity, 3, type));
            dialogBuilder.show();
        } catch (Exception unused) {
        }
    }

    /**
     * Retries the vertical splash screen's channel load. Once launched is true the retry is
     * dropped; otherwise ContentCache.loadChannels runs again with the stored session, and
     * retryCallback is passed through unchanged.
     */
    private void retryWithCallback() {
        int i = SplashLoadingActivity.DEFAULT_INDEX;
        SplashLoadingActivity splashLoadingActivity = (SplashLoadingActivity) this.target;
        Intrinsics.checkNotNullParameter(splashLoadingActivity, "this$0");
        ChannelsDelivery retryCallback = (ChannelsDelivery) this.payload;
        Intrinsics.checkNotNullParameter(retryCallback, "$retryCallback");
        if (splashLoadingActivity.launched) {
            return;
        }
        ContentCache contentCache = ContentCache.INSTANCE;
        SessionStore sessionStore = splashLoadingActivity.sessionManager;
        if (sessionStore != null) {
            contentCache.loadChannels(splashLoadingActivity, sessionStore, retryCallback);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
    }

    /**
     * Same mini-player retry logic as onDynamicLiveEvent, for TvChannelsActivity, with
     * requestedUrl as the URL that the counter belongs to: up to four retries waiting 1600, 3200,
     * 4800 and 6400 ms, and then the unavailable text.
     */
    private void onTvChannelsEvent() {
        int i = TvChannelsActivity.STATE_IDLE;
        TvChannelsActivity tvChannelsActivity = (TvChannelsActivity) this.target;
        Intrinsics.checkNotNullParameter(tvChannelsActivity, "this$0");
        // canPlay and playerReleased gate events here the way isReadyToPlay and releasePending do
        // on the dynamic screen; the default branch of run() is what clears playerReleased again.
        if (!tvChannelsActivity.canPlay() || tvChannelsActivity.playerReleased || tvChannelsActivity.mediaPlayer == null) {
            return;
        }
        int i2 = ((MediaPlayer.Event) this.payload).type;
        if (i2 != 258) {
            if (i2 != 260) {
                if (i2 != 265 && i2 != 266) {
                    return;
                }
                ChannelItem channelItem = tvChannelsActivity.currentChannel;
                if (channelItem == null) {
                    return;
                }
                ActivityTvChannelsVBinding activityTvChannelsVBinding = tvChannelsActivity.binding;
                if (activityTvChannelsVBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityTvChannelsVBinding.tvMiniPlayerStatus.setText("Reconectando...");
                // A failure on a URL other than requestedUrl restarts the count, so each channel
                // gets its own four attempts.
                if (!Intrinsics.areEqual(channelItem.getUrl(), tvChannelsActivity.requestedUrl)) {
                    tvChannelsActivity.requestedUrl = channelItem.getUrl();
                    tvChannelsActivity.retryCount = 0;
                }
                int i3 = tvChannelsActivity.retryCount + 1;
                tvChannelsActivity.retryCount = i3;
                if (i3 <= 4) {
                    long j = i3 * 1600L;
                    if (j > 30000L) {
                        j = 30000L;
                    }
                    tvChannelsActivity.schedulePlay(channelItem, j, true);
                    return;
                }
                ActivityTvChannelsVBinding activityTvChannelsVBinding2 = tvChannelsActivity.binding;
                if (activityTvChannelsVBinding2 != null) {
                    activityTvChannelsVBinding2.tvMiniPlayerStatus.setText("Canal no disponible");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            tvChannelsActivity.retryCount = 0;
            ActivityTvChannelsVBinding activityTvChannelsVBinding3 = tvChannelsActivity.binding;
            if (activityTvChannelsVBinding3 != null) {
                activityTvChannelsVBinding3.tvMiniPlayerStatus.setText("Reproduciendo");
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        ActivityTvChannelsVBinding activityTvChannelsVBinding4 = tvChannelsActivity.binding;
        if (activityTvChannelsVBinding4 != null) {
            activityTvChannelsVBinding4.tvMiniPlayerStatus.setText("Conectando...");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Dispatches on kind. Kinds 1 to 13 act on horizontal-layout screens, and 14 to 28 plus the
     * default act on vertical ones; kind 0 is the font callback. Each case returns on its own, so
     * control never falls through from one kind into the next.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Kind 0 forwards a loaded Typeface to the font callback on whichever thread runs this
            // job; the payload is not null-checked here.
            case 0:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.payload);
                return;
            // Horizontal main-screen counterpart of updateMainSurface: resizePreviewVideo runs
            // before the surfaces are refreshed, and a job for a player that has since been
            // replaced or cleared does nothing.
            case 1:
                int i = com.example.iptvapp.horizontal.MainActivity.DEFAULT_FLAGS;
                com.example.iptvapp.horizontal.MainActivity mainActivity = (com.example.iptvapp.horizontal.MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                MediaPlayer mediaPlayer = (MediaPlayer) this.payload;
                Intrinsics.checkNotNullParameter(mediaPlayer, "$player");
                if (mainActivity.isFinishing() || mainActivity.isDestroyed() || !mediaPlayer.equals(mainActivity.mediaPlayer)) {
                    return;
                }
                mainActivity.resizePreviewVideo();
                try {
                    mediaPlayer.updateVideoSurfaces();
                    return;
                } catch (Exception unused) {
                    return;
                }
            // Horizontal main-screen counterpart of onMainPlayerEvent. It posts MainActivityTask
            // kind 2 for event type 274 and kind 3 after Playing, and uses activeRenderMode with
            // startPreview for the decoder fallback.
            case 2:
                int i2 = com.example.iptvapp.horizontal.MainActivity.DEFAULT_FLAGS;
                com.example.iptvapp.horizontal.MainActivity mainActivity2 = (com.example.iptvapp.horizontal.MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                if (mainActivity2.isFinishing() || mainActivity2.isDestroyed() || mainActivity2.mediaPlayer == null) {
                    return;
                }
                MediaPlayer.Event event = (MediaPlayer.Event) this.payload;
                int i3 = event.type;
                // EndReached replays the preview 1800 ms later, but only when previewUrl is not
                // blank.
                if (i3 == 265) {
                    if (StringsKt.isBlank(mainActivity2.previewUrl)) {
                        return;
                    }
                    mainActivity2.schedulePreview(1800L);
                    return;
                }
                if (i3 != 266) {
                    if (i3 == 274) {
                        ActivityMainHBinding activityMainHBinding = mainActivity2.binding;
                        if (activityMainHBinding != null) {
                            activityMainHBinding.previewVideoLayout.post(new MainActivityTask(mainActivity2, 2));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    switch (i3) {
                        case MediaPlayer.Event.Opening /* 258 */:
                            if (mainActivity2.suppressPreviewStatus) {
                                return;
                            }
                            ActivityMainHBinding activityMainHBinding2 = mainActivity2.binding;
                            if (activityMainHBinding2 != null) {
                                activityMainHBinding2.tvMainStatus.setText("Abriendo vista previa...");
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        case MediaPlayer.Event.Buffering /* 259 */:
                            // The buffering value is clamped to 0 to 100 before the suppress
                            // check, and is only shown when suppressPreviewStatus is false.
                            int iCoerceIn = RangesKt.coerceIn((int) event.getBuffering(), 0, 100);
                            if (mainActivity2.suppressPreviewStatus) {
                                return;
                            }
                            ActivityMainHBinding activityMainHBinding3 = mainActivity2.binding;
                            if (activityMainHBinding3 != null) {
                                activityMainHBinding3.tvMainStatus.setText("Vista previa: " + iCoerceIn + "%");
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        case MediaPlayer.Event.Playing /* 260 */:
                            mainActivity2.previewReady = true;
                            ActivityMainHBinding activityMainHBinding4 = mainActivity2.binding;
                            if (activityMainHBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityMainHBinding4.previewVideoLayout.setVisibility(View.VISIBLE);
                            ActivityMainHBinding activityMainHBinding5 = mainActivity2.binding;
                            if (activityMainHBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityMainHBinding5.tvMainStatus.setText("Panel Xtream conectado");
                            ActivityMainHBinding activityMainHBinding6 = mainActivity2.binding;
                            if (activityMainHBinding6 != null) {
                                activityMainHBinding6.previewVideoLayout.post(new MainActivityTask(mainActivity2, 3));
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        default:
                            return;
                    }
                }
                // The switch to SOFTWARE happens only while activeRenderMode is HARDWARE;
                // otherwise the failure text stays on screen and nothing is retried.
                if (mainActivity2.activeRenderMode == DecoderMode.HARDWARE) {
                    ActivityMainHBinding activityMainHBinding7 = mainActivity2.binding;
                    if (activityMainHBinding7 != null) {
                        activityMainHBinding7.tvMainStatus.setText("Vista previa HW fall\u00f3, cambiando modo...");
                        mainActivity2.startPreview(DecoderMode.SOFTWARE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                ActivityMainHBinding activityMainHBinding8 = mainActivity2.binding;
                if (activityMainHBinding8 != null) {
                    activityMainHBinding8.tvMainStatus.setText("No se pudo cargar la vista previa");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Kind 3 runs a deferred callback for the horizontal main screen only while it is not
            // finishing or destroyed, so work queued before the screen closed is dropped instead
            // of touching a dead activity.
            case 3:
                Activity mainActivity3 = (com.example.iptvapp.horizontal.MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity3, "this$0");
                Function0 callback = (Function0) this.payload;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                if (mainActivity3.isFinishing() || mainActivity3.isDestroyed()) {
                    return;
                }
                callback.invoke();
                return;
            // Horizontal full-screen player counterpart of onPlayerEvent. It gates on released
            // rather than on the resumed and stopped flags, uses retryRunnable as the cancellable
            // delayed task and startRunnable as the second task cleared on Playing, and ends
            // EndReached and non-hardware errors with scheduleReconnect.
            case 4:
                int i4 = com.example.iptvapp.horizontal.PlayerActivity.INITIAL_FLAG;
                com.example.iptvapp.horizontal.PlayerActivity playerActivity = (com.example.iptvapp.horizontal.PlayerActivity) this.target;
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                if (playerActivity.released || playerActivity.isFinishing() || playerActivity.isDestroyed() || playerActivity.mediaPlayer == null) {
                    return;
                }
                MediaPlayer.Event event2 = (MediaPlayer.Event) this.payload;
                int i5 = event2.type;
                Handler handler = playerActivity.mainHandler;
                PlayerActionRunnable playerActionRunnable = playerActivity.retryRunnable;
                if (i5 == 265) {
                    handler.removeCallbacks(playerActionRunnable);
                    ActivityPlayerHBinding activityPlayerHBinding = playerActivity.binding;
                    if (activityPlayerHBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityPlayerHBinding.tvPlayerStatus.setVisibility(0);
                    ActivityPlayerHBinding activityPlayerHBinding2 = playerActivity.binding;
                    if (activityPlayerHBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityPlayerHBinding2.tvPlayerStatus.setText("Transmisi\u00f3n finalizada, reconectando...");
                } else if (i5 == 266) {
                    handler.removeCallbacks(playerActionRunnable);
                    ActivityPlayerHBinding activityPlayerHBinding3 = playerActivity.binding;
                    if (activityPlayerHBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityPlayerHBinding3.loadingPanel.setVisibility(View.GONE);
                    // On a hardware failure playSeriesEpisode restarts in SOFTWARE mode and
                    // returns before scheduleReconnect is reached.
                    if (playerActivity.currentMode == DecodeMode.HARDWARE) {
                        ActivityPlayerHBinding activityPlayerHBinding4 = playerActivity.binding;
                        if (activityPlayerHBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityPlayerHBinding4.tvPlayerStatus.setVisibility(0);
                        ActivityPlayerHBinding activityPlayerHBinding5 = playerActivity.binding;
                        if (activityPlayerHBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityPlayerHBinding5.tvPlayerStatus.setText("Fallo en HW, cambiando a modo compatible...");
                        playerActivity.playSeriesEpisode(DecodeMode.SOFTWARE);
                        return;
                    }
                    ActivityPlayerHBinding activityPlayerHBinding6 = playerActivity.binding;
                    if (activityPlayerHBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityPlayerHBinding6.tvPlayerStatus.setVisibility(0);
                    ActivityPlayerHBinding activityPlayerHBinding7 = playerActivity.binding;
                    if (activityPlayerHBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityPlayerHBinding7.tvPlayerStatus.setText("Error de reproducci\u00f3n, reconectando...");
                    playerActivity.showError("Intentando reconectar el canal.");
                } else if (i5 == 274) {
                    ActivityPlayerHBinding activityPlayerHBinding8 = playerActivity.binding;
                    if (activityPlayerHBinding8 != null) {
                        // Type 274 posts PlayerActionRunnable kind 1 on the video layout and
                        // returns, so it never leads to a reconnect.
                        activityPlayerHBinding8.vlcVideoLayout.post(new PlayerActionRunnable(playerActivity, 1));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    switch (i5) {
                        case MediaPlayer.Event.Opening /* 258 */:
                            handler.removeCallbacks(playerActionRunnable);
                            playerActivity.showLoading(playerActivity.channelName);
                            return;
                        case MediaPlayer.Event.Buffering /* 259 */:
                            ActivityPlayerHBinding activityPlayerHBinding14 = playerActivity.binding;
                            if (activityPlayerHBinding14 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityPlayerHBinding14.tvPlayerStatus.setVisibility(0);
                            int iCoerceIn2 = RangesKt.coerceIn((int) event2.getBuffering(), 0, 100);
                            ActivityPlayerHBinding activityPlayerHBinding15 = playerActivity.binding;
                            if (activityPlayerHBinding15 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityPlayerHBinding15.tvPlayerStatus.setText("Buffering " + iCoerceIn2 + "%");
                            ActivityPlayerHBinding activityPlayerHBinding16 = playerActivity.binding;
                            if (activityPlayerHBinding16 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityPlayerHBinding16.tvLoadingTitle.setText("Conectando...");
                            ActivityPlayerHBinding activityPlayerHBinding17 = playerActivity.binding;
                            if (activityPlayerHBinding17 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityPlayerHBinding17.tvLoadingDetail.setText(playerActivity.channelName + " | Buffering " + iCoerceIn2 + "%");
                            // At a full buffer retryRunnable is re-posted 250 ms out, with any
                            // pending copy removed first; unlike the vertical player, no retry
                            // counter is reset here.
                            if (iCoerceIn2 >= 100) {
                                handler.removeCallbacks(playerActionRunnable);
                                handler.postDelayed(playerActionRunnable, 250L);
                            }
                            return;
                        // Playing resets both retryCount and attemptCount, cancels retryRunnable
                        // and startRunnable, and saves the channel only after the error and
                        // loading panels are hidden.
                        case MediaPlayer.Event.Playing /* 260 */:
                            handler.removeCallbacks(playerActionRunnable);
                            playerActivity.retryCount = 0;
                            playerActivity.attemptCount = 0;
                            handler.removeCallbacks(playerActivity.startRunnable);
                            playerActivity.hideErrorPanel();
                            ActivityPlayerHBinding activityPlayerHBinding18 = playerActivity.binding;
                            if (activityPlayerHBinding18 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityPlayerHBinding18.loadingPanel.setVisibility(View.GONE);
                            playerActivity.saveLastChannel();
                            ActivityPlayerHBinding activityPlayerHBinding19 = playerActivity.binding;
                            if (activityPlayerHBinding19 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityPlayerHBinding19.tvPlayerStatus.setVisibility(0);
                            ActivityPlayerHBinding activityPlayerHBinding20 = playerActivity.binding;
                            if (activityPlayerHBinding20 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityPlayerHBinding20.tvPlayerStatus.setText("Reproduciendo");
                            playerActivity.showOverlay();
                            playerActivity.updateSubtitleButton();
                            return;
                        case MediaPlayer.Event.Paused /* 261 */:
                            handler.removeCallbacks(playerActionRunnable);
                            ActivityPlayerHBinding activityPlayerHBinding21 = playerActivity.binding;
                            if (activityPlayerHBinding21 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityPlayerHBinding21.tvPlayerStatus.setVisibility(0);
                            ActivityPlayerHBinding activityPlayerHBinding22 = playerActivity.binding;
                            if (activityPlayerHBinding22 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityPlayerHBinding22.tvPlayerStatus.setText("Pausado");
                            return;
                        case MediaPlayer.Event.Stopped /* 262 */:
                            handler.removeCallbacks(playerActionRunnable);
                            ActivityPlayerHBinding activityPlayerHBinding23 = playerActivity.binding;
                            if (activityPlayerHBinding23 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityPlayerHBinding23.tvPlayerStatus.setVisibility(0);
                            ActivityPlayerHBinding activityPlayerHBinding24 = playerActivity.binding;
                            if (activityPlayerHBinding24 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityPlayerHBinding24.tvPlayerStatus.setText("Detenido");
                            return;
                        default:
                            return;
                    }
                }
                playerActivity.scheduleReconnect();
                return;
            // Horizontal movie re-bind: the same detach, attach and refresh sequence, each step in
            // its own try, ending with updateVideoAspect.
            case 5:
                int i6 = com.example.iptvapp.horizontal.PlayerMovieDetailActivity.FLAG_NONE;
                com.example.iptvapp.horizontal.PlayerMovieDetailActivity playerMovieDetailActivity = (com.example.iptvapp.horizontal.PlayerMovieDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(playerMovieDetailActivity, "this$0");
                MediaPlayer mediaPlayer2 = (MediaPlayer) this.payload;
                Intrinsics.checkNotNullParameter(mediaPlayer2, "$player");
                if (playerMovieDetailActivity.isReleased || playerMovieDetailActivity.isFinishing() || playerMovieDetailActivity.isDestroyed() || playerMovieDetailActivity.mediaPlayer == null) {
                    return;
                }
                try {
                    mediaPlayer2.detachViews();
                } catch (Exception unused2) {
                }
                try {
                    ActivityPlayerMovieDetailHBinding activityPlayerMovieDetailHBinding = playerMovieDetailActivity.binding;
                    if (activityPlayerMovieDetailHBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mediaPlayer2.attachViews(activityPlayerMovieDetailHBinding.videoLayout, null, false, false);
                } catch (Exception unused3) {
                }
                try {
                    mediaPlayer2.updateVideoSurfaces();
                } catch (Exception unused4) {
                }
                playerMovieDetailActivity.updateVideoAspect();
                return;
            // Horizontal movie event handler that mirrors onMovieDetailEvent. It sets isPrepared
            // on Opening, uses playbackFailed to record that the resume lookup already ran, uses
            // isBuffering as the one-shot retry flag, and posts the delayed seek through
            // PlaybackResumeTask kind 0.
            case 6:
                int i7 = com.example.iptvapp.horizontal.PlayerMovieDetailActivity.FLAG_NONE;
                com.example.iptvapp.horizontal.PlayerMovieDetailActivity playerMovieDetailActivity2 = (com.example.iptvapp.horizontal.PlayerMovieDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(playerMovieDetailActivity2, "this$0");
                if (playerMovieDetailActivity2.isReleased || playerMovieDetailActivity2.isFinishing() || playerMovieDetailActivity2.isDestroyed() || playerMovieDetailActivity2.mediaPlayer == null) {
                    return;
                }
                MediaPlayer.Event event3 = (MediaPlayer.Event) this.payload;
                int i8 = event3.type;
                if (i8 == 274) {
                    playerMovieDetailActivity2.hideLoading();
                    playerMovieDetailActivity2.updateVideoAspect();
                } else {
                    switch (i8) {
                        case MediaPlayer.Event.Opening /* 258 */:
                            playerMovieDetailActivity2.isPrepared = true;
                            playerMovieDetailActivity2.showLoading("Abriendo pel\u00edcula...");
                            ActivityPlayerMovieDetailHBinding activityPlayerMovieDetailHBinding2 = playerMovieDetailActivity2.binding;
                            if (activityPlayerMovieDetailHBinding2 != null) {
                                activityPlayerMovieDetailHBinding2.tvPlayerStatus.setVisibility(8);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        case MediaPlayer.Event.Buffering /* 259 */:
                            int iCoerceIn3 = RangesKt.coerceIn((int) event3.getBuffering(), 0, 100);
                            if (!playerMovieDetailActivity2.isPlaying && iCoerceIn3 < 100) {
                                playerMovieDetailActivity2.showLoading("Cargando...");
                            }
                            if (iCoerceIn3 >= 100 && playerMovieDetailActivity2.isPlaying) {
                                playerMovieDetailActivity2.hideLoading();
                                return;
                            }
                            return;
                        case MediaPlayer.Event.Playing /* 260 */:
                            playerMovieDetailActivity2.isPlaying = true;
                            if (playerMovieDetailActivity2.playbackStartTime <= 0) {
                                playerMovieDetailActivity2.playbackStartTime = SystemClock.elapsedRealtime();
                                playerMovieDetailActivity2.startPosition = playerMovieDetailActivity2.lastKnownPosition;
                            }
                            playerMovieDetailActivity2.updatePlayPauseButton();
                            playerMovieDetailActivity2.hideLoading();
                            ActivityPlayerMovieDetailHBinding activityPlayerMovieDetailHBinding3 = playerMovieDetailActivity2.binding;
                            if (activityPlayerMovieDetailHBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityPlayerMovieDetailHBinding3.tvPlayerStatus.setVisibility(8);
                            playerMovieDetailActivity2.updateVideoAspect();
                            playerMovieDetailActivity2.updateTrackButtons();
                            // Once playbackFailed is true, later Playing events only show the
                            // controls, so the saved position is applied at most once.
                            if (playerMovieDetailActivity2.playbackFailed) {
                                playerMovieDetailActivity2.showControls();
                                return;
                            }
                            // The same "movie_progress" file and key scheme as the vertical movie
                            // screen: movieCode as prefix, or "url_" plus the hashCode of movieUrl
                            // when the code is blank, followed by the "_movie_url" and
                            // "_movie_position" suffixes.
                            SharedPreferences sharedPreferences2 = playerMovieDetailActivity2.getSharedPreferences("movie_progress", 0);
                            String str2 = playerMovieDetailActivity2.movieCode;
                            if (StringsKt.isBlank(str2)) {
                                str2 = "url_" + playerMovieDetailActivity2.movieUrl.hashCode();
                            }
                            String string2 = sharedPreferences2.getString(str2 + "_movie_url", "");
                            if (string2 == null) {
                                string2 = "";
                            }
                            long j2 = sharedPreferences2.getLong(str2 + "_movie_position", 0L);
                            long length2 = 0;
                            boolean z2 = j2 > 0;
                            try {
                                MediaPlayer mediaPlayer3 = playerMovieDetailActivity2.mediaPlayer;
                                if (mediaPlayer3 != null) {
                                    length2 = mediaPlayer3.getLength();
                                }
                            } catch (Exception unused5) {
                            }
                            if (string2.equals(playerMovieDetailActivity2.movieUrl) && z2) {
                                // Resume only when the saved position is not within the last 15 seconds.
                                if (length2 <= 0 || j2 < length2 - 15000) {
                                    playerMovieDetailActivity2.playbackFailed = true;
                                    ActivityPlayerMovieDetailHBinding activityPlayerMovieDetailHBinding4 = playerMovieDetailActivity2.binding;
                                    if (activityPlayerMovieDetailHBinding4 != null) {
                                        // The seek to j2 is delayed 1200 ms. A saved 600,000 on a
                                        // 3,000,000 ms film is below 2,985,000, so it is resumed;
                                        // when the length is unknown (0), any positive saved value
                                        // is resumed.
                                        activityPlayerMovieDetailHBinding4.videoLayout.postDelayed(new PlaybackResumeTask(playerMovieDetailActivity2, j2, 0), 1200L);
                                        playerMovieDetailActivity2.showControls();
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                                playerMovieDetailActivity2.savePlaybackProgress(true);
                            }
                            playerMovieDetailActivity2.playbackFailed = true;
                            playerMovieDetailActivity2.showControls();
                            return;
                        case MediaPlayer.Event.Paused /* 261 */:
                            playerMovieDetailActivity2.isPlaying = false;
                            playerMovieDetailActivity2.updatePlayPauseButton();
                            playerMovieDetailActivity2.hideLoading();
                            playerMovieDetailActivity2.showControls();
                            return;
                        case MediaPlayer.Event.Stopped /* 262 */:
                            playerMovieDetailActivity2.isPlaying = false;
                            playerMovieDetailActivity2.updatePlayPauseButton();
                            playerMovieDetailActivity2.hideLoading();
                            return;
                        default:
                            switch (i8) {
                                // EndReached saves progress, shows the end text, forces the
                                // overlay on and removes hideControlsTask from uiHandler; break
                                // then leads to the shared return after the switch.
                                case MediaPlayer.Event.EndReached /* 265 */:
                                    playerMovieDetailActivity2.savePlaybackProgress(true);
                                    playerMovieDetailActivity2.hideLoading();
                                    ActivityPlayerMovieDetailHBinding activityPlayerMovieDetailHBinding5 = playerMovieDetailActivity2.binding;
                                    if (activityPlayerMovieDetailHBinding5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    activityPlayerMovieDetailHBinding5.tvPlayerStatus.setVisibility(0);
                                    ActivityPlayerMovieDetailHBinding activityPlayerMovieDetailHBinding6 = playerMovieDetailActivity2.binding;
                                    if (activityPlayerMovieDetailHBinding6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    activityPlayerMovieDetailHBinding6.tvPlayerStatus.setText("Finaliz\u00f3 la reproducci\u00f3n");
                                    playerMovieDetailActivity2.controlsVisible = true;
                                    ActivityPlayerMovieDetailHBinding activityPlayerMovieDetailHBinding7 = playerMovieDetailActivity2.binding;
                                    if (activityPlayerMovieDetailHBinding7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    activityPlayerMovieDetailHBinding7.controlsOverlay.setVisibility(0);
                                    playerMovieDetailActivity2.uiHandler.removeCallbacks(playerMovieDetailActivity2.hideControlsTask);
                                    break;
                                case MediaPlayer.Event.EncounteredError /* 266 */:
                                    playerMovieDetailActivity2.hideLoading();
                                    // isBuffering is the one-shot retry flag here: the first error
                                    // sets it and retries with startPlayback(true), and later
                                    // errors show the error text and a toast.
                                    if (!playerMovieDetailActivity2.isBuffering) {
                                        playerMovieDetailActivity2.isBuffering = true;
                                        ActivityPlayerMovieDetailHBinding activityPlayerMovieDetailHBinding8 = playerMovieDetailActivity2.binding;
                                        if (activityPlayerMovieDetailHBinding8 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        activityPlayerMovieDetailHBinding8.tvPlayerStatus.setVisibility(0);
                                        ActivityPlayerMovieDetailHBinding activityPlayerMovieDetailHBinding9 = playerMovieDetailActivity2.binding;
                                        if (activityPlayerMovieDetailHBinding9 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        activityPlayerMovieDetailHBinding9.tvPlayerStatus.setText("Reintentando...");
                                        playerMovieDetailActivity2.startPlayback(true);
                                        break;
                                    } else {
                                        ActivityPlayerMovieDetailHBinding activityPlayerMovieDetailHBinding10 = playerMovieDetailActivity2.binding;
                                        if (activityPlayerMovieDetailHBinding10 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        activityPlayerMovieDetailHBinding10.tvPlayerStatus.setVisibility(0);
                                        ActivityPlayerMovieDetailHBinding activityPlayerMovieDetailHBinding11 = playerMovieDetailActivity2.binding;
                                        if (activityPlayerMovieDetailHBinding11 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        activityPlayerMovieDetailHBinding11.tvPlayerStatus.setText("Error de reproducci\u00f3n");
                                        Toast.makeText(playerMovieDetailActivity2, "No se pudo reproducir la pel\u00edcula", 1).show();
                                        break;
                                    }
                                // Time and position ticks call recoverPlayback on every update.
                                case MediaPlayer.Event.TimeChanged /* 267 */:
                                case MediaPlayer.Event.PositionChanged /* 268 */:
                                    playerMovieDetailActivity2.recoverPlayback();
                                    break;
                            }
                    }
                }
                return;
            // Horizontal series re-bind: the same detach, attach and refresh sequence, ending with
            // updateVideoLayout.
            case 7:
                int i9 = com.example.iptvapp.horizontal.PlayerSeriesDetailActivity.DEFAULT_INDEX;
                com.example.iptvapp.horizontal.PlayerSeriesDetailActivity playerSeriesDetailActivity = (com.example.iptvapp.horizontal.PlayerSeriesDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(playerSeriesDetailActivity, "this$0");
                MediaPlayer mediaPlayer4 = (MediaPlayer) this.payload;
                Intrinsics.checkNotNullParameter(mediaPlayer4, "$player");
                if (playerSeriesDetailActivity.isReleased || playerSeriesDetailActivity.isFinishing() || playerSeriesDetailActivity.isDestroyed() || playerSeriesDetailActivity.mediaPlayer == null) {
                    return;
                }
                try {
                    mediaPlayer4.detachViews();
                } catch (Exception unused6) {
                }
                try {
                    ActivityPlayerSeriesDetailHBinding activityPlayerSeriesDetailHBinding = playerSeriesDetailActivity.binding;
                    if (activityPlayerSeriesDetailHBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mediaPlayer4.attachViews(activityPlayerSeriesDetailHBinding.videoLayout, null, false, false);
                } catch (Exception unused7) {
                }
                try {
                    mediaPlayer4.updateVideoSurfaces();
                } catch (Exception unused8) {
                }
                playerSeriesDetailActivity.updateVideoLayout();
                return;
            // Horizontal series handler. Like onSeriesDetailEvent it looks up a saved position on
            // Playing and moves to the next episode on EndReached; it stores lastPosition into
            // startPosition directly, posts the seek through PlaybackResumeTask kind 1, retries
            // once through playEpisode(true) with hasStarted as the flag, and refreshes progress
            // with updateProgress.
            case 8:
                int i10 = com.example.iptvapp.horizontal.PlayerSeriesDetailActivity.DEFAULT_INDEX;
                com.example.iptvapp.horizontal.PlayerSeriesDetailActivity playerSeriesDetailActivity2 = (com.example.iptvapp.horizontal.PlayerSeriesDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(playerSeriesDetailActivity2, "this$0");
                if (playerSeriesDetailActivity2.isReleased || playerSeriesDetailActivity2.isFinishing() || playerSeriesDetailActivity2.isDestroyed() || playerSeriesDetailActivity2.mediaPlayer == null) {
                    return;
                }
                MediaPlayer.Event event4 = (MediaPlayer.Event) this.payload;
                int i11 = event4.type;
                if (i11 == 274) {
                    playerSeriesDetailActivity2.hideLoader();
                    playerSeriesDetailActivity2.updateVideoLayout();
                } else {
                    switch (i11) {
                        case MediaPlayer.Event.Opening /* 258 */:
                            playerSeriesDetailActivity2.showLoader("Abriendo cap\u00edtulo...");
                            ActivityPlayerSeriesDetailHBinding activityPlayerSeriesDetailHBinding2 = playerSeriesDetailActivity2.binding;
                            if (activityPlayerSeriesDetailHBinding2 != null) {
                                activityPlayerSeriesDetailHBinding2.tvPlayerStatus.setVisibility(8);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        case MediaPlayer.Event.Buffering /* 259 */:
                            int iCoerceIn4 = RangesKt.coerceIn((int) event4.getBuffering(), 0, 100);
                            if (!playerSeriesDetailActivity2.isPlaying && iCoerceIn4 < 100) {
                                playerSeriesDetailActivity2.showLoader("Cargando...");
                            }
                            if (iCoerceIn4 >= 100 && playerSeriesDetailActivity2.isPlaying) {
                                playerSeriesDetailActivity2.hideLoader();
                                return;
                            }
                            return;
                        case MediaPlayer.Event.Playing /* 260 */:
                            playerSeriesDetailActivity2.isPlaying = true;
                            if (playerSeriesDetailActivity2.playStartedAt <= 0) {
                                playerSeriesDetailActivity2.playStartedAt = SystemClock.elapsedRealtime();
                                playerSeriesDetailActivity2.startPosition = playerSeriesDetailActivity2.lastPosition;
                            }
                            playerSeriesDetailActivity2.stopProgressUpdates();
                            playerSeriesDetailActivity2.hideLoader();
                            ActivityPlayerSeriesDetailHBinding activityPlayerSeriesDetailHBinding3 = playerSeriesDetailActivity2.binding;
                            if (activityPlayerSeriesDetailHBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityPlayerSeriesDetailHBinding3.tvPlayerStatus.setVisibility(8);
                            playerSeriesDetailActivity2.updateVideoLayout();
                            playerSeriesDetailActivity2.updateTrackButtons();
                            SharedPreferences sharedPreferences3 = playerSeriesDetailActivity2.getSharedPreferences("series_progress", 0);
                            String string3 = sharedPreferences3.getString(playerSeriesDetailActivity2.seriesCode + "_last_episode_url", "");
                            if (string3 == null) {
                                string3 = "";
                            }
                            String str3 = string3;
                            long j3 = sharedPreferences3.getLong(playerSeriesDetailActivity2.seriesCode + "_last_position", 0L);
                            // A seek is posted only for the same episode URL with a saved position
                            // above 0; otherwise only the controls are shown.
                            if (str3.equals(playerSeriesDetailActivity2.episodeUrl) && j3 > 0) {
                                ActivityPlayerSeriesDetailHBinding activityPlayerSeriesDetailHBinding4 = playerSeriesDetailActivity2.binding;
                                if (activityPlayerSeriesDetailHBinding4 != null) {
                                    activityPlayerSeriesDetailHBinding4.videoLayout.postDelayed(new PlaybackResumeTask(playerSeriesDetailActivity2, j3, 1), 1200L);
                                    playerSeriesDetailActivity2.showControls();
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            playerSeriesDetailActivity2.showControls();
                            return;
                        case MediaPlayer.Event.Paused /* 261 */:
                            playerSeriesDetailActivity2.isPlaying = false;
                            playerSeriesDetailActivity2.stopProgressUpdates();
                            playerSeriesDetailActivity2.hideLoader();
                            playerSeriesDetailActivity2.showControls();
                            return;
                        case MediaPlayer.Event.Stopped /* 262 */:
                            playerSeriesDetailActivity2.isPlaying = false;
                            playerSeriesDetailActivity2.stopProgressUpdates();
                            playerSeriesDetailActivity2.hideLoader();
                            return;
                        default:
                            switch (i11) {
                                case MediaPlayer.Event.EndReached /* 265 */:
                                    // Progress is saved before playNextEpisode(true) so the
                                    // finished episode is written first.
                                    playerSeriesDetailActivity2.saveProgress(true);
                                    playerSeriesDetailActivity2.playNextEpisode(true);
                                    return;
                                case MediaPlayer.Event.EncounteredError /* 266 */:
                                    playerSeriesDetailActivity2.hideLoader();
                                    if (!playerSeriesDetailActivity2.hasStarted) {
                                        playerSeriesDetailActivity2.hasStarted = true;
                                        ActivityPlayerSeriesDetailHBinding activityPlayerSeriesDetailHBinding5 = playerSeriesDetailActivity2.binding;
                                        if (activityPlayerSeriesDetailHBinding5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        activityPlayerSeriesDetailHBinding5.tvPlayerStatus.setVisibility(0);
                                        ActivityPlayerSeriesDetailHBinding activityPlayerSeriesDetailHBinding6 = playerSeriesDetailActivity2.binding;
                                        if (activityPlayerSeriesDetailHBinding6 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        activityPlayerSeriesDetailHBinding6.tvPlayerStatus.setText("Reintentando...");
                                        playerSeriesDetailActivity2.playEpisode(true);
                                        break;
                                    } else {
                                        ActivityPlayerSeriesDetailHBinding activityPlayerSeriesDetailHBinding7 = playerSeriesDetailActivity2.binding;
                                        if (activityPlayerSeriesDetailHBinding7 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        activityPlayerSeriesDetailHBinding7.tvPlayerStatus.setVisibility(0);
                                        ActivityPlayerSeriesDetailHBinding activityPlayerSeriesDetailHBinding8 = playerSeriesDetailActivity2.binding;
                                        if (activityPlayerSeriesDetailHBinding8 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        activityPlayerSeriesDetailHBinding8.tvPlayerStatus.setText("Error de reproducci\u00f3n");
                                        Toast.makeText(playerSeriesDetailActivity2, "No se pudo reproducir el cap\u00edtulo", 1).show();
                                        break;
                                    }
                                case MediaPlayer.Event.TimeChanged /* 267 */:
                                case MediaPlayer.Event.PositionChanged /* 268 */:
                                    playerSeriesDetailActivity2.updateProgress();
                                    break;
                            }
                    }
                }
                return;
            // Shows the speed test result on the horizontal profile screen. The busy state is
            // cleared first, so the cards come back even when the test failed; a null
            // result.element counts as failure and puts the same message in the status line and in
            // a toast.
            case 9:
                int i12 = ProfileActivity.DEFAULT_FLAG;
                ProfileActivity profileActivity = (ProfileActivity) this.target;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                Ref.ObjectRef result = (Ref.ObjectRef) this.payload;
                Intrinsics.checkNotNullParameter(result, "$result");
                if (profileActivity.isFinishing() || profileActivity.isDestroyed()) {
                    return;
                }
                profileActivity.speedTestRunning = false;
                profileActivity.setCardsEnabled(true);
                Object obj = result.element;
                if (obj == null) {
                    ActivityProfileHBinding activityProfileHBinding = profileActivity.binding;
                    if (activityProfileHBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityProfileHBinding.tvProfileStatus.setText("No se pudo medir la velocidad. Verifique su conexi\u00f3n.");
                    Toast.makeText(profileActivity, "No se pudo medir la velocidad. Verifique su conexi\u00f3n.", 1).show();
                    return;
                }
                // Both numbers use Locale.US, so the decimal separator is a dot whatever the
                // device language: 23.456 Mbps prints as "23.5", and 5,242,880 downloaded bytes
                // divided by 1024 twice print as "5.0" MB.
                String str4 = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(((SpeedTestResult) obj).mbps)}, 1));
                Object obj2 = result.element;
                Intrinsics.checkNotNull(obj2);
                String str5 = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(((SpeedTestResult) obj2).downloadedBytes / 1024.0d / 1024.0d)}, 1));
                ActivityProfileHBinding activityProfileHBinding2 = profileActivity.binding;
                if (activityProfileHBinding2 != null) {
                    activityProfileHBinding2.tvProfileStatus.setText("Internet: " + str4 + " Mbps | Prueba: " + str5 + " MB");
                    Toast.makeText(profileActivity, "Velocidad aproximada: " + str4 + " Mbps", 0).show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Horizontal-screen counterpart of downloadUpdate with the same blocking download, so
            // it must also run off the main thread. It reports failures through
            // ProfileUpdateRunnable kinds 2, 3 and 4, posts progress with DownloadProgressTask
            // kind 1 or PlaybackResumeTask kind 2, and hands the finished file to kind 11.
            case 10:
                int i13 = ProfileActivity.DEFAULT_FLAG;
                ProfileActivity profileActivity2 = (ProfileActivity) this.target;
                Intrinsics.checkNotNullParameter(profileActivity2, "this$0");
                String apkUrl = (String) this.payload;
                Intrinsics.checkNotNullParameter(apkUrl, "$apkUrl");
                try {
                    // Old downloads in the cache folder are cleared before a new one starts.
                    File file4 = new File(profileActivity2.getCacheDir(), "updates");
                    if (!file4.exists()) {
                        file4.mkdirs();
                    }
                    File[] fileArrListFiles2 = file4.listFiles();
                    if (fileArrListFiles2 != null) {
                        for (File file5 : fileArrListFiles2) {
                            try {
                                file5.delete();
                            } catch (Exception unused9) {
                            }
                        }
                    }
                    // Each attempt writes to a new timestamped name in the cleared folder, so a
                    // partial file from an earlier failure is never reused.
                    File file6 = new File(file4, "update_" + System.currentTimeMillis() + ".apk");
                    OkHttpClient okHttpClient2 = new OkHttpClient();
                    Request.Builder requestBuilder2 = new Request.Builder();
                    requestBuilder2.url(apkUrl);
                    Response responseExecute2 = okHttpClient2.newCall(requestBuilder2.build()).execute();
                    boolean downloaded2 = false;
                    try {
                        // A non-success status posts kind 2 and a missing body posts kind 3; both
                        // leave downloaded2 false, and the response is still closed below.
                        if (!responseExecute2.isSuccessful()) {
                            profileActivity2.runOnUiThread(new ProfileUpdateRunnable(profileActivity2, 2));
                        } else {
                            ResponseBody responseBody2 = responseExecute2.body();
                            if (responseBody2 == null) {
                                profileActivity2.runOnUiThread(new ProfileUpdateRunnable(profileActivity2, 3));
                            } else {
                                long jContentLength2 = responseBody2.contentLength();
                                FileOutputStream fileOutputStream2 = new FileOutputStream(file6);
                                try {
                                    InputStream inputStreamByteStream2 = responseBody2.byteStream();
                                    try {
                                        byte[] bArr2 = new byte[8192];
                                        int i14 = -1;
                                        long j4 = 0;
                                        while (true) {
                                            int i15 = inputStreamByteStream2.read(bArr2);
                                            if (i15 == -1) {
                                                break;
                                            }
                                            fileOutputStream2.write(bArr2, 0, i15);
                                            j4 += i15;
                                            if (jContentLength2 > 0) {
                                                // 52,428,800 of 104,857,600 bytes gives 50. The
                                                // multiply is done in long because 100 times the
                                                // byte count would pass Integer.MAX_VALUE once more
                                                // than 21,474,836 bytes have been read.
                                                int iCoerceIn5 = RangesKt.coerceIn((int) ((100 * j4) / jContentLength2), 0, 100);
                                                if (iCoerceIn5 != i14) {
                                                    profileActivity2.runOnUiThread(new DownloadProgressTask(iCoerceIn5, 1, profileActivity2));
                                                    i14 = iCoerceIn5;
                                                }
                                            } else {
                                                // Size unknown: report downloaded megabytes instead of a percentage.
                                                long j5 = j4 / 1048576;
                                                // With no known size each chunk posts the downloaded
                                                // megabytes, rounded down by integer division,
                                                // without filtering repeated values.
                                                profileActivity2.runOnUiThread(new PlaybackResumeTask(profileActivity2, j5, 2));
                                            }
                                        }
                                    } catch (Throwable th9) {
                                        // The input stream, the file and the response are closed
                                        // in that order, and a close failure is added as
                                        // suppressed to any exception already in flight.
                                        CloseableKt.closeFinally(inputStreamByteStream2, th9);
                                        throw th9;
                                    }
                                    CloseableKt.closeFinally(inputStreamByteStream2, null);
                                } catch (Throwable th10) {
                                    CloseableKt.closeFinally(fileOutputStream2, th10);
                                    throw th10;
                                }
                                CloseableKt.closeFinally(fileOutputStream2, null);
                                downloaded2 = true;
                            }
                        }
                    } catch (Throwable th11) {
                        CloseableKt.closeFinally(responseExecute2, th11);
                        throw th11;
                    }
                    CloseableKt.closeFinally(responseExecute2, null);
                    // Only after both streams have closed cleanly does the file become
                    // pendingUpdateFile and get posted to kind 11 for the checks and the
                    // installer.
                    if (downloaded2) {
                        profileActivity2.pendingUpdateFile = file6;
                        profileActivity2.runOnUiThread(new ActivityTask(profileActivity2, 11, file6));
                    }
                } catch (Exception unused10) {
                    // Any exception from the request, a read or the file posts kind 4; a partial
                    // file is removed by the clearing loop on the next attempt.
                    profileActivity2.runOnUiThread(new ProfileUpdateRunnable(profileActivity2, 4));
                }
                return;
            case 11:
                installHorizontalUpdate();
                return;
            // Horizontal splash counterpart of handleSplashDecision: it opens the horizontal
            // MainActivity when not blocked, and uses PlayerDialogClickListener kind 1 for the
            // button of the dialog that cannot be cancelled.
            case 12:
                int i16 = com.example.iptvapp.horizontal.SplashLoadingActivity.flag;
                com.example.iptvapp.horizontal.SplashLoadingActivity splashLoadingActivity = (com.example.iptvapp.horizontal.SplashLoadingActivity) this.target;
                Intrinsics.checkNotNullParameter(splashLoadingActivity, "this$0");
                PanelConfigResult decision = (PanelConfigResult) this.payload;
                Intrinsics.checkNotNullParameter(decision, "$decision");
                if (splashLoadingActivity.isFinishing() || splashLoadingActivity.isDestroyed()) {
                    return;
                }
                if (!(decision instanceof BlockedUpdate)) {
                    splashLoadingActivity.startActivity(new Intent(splashLoadingActivity, (Class<?>) com.example.iptvapp.horizontal.MainActivity.class));
                    splashLoadingActivity.finish();
                    return;
                }
                BlockedUpdate type2 = (BlockedUpdate) decision;
                if (splashLoadingActivity.isFinishing() || splashLoadingActivity.isDestroyed()) {
                    return;
                }
                try {
                    ActivitySplashLoadingHBinding activitySplashLoadingHBinding = splashLoadingActivity.binding;
                    if (activitySplashLoadingHBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activitySplashLoadingHBinding.tvSplashStatus.setText("Actualizacion requerida");
                    ActivitySplashLoadingHBinding activitySplashLoadingHBinding2 = splashLoadingActivity.binding;
                    if (activitySplashLoadingHBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String str6 = type2.latestVersionName;
                    activitySplashLoadingHBinding2.tvFooter.setText(StringsKt.isBlank(str6) ? " " : str6);
                    AlertDialog.Builder dialogBuilder2 = new AlertDialog.Builder(splashLoadingActivity);
                    dialogBuilder2.setCancelable(false);
                    dialogBuilder2.setTitle("Actualizacion requerida");
                    dialogBuilder2.setMessage(type2.message);
                    dialogBuilder2.setPositiveButton("Actualizar", new PlayerDialogClickListener(splashLoadingActivity, 1, type2));
                    dialogBuilder2.show();
                    return;
                } catch (Exception unused11) {
                    return;
                }
            // Re-requests channels for the horizontal splash unless navigationStarted is already
            // true, passing the ChannelsWrapper payload as the third argument to
            // ChannelCache.requestChannels; a null sessionManager throws.
            case 13:
                com.example.iptvapp.horizontal.SplashLoadingActivity splashLoadingActivity2 = (com.example.iptvapp.horizontal.SplashLoadingActivity) this.target;
                Intrinsics.checkNotNullParameter(splashLoadingActivity2, "this$0");
                ChannelsWrapper this$1 = (ChannelsWrapper) this.payload;
                Intrinsics.checkNotNullParameter(this$1, "this$1");
                if (splashLoadingActivity2.navigationStarted) {
                    return;
                }
                ChannelCache channelCache = ChannelCache.INSTANCE;
                SessionStore sessionStore2 = splashLoadingActivity2.sessionManager;
                if (sessionStore2 != null) {
                    channelCache.requestChannels(splashLoadingActivity2, sessionStore2, this$1);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                    throw null;
                }
            case 14:
                onDynamicLiveEvent();
                return;
            // Clears releasePending before the alive check, so the flag is reset even when the
            // activity is finishing; the optional callback then runs only for a live screen.
            // onDynamicLiveEvent ignores every event while releasePending is true, so this job is
            // what lets events through again.
            case 15:
                DynamicLiveCategoryActivity dynamicLiveCategoryActivity = (DynamicLiveCategoryActivity) this.target;
                Intrinsics.checkNotNullParameter(dynamicLiveCategoryActivity, "this$0");
                dynamicLiveCategoryActivity.releasePending = false;
                if (dynamicLiveCategoryActivity.isFinishing() || dynamicLiveCategoryActivity.isDestroyed()) {
                    return;
                }
                Function0 actionCallback = (Function0) this.payload;
                if (actionCallback != null) {
                    actionCallback.invoke();
                    return;
                }
                return;
            // Kinds 16 to 28 delegate to the vertical handlers above. Kind 24 runs the blocking
            // download and so must run off the main thread, while 25 is the job it posts back on
            // success.
            case 16:
                updateMainSurface();
                return;
            case 17:
                onMainPlayerEvent();
                return;
            // Vertical main-screen counterpart of kind 3: the callback runs only while the
            // activity is neither finishing nor destroyed.
            case 18:
                Activity mainActivity4 = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity4, "this$0");
                Function0 callback2 = (Function0) this.payload;
                Intrinsics.checkNotNullParameter(callback2, "$callback");
                if (mainActivity4.isFinishing() || mainActivity4.isDestroyed()) {
                    return;
                }
                callback2.invoke();
                return;
            case 19:
                onPlayerEvent();
                return;
            case 20:
                onMovieDetailEvent();
                return;
            case 21:
                reattachMovieSurface();
                return;
            case 22:
                reattachSeriesSurface();
                return;
            case 23:
                onSeriesDetailEvent();
                return;
            case 24:
                downloadUpdate();
                return;
            case 25:
                installVerticalUpdate();
                return;
            case 26:
                handleSplashDecision();
                return;
            case 27:
                retryWithCallback();
                return;
            case 28:
                onTvChannelsEvent();
                return;
            // Every kind not matched above lands here, so a new kind needs its own case or it will
            // be handled as a TvChannelsActivity release job. playerReleased is cleared before the
            // alive check, as in kind 15, and onTvChannelsEvent drops events while it is true.
            default:
                TvChannelsActivity tvChannelsActivity = (TvChannelsActivity) this.target;
                Intrinsics.checkNotNullParameter(tvChannelsActivity, "this$0");
                tvChannelsActivity.playerReleased = false;
                if (tvChannelsActivity.isFinishing() || tvChannelsActivity.isDestroyed()) {
                    return;
                }
                Function0 actionCallback2 = (Function0) this.payload;
                if (actionCallback2 != null) {
                    actionCallback2.invoke();
                    return;
                }
                return;
        }
    }
}
