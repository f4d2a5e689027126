/*
 * Runs the portrait splash screen. It animates the logo and texts, checks the stored session,
 * starts an asynchronous channel fetch and decides when to move on. onCreate sets binding,
 * sessionManager and startTime. handleChannelsResult, applyPanelTheme and storeChannelsResponse
 * read those fields and throw UninitializedPropertyAccessException if they run before onCreate has
 * set them. handleChannelsResult turns a ChannelsResponse into status texts, then either posts a
 * startup task once the 3000 ms minimum splash time is used up or posts a retry after 5000 ms. All
 * delayed work goes through one main-looper Handler, which onDestroy empties, and startNextScreen
 * uses the launched flag to hand off a single time and cancel the 30000 ms timeout.
 */
package com.example.iptvapp.vertical;

import app.callbacks.DelayedTaskRunnable;

import app.coordinator.ChannelsWrapper;

import app.core.runnables.ActivityTask;

import app.handlers.SplashConfigCallback;
import app.handlers.SplashStartupTask;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import kotlin.text.StringsKt;

import com.example.iptvapp.databinding.ActivitySplashLoadingVBinding;
import com.example.iptvapp.horizontal.utils.SessionStore;
import com.example.iptvapp.vertical.data.ChannelItem;
import com.example.iptvapp.vertical.data.ChannelsResponse;
import com.example.iptvapp.vertical.utils.ChannelsDelivery;
import com.example.iptvapp.vertical.utils.ContentCache;
import com.example.iptvapp.vertical.utils.PanelConfigManager;
import com.example.iptvapp.vertical.utils.PanelThemeApplier;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public final class SplashLoadingActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public static final int collator = 0;
    /**
     * Bound to the main looper, so every runnable posted here runs on the UI thread. It carries
     * the timeout, the retry and the delayed startup tasks, and onDestroy drops all of them at
     * once.
     */
    public final Handler handler;
    /**
     * Posted with timeoutRunnable in onCreate. startNextScreen removes that post, so the timeout
     * fires only if no hand-off happened within 30000 ms and the activity was not destroyed first.
     */
    public final long loadTimeoutMs;
    /**
     * Minimum time the splash stays up, measured from startTime. Each scheduled hand-off waits
     * only for whatever part of these 3000 ms is still left, never longer.
     */
    public final long minSplashDelayMs;
    /**
     * Delay before the repost that handleChannelsResult makes when the result failed and no cache
     * exists for the session.
     */
    public final long retryDelayMs;
    /**
     * Kept as one instance in a field so the same reference posted in onCreate can be passed to
     * removeCallbacks in startNextScreen.
     */
    public final DelayedTaskRunnable timeoutRunnable;
    /**
     * Set in onCreate. Any read before that goes through the Intrinsics checks and throws
     * UninitializedPropertyAccessException.
     */
    public ActivitySplashLoadingVBinding binding;
    /**
     * Set once by startNextScreen. After that, startNextScreen and handleChannelsResult both return at
     * once, so the next screen is started a single time.
     */
    public boolean launched;
    /**
     * Created in onCreate with this activity and 1, and guarded by the same null checks as
     * binding.
     */
    public SessionStore sessionManager;
    /**
     * Recorded in onCreate after the config request has been issued. Elapsed time for the minimum
     * splash delay is counted from this value.
     */
    public long startTime;

    /**
     * Only plain values are set here. The views and the session store need a created activity and
     * are built in onCreate.
     */
    public SplashLoadingActivity() {
        this.handler = new Handler(Looper.getMainLooper());
        this.minSplashDelayMs = 3000L;
        this.loadTimeoutMs = 30000L;
        this.retryDelayMs = 5000L;
        this.timeoutRunnable = new DelayedTaskRunnable(5, this);
    }

    /**
     * Chooses status and footer texts from the response's ok flag and z4, then schedules the next
     * step on the handler. It returns without touching the UI when the hand-off already happened
     * or the activity is finishing or destroyed, so a result that arrives late posts no new work.
     */
    public static void handleChannelsResult(SplashLoadingActivity splashLoadingActivity, ChannelsResponse channelsResponse, boolean z4, ChannelsDelivery channelsDelivery) {
        if (splashLoadingActivity.launched || splashLoadingActivity.isFinishing() || splashLoadingActivity.isDestroyed()) {
            return;
        }
        // Example: if 1200 ms have passed since startTime, the remaining delay is 3000 - 1200 =
        // 1800 ms. After 4500 ms the difference is -1500, which is raised to 0, so the task is
        // posted without delay.
        long currentTimeMillis = System.currentTimeMillis() - splashLoadingActivity.startTime;
        long j5 = splashLoadingActivity.minSplashDelayMs;
        // Wait out the rest of the minimum splash time
        long k2 = RangesKt.coerceAtLeast(j5 - currentTimeMillis, 0L);
        // Three outcomes fall through to the startup post at the end: ok with z4, ok without z4,
        // and not ok while a cache exists. Only a failed result with no cache leaves early through
        // the retry path.
        if (channelsResponse.getOk() && z4) {
            ActivitySplashLoadingVBinding activitySplashLoadingVBinding = splashLoadingActivity.binding;
            if (activitySplashLoadingVBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySplashLoadingVBinding.tvSplashStatus.setText("Abriendo con contenido listo...");
            ActivitySplashLoadingVBinding activitySplashLoadingVBinding2 = splashLoadingActivity.binding;
            if (activitySplashLoadingVBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySplashLoadingVBinding2.tvFooter.setText("Datos cargados desde cache");
        } else if (channelsResponse.getOk()) {
            ActivitySplashLoadingVBinding activitySplashLoadingVBinding3 = splashLoadingActivity.binding;
            if (activitySplashLoadingVBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySplashLoadingVBinding3.tvSplashStatus.setText("Contenido actualizado. Entrando...");
            ActivitySplashLoadingVBinding activitySplashLoadingVBinding4 = splashLoadingActivity.binding;
            if (activitySplashLoadingVBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySplashLoadingVBinding4.tvFooter.setText("Datos descargados y optimizados");
        } else {
            // Failure path. What happens next depends on whether a cache exists for the current
            // session. A missing session store throws instead.
            ContentCache contentCache = ContentCache.INSTANCE;
            SessionStore sessionStore = splashLoadingActivity.sessionManager;
            if (sessionStore != null) {
                if (ContentCache.hasCache(splashLoadingActivity, sessionStore)) {
                    ActivitySplashLoadingVBinding activitySplashLoadingVBinding5 = splashLoadingActivity.binding;
                    if (activitySplashLoadingVBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activitySplashLoadingVBinding5.tvSplashStatus.setText("Entrando con contenido guardado...");
                    ActivitySplashLoadingVBinding activitySplashLoadingVBinding6 = splashLoadingActivity.binding;
                    if (activitySplashLoadingVBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activitySplashLoadingVBinding6.tvFooter.setText("No se pudo actualizar ahora");
                } else {
                    ActivitySplashLoadingVBinding activitySplashLoadingVBinding7 = splashLoadingActivity.binding;
                    if (activitySplashLoadingVBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activitySplashLoadingVBinding7.tvSplashStatus.setText("Reintentando contenido...");
                    ActivitySplashLoadingVBinding activitySplashLoadingVBinding8 = splashLoadingActivity.binding;
                    if (activitySplashLoadingVBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activitySplashLoadingVBinding8.tvFooter.setText("Aun no hay cache lista para entrar");
                    // Reposts an ActivityTask carrying the same channelsDelivery after 5000 ms. It
                    // then returns, so this failed result schedules no startup task, and the
                    // minimum splash delay is not applied to the retry.
                    splashLoadingActivity.handler.postDelayed(new ActivityTask(splashLoadingActivity, 27, channelsDelivery), splashLoadingActivity.retryDelayMs);
                    return;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                throw null;
            }
        }
        // Posted with code 2, unlike the session branches in onCreate, which use code 1. k2 is 0
        // once 3000 ms have passed since startTime.
        splashLoadingActivity.handler.postDelayed(new SplashStartupTask(splashLoadingActivity, 2), k2);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must exist before anything else, since every later step of this method reads
        // it through the null check.
        ActivitySplashLoadingVBinding inflate = ActivitySplashLoadingVBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        setContentView(inflate.getRoot());
        // Keep the screen on while loading
        getWindow().addFlags(128);
        // Created before the session checks below, which all read it. Those checks throw if this
        // line is moved after them.
        this.sessionManager = new SessionStore(this, 1);
        // startTime is taken after this call returns, so any time spent inside getOrRefresh is not
        // counted toward the minimum splash delay.
        PanelConfigManager.INSTANCE.getOrRefresh(this, new SplashConfigCallback(this));
        this.startTime = System.currentTimeMillis();
        ActivitySplashLoadingVBinding activitySplashLoadingVBinding = this.binding;
        if (activitySplashLoadingVBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activitySplashLoadingVBinding.tvSplashTitle.setText(getString(2131755036));
        ActivitySplashLoadingVBinding activitySplashLoadingVBinding2 = this.binding;
        if (activitySplashLoadingVBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activitySplashLoadingVBinding2.tvSplashStatus.setText("Preparando contenido...");
        ActivitySplashLoadingVBinding activitySplashLoadingVBinding3 = this.binding;
        if (activitySplashLoadingVBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activitySplashLoadingVBinding3.tvFooter.setText("Cargando canales y categorías...");
        ActivitySplashLoadingVBinding activitySplashLoadingVBinding4 = this.binding;
        if (activitySplashLoadingVBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Start values for the entrance animation: the logo is invisible and scaled to 80 percent,
        // and each text and the progress bar is invisible. The animations below bring them to full
        // alpha and scale.
        activitySplashLoadingVBinding4.ivSplashLogo.setAlpha(0.0f);
        ActivitySplashLoadingVBinding activitySplashLoadingVBinding5 = this.binding;
        if (activitySplashLoadingVBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activitySplashLoadingVBinding5.ivSplashLogo.setScaleX(0.8f);
        ActivitySplashLoadingVBinding activitySplashLoadingVBinding6 = this.binding;
        if (activitySplashLoadingVBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activitySplashLoadingVBinding6.ivSplashLogo.setScaleY(0.8f);
        ActivitySplashLoadingVBinding activitySplashLoadingVBinding7 = this.binding;
        if (activitySplashLoadingVBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activitySplashLoadingVBinding7.tvSplashTitle.setAlpha(0.0f);
        ActivitySplashLoadingVBinding activitySplashLoadingVBinding8 = this.binding;
        if (activitySplashLoadingVBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activitySplashLoadingVBinding8.tvSplashStatus.setAlpha(0.0f);
        ActivitySplashLoadingVBinding activitySplashLoadingVBinding9 = this.binding;
        if (activitySplashLoadingVBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activitySplashLoadingVBinding9.progressSplash.setAlpha(0.0f);
        ActivitySplashLoadingVBinding activitySplashLoadingVBinding10 = this.binding;
        if (activitySplashLoadingVBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activitySplashLoadingVBinding10.tvFooter.setAlpha(0.0f);
        ActivitySplashLoadingVBinding activitySplashLoadingVBinding11 = this.binding;
        if (activitySplashLoadingVBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Every fade lasts 600 ms and the start delays step by 150 ms: logo at 0, then title,
        // status, progress and footer at 600 ms. So the whole sequence ends 1200 ms after start,
        // inside the 3000 ms minimum.
        activitySplashLoadingVBinding11.ivSplashLogo.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(600L).start();
        ActivitySplashLoadingVBinding activitySplashLoadingVBinding12 = this.binding;
        if (activitySplashLoadingVBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activitySplashLoadingVBinding12.tvSplashTitle.animate().alpha(1.0f).setDuration(600L).setStartDelay(150L).start();
        ActivitySplashLoadingVBinding activitySplashLoadingVBinding13 = this.binding;
        if (activitySplashLoadingVBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activitySplashLoadingVBinding13.tvSplashStatus.animate().alpha(1.0f).setDuration(600L).setStartDelay(300L).start();
        ActivitySplashLoadingVBinding activitySplashLoadingVBinding14 = this.binding;
        if (activitySplashLoadingVBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activitySplashLoadingVBinding14.progressSplash.animate().alpha(1.0f).setDuration(600L).setStartDelay(450L).start();
        ActivitySplashLoadingVBinding activitySplashLoadingVBinding15 = this.binding;
        if (activitySplashLoadingVBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activitySplashLoadingVBinding15.tvFooter.animate().alpha(1.0f).setDuration(600L).setStartDelay(600L).start();
        Handler handler = this.handler;
        // The timeout is armed before the session checks, so it is also pending in the two
        // redirect branches, where nothing in this method removes it. Only startNextScreen and
        // onDestroy take it off the handler.
        handler.postDelayed(this.timeoutRunnable, this.loadTimeoutMs);
        SessionStore sessionStore = this.sessionManager;
        if (sessionStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
        // No stored credentials: no fetch is started. Only the startup task with code 1 is
        // scheduled, after the rest of the minimum splash time.
        if (!sessionStore.hasCredentials()) {
            ActivitySplashLoadingVBinding activitySplashLoadingVBinding16 = this.binding;
            if (activitySplashLoadingVBinding16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySplashLoadingVBinding16.tvSplashStatus.setText("Redirigiendo al login...");
            ActivitySplashLoadingVBinding activitySplashLoadingVBinding17 = this.binding;
            if (activitySplashLoadingVBinding17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySplashLoadingVBinding17.tvFooter.setText("No hay sesion activa");
            long k2 = RangesKt.coerceAtLeast(this.minSplashDelayMs - (System.currentTimeMillis() - this.startTime), 0L);
            handler.postDelayed(new SplashStartupTask(this, 1), k2);
            return;
        }
        SessionStore sessionStore2 = this.sessionManager;
        if (sessionStore2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
        // An expired session is wiped. The cache is cleared while the store still holds the
        // session, then the session itself is cleared, and the same code 1 task follows without
        // any fetch.
        if (sessionStore2.isExpired()) {
            ActivitySplashLoadingVBinding activitySplashLoadingVBinding18 = this.binding;
            if (activitySplashLoadingVBinding18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySplashLoadingVBinding18.tvSplashStatus.setText("Sesion vencida...");
            ActivitySplashLoadingVBinding activitySplashLoadingVBinding19 = this.binding;
            if (activitySplashLoadingVBinding19 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySplashLoadingVBinding19.tvFooter.setText("Limpiando informacion guardada");
            ContentCache contentCache = ContentCache.INSTANCE;
            SessionStore sessionStore3 = this.sessionManager;
            if (sessionStore3 != null) {
                ContentCache.clearCache(this, sessionStore3);
                SessionStore sessionStore4 = this.sessionManager;
                if (sessionStore4 != null) {
                    sessionStore4.clearSession();
                    long k5 = RangesKt.coerceAtLeast(this.minSplashDelayMs - (System.currentTimeMillis() - this.startTime), 0L);
                    handler.postDelayed(new SplashStartupTask(this, 1), k5);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
        // Built with code 20 and this activity, and handed to fetchChannelsAsync as its third
        // argument.
        ChannelsWrapper channelsWrapper = new ChannelsWrapper(20, this);
        ContentCache contentCache2 = ContentCache.INSTANCE;
        SessionStore sessionStore5 = this.sessionManager;
        if (sessionStore5 != null) {
            // The fetch starts whether or not a cache exists; only the texts differ. With a cache,
            // the texts set earlier in this method stay on screen.
            if (!ContentCache.hasCache(this, sessionStore5)) {
                ActivitySplashLoadingVBinding activitySplashLoadingVBinding20 = this.binding;
                if (activitySplashLoadingVBinding20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activitySplashLoadingVBinding20.tvSplashStatus.setText("Actualizando contenido...");
                ActivitySplashLoadingVBinding activitySplashLoadingVBinding21 = this.binding;
                if (activitySplashLoadingVBinding21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activitySplashLoadingVBinding21.tvFooter.setText("Preparando canales, peliculas y series");
            }
            SessionStore sessionStore6 = this.sessionManager;
            if (sessionStore6 != null) {
                contentCache2.fetchChannelsAsync(this, sessionStore6, channelsWrapper);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
    }

    /**
     * Applies the panel theme of the "splash_loading" screen; SplashConfigCallback calls it when the
     * panel config arrives.
     */
    public final void applyPanelTheme() {
        // applyScreen gets the root, background, title and logo views, so this must run after
        // onCreate has set binding. An empty map is passed as the last argument.
        ActivitySplashLoadingVBinding splashBinding = this.binding;
        if (splashBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PanelThemeApplier.INSTANCE.applyScreen(this, "splash_loading", splashBinding.getRoot(), splashBinding.ivSplashBackground,
                splashBinding.tvSplashTitle, splashBinding.ivSplashLogo, MapsKt.emptyMap());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable and message of this handler: the timeout,
        // any retry and any startup task not yet run. None of them then runs after destruction.
        this.handler.removeCallbacksAndMessages(null);
    }

    // Stores account info, content counts and, if none is set yet, the first playable live channel
    public final void storeChannelsResponse(ChannelsResponse channelsResponse) {
        // A failed or empty response changes nothing in the session store. Account data, content
        // counts and the last channel all stay as they were.
        if (!channelsResponse.getOk() || channelsResponse.getChannels().isEmpty()) {
            return;
        }
        int liveCount = 0;
        ChannelItem firstLive = null;
        int movieCount = 0;
        int seriesCount = 0;
        // Example: items typed LIVE with a url, live with a blank url, and Movie give liveCount 1
        // and movieCount 1. The blank-url live item matches neither movie nor series, so it is
        // counted nowhere. firstLive is the earliest qualifying item in list order.
        for (ChannelItem channelItem : channelsResponse.getChannels()) {
            // Type is matched ignoring case. A live item counts only when its url is not blank.
            // Items of any other type are not counted at all.
            if (StringsKt.equals(channelItem.getType(), "live", true) && !StringsKt.isBlank(channelItem.getUrl())) {
                liveCount++;
                if (firstLive == null) {
                    firstLive = channelItem;
                }
            } else if (StringsKt.equals(channelItem.getType(), "movie", true)) {
                movieCount++;
            } else if (StringsKt.equals(channelItem.getType(), "series", true)) {
                seriesCount++;
            }
        }
        SessionStore sessionStore = this.sessionManager;
        if (sessionStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
        String expires = channelsResponse.getExpires();
        // Status, expiry and active and maximum connections come straight from the response and
        // are written before the counts.
        sessionStore.updateAccount(channelsResponse.getStatus(), expires, channelsResponse.getActiveConnections(), channelsResponse.getMaxConnections());
        SessionStore sessionStore2 = this.sessionManager;
        if (sessionStore2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
        // Counts are saved even when one of them is 0, so a response with no series overwrites an
        // earlier series count.
        sessionStore2.saveContentCounts(liveCount, movieCount, seriesCount);
        SessionStore sessionStore3 = this.sessionManager;
        if (sessionStore3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
        // A last channel is written only when the stored url is blank, so an existing
        // choice is left in place. Nothing is written if no live item qualified.
        if (StringsKt.isBlank(sessionStore3.getLastChannelUrl()) && firstLive != null) {
            SessionStore sessionStore4 = this.sessionManager;
            if (sessionStore4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                throw null;
            }
            sessionStore4.saveLastChannel(firstLive.getName(), firstLive.getUrl(), firstLive.getChannel(), firstLive.getGroup());
        }
    }

    public final void startNextScreen() {
        if (this.launched) {
            return;
        }
        // Set before the timeout is removed and the thread is started, so a call made while this
        // one is still running also returns at once.
        this.launched = true;
        // Removes the pending timeout so it cannot fire after the hand-off has begun.
        this.handler.removeCallbacks(this.timeoutRunnable);
        // SplashStartupTask with code 0 runs on a new Thread rather than on the handler, so that
        // task runs off the UI thread.
        new Thread(new SplashStartupTask(this, 0)).start();
    }
}
