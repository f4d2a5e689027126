/*
 * Shows the live channels of one category, with a search box and an embedded LibVLC mini player.
 * onCreate reads the category extras, sends users without a valid session to login, builds the
 * adapter and click wiring, applies the panel theme and starts an async channel fetch;
 * filterChannels then copies the search-matched subset of channels into the adapter. Playback goes
 * through playChannel, which builds the player lazily, while schedulePlay defers it through
 * playRunnable on mainHandler. releasePlayer tears the player down, and navigate launches the next
 * screen only after that release. The isResumed, isNavigating and releasePending flags, toggled by
 * the lifecycle methods, decide whether playback may start.
 */
package com.example.iptvapp.vertical;

import app.coordinator.ChannelsWrapper;

import app.focus.FocusPostRunnable;

import kotlin.collections.CollectionsKt;

import app.callbacks.CallbackRunnable;
import app.callbacks.PlayerEventListener;
import app.callbacks.TextChangeListener;

import kotlin.jvm.functions.Function0;
import app.handlers.DynamicLiveActions;
import app.handlers.DynamicLiveCategoryClickListener;
import app.handlers.ActivityLaunchTask;
import app.handlers.PanelConfigCallback;
import app.handlers.PlayerReleaseTask;

import app.adapters.ChannelAdapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.text.StringsKt;

import com.example.iptvapp.databinding.ActivityTvChannelsVBinding;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.horizontal.utils.SessionStore;
import com.example.iptvapp.vertical.data.ChannelItem;
import com.example.iptvapp.vertical.utils.ContentCache;
import com.example.iptvapp.vertical.utils.ErrorMessageSanitizer;
import com.example.iptvapp.vertical.utils.PanelAppConfigResponse;
import com.example.iptvapp.vertical.utils.PanelConfigManager;
import com.example.iptvapp.vertical.utils.PanelScreen;
import com.example.iptvapp.vertical.utils.PanelThemeApplier;
import com.example.iptvapp.vertical.utils.SecureAppHelper;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.text.Regex;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import kotlin.collections.MapsKt;
import kotlin.Pair;

/**
 * Single-category live TV screen; all state lives in the public fields below and is read and
 * written on the main thread, except the native teardown that releasePlayer hands to the executor.
 */
public final class DynamicLiveCategoryActivity extends AppCompatActivity {

    /**
     * View binding inflated in onCreate; every access checks it for null and throws an
     * uninitialized-property exception instead of dereferencing.
     */
    public ActivityTvChannelsVBinding binding;
    public SessionStore sessionManager;
    public ChannelPreferences favoritesManager;
    public ChannelPreferences parentalControlManager;
    /**
     * Stays null when onCreate leaves early for login, which is why filterChannels checks it
     * first.
     */
    public ChannelAdapter channelAdapter;
    /**
     * Full, unfiltered channel list for the category; filterChannels never changes it and only
     * copies matches into the adapter.
     */
    public List<ChannelItem> channels;
    /**
     * The LibVLC instance and its player are created together in playChannel and cleared together
     * in releasePlayer, so both are either set or null.
     */
    public LibVLC vlc;
    public MediaPlayer mediaPlayer;
    /**
     * Last channel shown or requested; onResume replays it, so a request made while the screen was
     * not ready is kept here.
     */
    public ChannelItem currentChannel;
    /**
     * True only between onResume and the next onPause, onStop or onDestroy; a false value blocks
     * playChannel.
     */
    public boolean isResumed;
    /**
     * Set by navigate so a second navigation or any new playback is refused; onResume clears it
     * when the user comes back.
     */
    public boolean isNavigating;
    /**
     * Sticky replay request: schedulePlay only ORs into it and never clears it itself.
     */
    public boolean pendingReplay;
    public boolean releasePending;
    /**
     * Wall-clock time of the last successful play() start, used to drop repeated forced reloads of
     * the same URL.
     */
    public long lastPlayStartMillis;
    /**
     * Restarts at 0 each time playChannel sees a URL different from retryUrl.
     */
    public int retryCount;
    public String categoryName;
    public String screenTitle;
    public String buttonKey;

    /**
     * Fields declared at the end of the class (mainHandler, playingUrl, retryUrl, executor,
     * playRunnable) are set up here as well. The single-thread executor runs async releases one at
     * a time, in the order they were submitted.
     */
    public DynamicLiveCategoryActivity() {
        channels = new ArrayList();
        categoryName = "";
        screenTitle = "";
        buttonKey = "";
        mainHandler = new Handler(Looper.getMainLooper());
        playingUrl = "";
        retryUrl = "";
        executor = Executors.newSingleThreadExecutor();
        playRunnable = new FocusPostRunnable(2, this);
    }

    /**
     * Releases the player and its LibVLC instance, asynchronously on the executor when async is
     * true. The fields are cleared right away, so later code sees no player even while the native
     * teardown is still running. releasePending marks that window; the release's completion post
     * clears it, as does playChannel when it builds a new player.
     */
    public final void releasePlayer(boolean async, Function0 actionCallback) {
        // A release already ran and left nothing to free, so no second teardown starts; any
        // callback is passed to a runnable posted 120 ms later instead.
        if (this.releasePending && this.mediaPlayer == null && this.vlc == null) {
            if (actionCallback != null) {
                this.mainHandler.postDelayed(new app.handlers.CallbackRunnable(this, async, actionCallback, 0), 120L);
                return;
            }
            return;
        }
        // The references are taken into locals and the fields cleared before any teardown, so
        // callers see no player right away and playChannel's sameUrl check fails, because
        // playingUrl is empty.
        this.releasePending = true;
        MediaPlayer mediaPlayer = this.mediaPlayer;
        LibVLC libVLC = this.vlc;
        this.mediaPlayer = null;
        this.vlc = null;
        this.playingUrl = "";
        // The listener is removed first so that events from the dying player no longer reach the
        // activity; failures here and in detachViews are ignored so the release still goes ahead.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setEventListener(null);
            } catch (Exception ignored) {
            }
        }
        if (mediaPlayer != null) {
            try {
                mediaPlayer.detachViews();
            } catch (Exception ignored) {
            }
        }
        // The task owns the captured player and LibVLC instance, which may be null, plus the
        // caller's callback.
        PlayerReleaseTask releaseTask = new PlayerReleaseTask(mediaPlayer, libVLC, this, actionCallback, 0);
        // If execute throws, for example because the executor was shut down, control falls through
        // to the synchronous invoke below, so the teardown still happens.
        if (async) {
            try {
                this.executor.execute(new CallbackRunnable(releaseTask, 1));
                return;
            } catch (Exception ignored) {
            }
        }
        releaseTask.invoke();
    }

    // Bits 2 and 4 of defaultsMask reset the matching flag to false.
    public static void navigate(DynamicLiveCategoryActivity activity, Intent intent, boolean finishCurrent, boolean clearTask, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            finishCurrent = false;
        }
        if ((defaultsMask & 4) != 0) {
            clearTask = false;
        }
        // Only the first navigation goes ahead; later calls return until onResume resets
        // isNavigating or the activity is gone.
        if (activity.isNavigating || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.isNavigating = true;
        // Clears every pending post, playRunnable included, so no playback starts while the player
        // is being released for the transition.
        activity.mainHandler.removeCallbacksAndMessages(null);
        // The intent is started only through the release callback, so the next screen opens after
        // the player is let go. Example: onCreate passes finishCurrent=false, clearTask=true, mask
        // 2; bit 2 forces finishCurrent to false and clearTask stays true.
        activity.releasePlayer(true, new ActivityLaunchTask(activity, intent, clearTask, finishCurrent, 0));
    }

    /** Name under which DynamicLiveCategoryClickListener calls navigate; same arguments and mask. */
    public static void launchAfterRelease$default(DynamicLiveCategoryActivity activity, Intent intent, boolean finishCurrent, boolean clearTask, int defaultsMask) {
        navigate(activity, intent, finishCurrent, clearTask, defaultsMask);
    }

    /**
     * Playback is allowed only while resumed, not navigating, and not finishing or destroyed.
     */
    public final boolean isReadyToPlay() {
        return this.isResumed && !this.isNavigating && !isFinishing() && !isDestroyed();
    }

    public final void playChannel(ChannelItem channelItem, boolean forceReload) {
        // A blank URL is ignored outright, and currentChannel is not updated either.
        if (StringsKt.isBlank(channelItem.getUrl())) {
            return;
        }
        // When not ready, the channel is only remembered; onResume later schedules it.
        if (!isReadyToPlay()) {
            this.currentChannel = channelItem;
            return;
        }
        // A teardown is still running, so the play is retried through schedulePlay 700 ms later
        // with the replay flag set.
        if (this.releasePending) {
            schedulePlay(channelItem, 700L, true);
            return;
        }
        long now = System.currentTimeMillis();
        // Both values are taken before a player is built, so a freshly built player counts as
        // hadPlayer=false and always loads the media.
        boolean sameUrl = Intrinsics.areEqual(this.playingUrl, channelItem.getUrl());
        boolean hadPlayer = this.mediaPlayer != null;
        if (isReadyToPlay() && (this.vlc == null || this.mediaPlayer == null)) {
            this.releasePending = false;
            // Instance-wide options set network, live and file caching to 500 ms, enable HTTP
            // reconnect and let late frames be dropped or skipped.
            LibVLC vlc = new LibVLC(this, CollectionsKt.arrayListOf(new String[]{"--network-caching=500", "--live-caching=500", "--file-caching=500", "--http-reconnect", "--no-video-title-show", "--drop-late-frames", "--skip-frames", "--avcodec-skip-frame=nonref", "--avcodec-skiploopfilter=nonref"}));
            this.vlc = vlc;
            MediaPlayer mediaPlayer = new MediaPlayer(vlc);
            try {
                ActivityTvChannelsVBinding videoBinding = this.binding;
                if (videoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                // A failed attach is ignored; the player is still kept and plays without a
                // surface.
                mediaPlayer.attachViews(videoBinding.miniPlayerVideoLayout, null, false, false);
            } catch (Exception ignored) {
            }
            mediaPlayer.setEventListener(new PlayerEventListener(4, this));
            this.mediaPlayer = mediaPlayer;
        }
        // The title bar and the saved last channel are updated before the duplicate checks, so
        // even a repeat request that plays nothing refreshes both.
        showMiniPlayerInfo(channelItem, "Reproduciendo");
        SessionStore sessionStore = this.sessionManager;
        if (sessionStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
        }
        sessionStore.saveLastChannel(channelItem.getName(), channelItem.getUrl(), channelItem.getChannel(), channelItem.getGroup());
        // Same URL on a live player without force: only the video surfaces are refreshed, and the
        // stream is not restarted.
        if (sameUrl && hadPlayer && !forceReload) {
            try {
                MediaPlayer currentPlayer = this.mediaPlayer;
                if (currentPlayer != null) {
                    currentPlayer.updateVideoSurfaces();
                    return;
                }
                return;
            } catch (Exception ignored) {
                return;
            }
        }
        // A forced reload of the same URL is dropped within 1200 ms of the last start. Example:
        // started at t=10000, forced at 10800 gives 800 < 1200 and returns; at 11300 it reloads.
        if (sameUrl && hadPlayer && now - this.lastPlayStartMillis < 1200) {
            return;
        }
        if (!Intrinsics.areEqual(channelItem.getUrl(), this.retryUrl)) {
            this.retryUrl = channelItem.getUrl();
            this.retryCount = 0;
        }
        // These guards return quietly when either half of the player is missing at this point.
        MediaPlayer player = this.mediaPlayer;
        if (player == null) {
            return;
        }
        LibVLC libVLC = this.vlc;
        if (libVLC == null) {
            return;
        }
        try {
            // Per-media options repeat the caching values and turn off hardware decoding, forcing
            // the avcodec software decoder with subtitles disabled.
            Media media = new Media(libVLC, Uri.parse(channelItem.getUrl()));
            media.setHWDecoderEnabled(false, false);
            media.addOption(":codec=avcodec");
            media.addOption(":network-caching=500");
            media.addOption(":live-caching=500");
            media.addOption(":file-caching=500");
            media.addOption(":http-reconnect=true");
            media.addOption(":no-video-title-show");
            media.addOption(":no-spu");
            media.addOption(":drop-late-frames");
            media.addOption(":skip-frames");
            // The old stream is stopped before the new media is set; the local Media reference is
            // released once the player has been given it.
            player.stop();
            player.setMedia(media);
            media.release();
            // Stream 3 is the music stream. If it is muted, it is raised to a third of its
            // maximum, at least 1. Example: max 15 gives 5; max 2 gives 2/3 = 0, raised to 1.
            Object systemService = getSystemService("audio");
            AudioManager audioManager = systemService instanceof AudioManager ? (AudioManager) systemService : null;
            if (audioManager != null) {
                int maxVolume = Math.max(1, audioManager.getStreamMaxVolume(3));
                if (audioManager.getStreamVolume(3) <= 0) {
                    audioManager.setStreamVolume(3, Math.max(1, maxVolume / 3), 8);
                }
            }
            player.setVolume(100);
            player.play();
            // playingUrl and lastPlayStartMillis change only after play() returns without
            // throwing, so a failed start does not count for the duplicate checks.
            this.playingUrl = channelItem.getUrl();
            this.lastPlayStartMillis = now;
        } catch (Exception e) {
            ActivityTvChannelsVBinding statusBinding = this.binding;
            if (statusBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            statusBinding.tvMiniPlayerStatus.setText("No se pudo reproducir");
        }
    }

    public final void schedulePlay(ChannelItem channelItem, long delayMillis, boolean replay) {
        this.currentChannel = channelItem;
        // OR-ing keeps an earlier replay request alive if a later call passes false.
        this.pendingReplay = this.pendingReplay || replay;
        // The earlier pending post is removed first, so only the latest request fires, after its
        // own delay.
        this.mainHandler.removeCallbacks(this.playRunnable);
        // When not ready nothing is posted; currentChannel still holds the channel for onResume.
        if (isReadyToPlay()) {
            this.mainHandler.postDelayed(this.playRunnable, delayMillis);
        }
    }

    /**
     * Also makes the channel current, so the UI text and currentChannel never disagree.
     */
    public final void showMiniPlayerInfo(ChannelItem channelItem, String str) {
        this.currentChannel = channelItem;
        ActivityTvChannelsVBinding titleBinding = this.binding;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TextView titleView = titleBinding.tvMiniPlayerTitle;
        String name = channelItem.getName();
        // Blank names and groups fall back to fixed placeholder texts.
        titleView.setText(StringsKt.isBlank(name) ? "Canal" : name);
        ActivityTvChannelsVBinding metaBinding = this.binding;
        if (metaBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TextView metaView = metaBinding.tvMiniPlayerMeta;
        String group = channelItem.getGroup();
        metaView.setText(StringsKt.isBlank(group) ? "Toca para pantalla completa" : group);
        ActivityTvChannelsVBinding statusBinding = this.binding;
        if (statusBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        statusBinding.tvMiniPlayerStatus.setText(str);
    }

    public final void filterChannels() {
        // onCreate returns before the adapter exists when it sends the user to login.
        if (this.channelAdapter == null) {
            return;
        }
        List filtered;
        ActivityTvChannelsVBinding searchBinding = this.binding;
        if (searchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        Editable text = searchBinding.etSearch.getText();
        String query = text != null ? text.toString() : null;
        // A null editor text is treated as empty, and surrounding spaces are ignored.
        String trimmedQuery = StringsKt.trim(query == null ? "" : query).toString();
        // A blank query shows the whole list; the adapter then receives the same channels list as
        // its source for addAll.
        if (StringsKt.isBlank(trimmedQuery)) {
            filtered = this.channels;
        } else {
            List list = this.channels;
            filtered = new ArrayList();
            for (Object obj : list) {
                ChannelItem channelItem = (ChannelItem) obj;
                // Case-insensitive substring match on the name or the channel field. Example:
                // query "news" keeps a channel named "CNN News".
                if (StringsKt.contains(channelItem.getName(), trimmedQuery, true) || StringsKt.contains(channelItem.getChannel(), trimmedQuery, true)) {
                    filtered.add(obj);
                }
            }
        }
        ChannelAdapter channelAdapter = this.channelAdapter;
        if (channelAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("channelAdapter");
        }
        Intrinsics.checkNotNullParameter(filtered, "newItems");
        // The adapter's own list is emptied and refilled in place, then refresh redraws it.
        ArrayList items = channelAdapter.items;
        items.clear();
        items.addAll(filtered);
        channelAdapter.refresh();
        ActivityTvChannelsVBinding statusBinding = this.binding;
        if (statusBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // A blank category name shows a fixed notice instead of the count, even when channels are
        // listed.
        statusBinding.tvStatus.setText(StringsKt.isBlank(this.categoryName) ? "Categoria no configurada" : "Resultados: " + filtered.size());
    }

    public static String normalizeCategory(String str) {
        // Keeps the text after the first " - " and then after the first bullet. Example: "ES -
        // Deportes • Futbol  HD" becomes " Futbol  HD", is trimmed to "Futbol  HD", lowercased,
        // and has its spaces collapsed to "futbol hd".
        String stripped = StringsKt.trim(StringsKt.substringAfter(StringsKt.substringAfter(ErrorMessageSanitizer.repairMojibake(str), " - ", str), "\u2022", str)).toString();
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String lowerCase = stripped.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        Pattern whitespacePattern = Pattern.compile("\\s+");
        Intrinsics.checkNotNullExpressionValue(whitespacePattern, "compile(...)");
        String collapsed = whitespacePattern.matcher(lowerCase).replaceAll(" ");
        Intrinsics.checkNotNullExpressionValue(collapsed, "replaceAll(...)");
        return collapsed;
    }

    public final void applyScreenConfig() {
        String key = buttonKey;
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        String lowerCase = key.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        Pattern invalidCharsPattern = Pattern.compile("[^a-z0-9_]");
        Intrinsics.checkNotNullExpressionValue(invalidCharsPattern, "compile(...)");
        // The key is lowercased and every character outside a-z, 0-9 and underscore becomes an
        // underscore. Example: "Sports HD!" gives "sports_hd_", trimmed to "sports_hd" and cut to
        // at most 56 characters.
        String sanitizedKey = invalidCharsPattern.matcher(lowerCase).replaceAll("_");
        Intrinsics.checkNotNullExpressionValue(sanitizedKey, "replaceAll(...)");
        String keySuffix = StringsKt.take(StringsKt.trim(sanitizedKey, '_'), 56);
        String screenKey = "dynamic_live_category";
        // A button-specific screen is used only when the cached panel config defines it.
        if (!StringsKt.isBlank(keySuffix)) {
            String candidateKey = "dynamic_live_category_".concat(keySuffix);
            PanelAppConfigResponse cached = PanelConfigManager.INSTANCE.getCached(this);
            if (cached != null) {
                Map<String, PanelScreen> screens = cached.getScreens();
                if (screens != null && screens.containsKey(candidateKey)) {
                    screenKey = candidateKey;
                }
            }
        }
        PanelThemeApplier panelThemeApplier = PanelThemeApplier.INSTANCE;
        ActivityTvChannelsVBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        LinearLayout root = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ActivityTvChannelsVBinding themeBinding = this.binding;
        if (themeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Applies the chosen screen's theme to the root and the title, with the back button mapped
        // under the "back" key.
        panelThemeApplier.applyScreen(this, screenKey, root, null, themeBinding.tvScreenTitle, null, MapsKt.mapOf(new Pair("back", themeBinding.btnBack)));
        // The cache is read again here, and the title comes from whichever screen key was chosen
        // above.
        PanelAppConfigResponse cachedConfig = PanelConfigManager.INSTANCE.getCached(this);
        Map<String, PanelScreen> cachedScreens = cachedConfig != null ? cachedConfig.getScreens() : null;
        PanelScreen panelScreen = cachedScreens != null ? cachedScreens.get(screenKey) : null;
        String title = panelScreen != null ? panelScreen.getTitle() : null;
        if (title == null) {
            title = "";
        }
        String trimmedTitle = StringsKt.trim(title).toString();
        ActivityTvChannelsVBinding visibilityBinding = this.binding;
        if (visibilityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The title view is hidden (8 is GONE), but its text is still set below.
        visibilityBinding.tvScreenTitle.setVisibility(8);
        ActivityTvChannelsVBinding titleBinding = this.binding;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        Regex sanitizerPattern = ErrorMessageSanitizer.urlPattern;
        // Title fallback order: the panel screen title, then screenTitle, then categoryName;
        // mojibake repair is applied to whichever one wins.
        titleBinding.tvScreenTitle.setText(ErrorMessageSanitizer.repairMojibake(StringsKt.isBlank(trimmedTitle) ? StringsKt.isBlank(this.screenTitle) ? this.categoryName : this.screenTitle : trimmedTitle));
        ActivityTvChannelsVBinding hintBinding = this.binding;
        if (hintBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        hintBinding.etSearch.setHint("Buscar en " + this.categoryName);
        ActivityTvChannelsVBinding textColorBinding = this.binding;
        if (textColorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // -1 is opaque white as an ARGB int.
        textColorBinding.etSearch.setTextColor(-1);
        ActivityTvChannelsVBinding hintColorBinding = this.binding;
        if (hintColorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        hintColorBinding.etSearch.setHintTextColor(android.graphics.Color.parseColor("#94A3B8"));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityTvChannelsVBinding inflatedBinding = ActivityTvChannelsVBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        this.binding = inflatedBinding;
        setContentView(inflatedBinding.getRoot());
        // 128 is the window's keep-screen-on flag, so the screen stays lit while channels play.
        getWindow().addFlags(128);
        this.sessionManager = new SessionStore(this, 1);
        this.favoritesManager = new ChannelPreferences(this, 2);
        this.parentalControlManager = new ChannelPreferences(this, 3);
        String categoryExtra = getIntent().getStringExtra("category_name");
        if (categoryExtra == null) {
            categoryExtra = "";
        }
        // All three extras default to empty when missing, and screenTitle falls back to the
        // category name, so applyScreenConfig always has a title to use.
        this.categoryName = StringsKt.trim(categoryExtra).toString();
        String screenTitleExtra = getIntent().getStringExtra("screen_title");
        if (screenTitleExtra == null) {
            screenTitleExtra = "";
        }
        if (StringsKt.isBlank(screenTitleExtra)) {
            screenTitleExtra = this.categoryName;
        }
        this.screenTitle = screenTitleExtra;
        String buttonKeyExtra = getIntent().getStringExtra("button_key");
        if (buttonKeyExtra == null) {
            buttonKeyExtra = "";
        }
        this.buttonKey = StringsKt.trim(buttonKeyExtra).toString();
        SessionStore sessionStore = this.sessionManager;
        if (sessionStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
        }
        // Without stored credentials the user goes to login with clearTask set, and onCreate
        // returns before the adapter and listeners exist.
        if (!sessionStore.hasCredentials()) {
            navigate(this, new Intent(this, LoginActivity.class), false, true, 2);
            return;
        }
        SessionStore expirySession = this.sessionManager;
        if (expirySession == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
        }
        // An expired account also clears the stored session before going to login, so the next
        // launch does not pass the credentials check.
        if (expirySession.isExpired()) {
            Toast.makeText(this, "Su cuenta esta vencida", 1).show();
            SessionStore clearingSession = this.sessionManager;
            if (clearingSession == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            }
            clearingSession.clearSession();
            navigate(this, new Intent(this, LoginActivity.class), false, true, 2);
            return;
        }
        ChannelPreferences favorites = this.favoritesManager;
        if (favorites == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favoritesManager");
        }
        ChannelPreferences parentalControl = this.parentalControlManager;
        if (parentalControl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
        }
        // The three DynamicLiveActions instances (indexes 0 to 2) are the adapter's item
        // callbacks; index 3 is used later for search.
        this.channelAdapter = new ChannelAdapter(favorites, parentalControl, new DynamicLiveActions(this, 0), new DynamicLiveActions(this, 1), new DynamicLiveActions(this, 2));
        ActivityTvChannelsVBinding sidePanelBinding = this.binding;
        if (sidePanelBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The side panel is shown (0 is VISIBLE) while the category list, the favorites filter and
        // its parent are hidden, because this screen shows the single category from the intent.
        sidePanelBinding.sideFilterPanel.setVisibility(0);
        ActivityTvChannelsVBinding splitBinding = this.binding;
        if (splitBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        View topSplitPanel = splitBinding.topSplitPanel;
        ViewGroup.LayoutParams layoutParams = topSplitPanel.getLayoutParams();
        // 218 dp is converted to pixels. Example: density 2.0 gives 436 px.
        layoutParams.height = (int) (218 * getResources().getDisplayMetrics().density);
        topSplitPanel.setLayoutParams(layoutParams);
        ActivityTvChannelsVBinding filterBinding = this.binding;
        if (filterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ViewParent parent = filterBinding.btnFavoritesFilter.getParent();
        View filterParent = parent instanceof View ? (View) parent : null;
        if (filterParent != null) {
            filterParent.setVisibility(8);
        }
        ActivityTvChannelsVBinding categoriesBinding = this.binding;
        if (categoriesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        categoriesBinding.recyclerCategories.setVisibility(8);
        ActivityTvChannelsVBinding favoritesBinding = this.binding;
        if (favoritesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        favoritesBinding.btnFavoritesFilter.setVisibility(8);
        ActivityTvChannelsVBinding contentBinding = this.binding;
        if (contentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ViewGroup.LayoutParams contentLayoutParams = contentBinding.channelsContentPanel.getLayoutParams();
        LinearLayout.LayoutParams contentMarginParams = contentLayoutParams instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) contentLayoutParams : null;
        if (contentMarginParams != null) {
            // The start margin is removed so the channel list fills the width freed by the hidden
            // side elements.
            contentMarginParams.setMarginStart(0);
            ActivityTvChannelsVBinding contentUpdateBinding = this.binding;
            if (contentUpdateBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            contentUpdateBinding.channelsContentPanel.setLayoutParams(contentMarginParams);
        }
        ActivityTvChannelsVBinding layoutManagerBinding = this.binding;
        if (layoutManagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // A one-column grid with fixed size, no item animations and 20 cached item views.
        layoutManagerBinding.recyclerChannels.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(this, 1));
        ActivityTvChannelsVBinding fixedSizeBinding = this.binding;
        if (fixedSizeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        fixedSizeBinding.recyclerChannels.setHasFixedSize(true);
        ActivityTvChannelsVBinding animatorBinding = this.binding;
        if (animatorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        animatorBinding.recyclerChannels.setItemAnimator(null);
        ActivityTvChannelsVBinding cacheSizeBinding = this.binding;
        if (cacheSizeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        cacheSizeBinding.recyclerChannels.setItemViewCacheSize(20);
        ActivityTvChannelsVBinding adapterBinding = this.binding;
        if (adapterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        androidx.recyclerview.widget.RecyclerView recyclerView = adapterBinding.recyclerChannels;
        ChannelAdapter channelAdapter = this.channelAdapter;
        if (channelAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("channelAdapter");
        }
        recyclerView.setAdapter(channelAdapter);
        ActivityTvChannelsVBinding backBinding = this.binding;
        if (backBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Each DynamicLiveCategoryClickListener index selects the action for its view: 3 back, 5
        // to 7 and 0 to 2 the bottom navigation items, 4 the mini player.
        backBinding.btnBack.setOnClickListener(new DynamicLiveCategoryClickListener(this, 3));
        ActivityTvChannelsVBinding navHomeBinding = this.binding;
        if (navHomeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TextView navHome = navHomeBinding.navHome;
        Intrinsics.checkNotNullExpressionValue(navHome, "navHome");
        ActivityTvChannelsVBinding navTvBinding = this.binding;
        if (navTvBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TextView navTv = navTvBinding.navTv;
        Intrinsics.checkNotNullExpressionValue(navTv, "navTv");
        ActivityTvChannelsVBinding navMoviesBinding = this.binding;
        if (navMoviesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TextView navMovies = navMoviesBinding.navMovies;
        Intrinsics.checkNotNullExpressionValue(navMovies, "navMovies");
        ActivityTvChannelsVBinding navSeriesBinding = this.binding;
        if (navSeriesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TextView navSeries = navSeriesBinding.navSeries;
        Intrinsics.checkNotNullExpressionValue(navSeries, "navSeries");
        ActivityTvChannelsVBinding navContinueBinding = this.binding;
        if (navContinueBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TextView navContinue = navContinueBinding.navContinue;
        Intrinsics.checkNotNullExpressionValue(navContinue, "navContinue");
        ActivityTvChannelsVBinding navProfileBinding = this.binding;
        if (navProfileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TextView navProfile = navProfileBinding.navProfile;
        Intrinsics.checkNotNullExpressionValue(navProfile, "navProfile");
        SecureAppHelper.applyBottomNavTheme(this, navHome, navTv, navMovies, navSeries, navContinue, navProfile);
        ActivityTvChannelsVBinding homeClickBinding = this.binding;
        if (homeClickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        homeClickBinding.navHome.setOnClickListener(new DynamicLiveCategoryClickListener(this, 5));
        ActivityTvChannelsVBinding tvClickBinding = this.binding;
        if (tvClickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        tvClickBinding.navTv.setOnClickListener(new DynamicLiveCategoryClickListener(this, 6));
        ActivityTvChannelsVBinding moviesClickBinding = this.binding;
        if (moviesClickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        moviesClickBinding.navMovies.setOnClickListener(new DynamicLiveCategoryClickListener(this, 7));
        ActivityTvChannelsVBinding seriesClickBinding = this.binding;
        if (seriesClickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        seriesClickBinding.navSeries.setOnClickListener(new DynamicLiveCategoryClickListener(this, 0));
        ActivityTvChannelsVBinding continueClickBinding = this.binding;
        if (continueClickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        continueClickBinding.navContinue.setOnClickListener(new DynamicLiveCategoryClickListener(this, 1));
        ActivityTvChannelsVBinding profileClickBinding = this.binding;
        if (profileClickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        profileClickBinding.navProfile.setOnClickListener(new DynamicLiveCategoryClickListener(this, 2));
        ActivityTvChannelsVBinding searchBinding = this.binding;
        if (searchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TextView etSearch = searchBinding.etSearch;
        DynamicLiveActions searchCallback = new DynamicLiveActions(this, 3);
        // Every text change in the search box goes to DynamicLiveActions index 3.
        etSearch.addTextChangedListener(new TextChangeListener(searchCallback, 1));
        ActivityTvChannelsVBinding miniPlayerBinding = this.binding;
        if (miniPlayerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        miniPlayerBinding.miniPlayerContainer.setOnClickListener(new DynamicLiveCategoryClickListener(this, 4));
        // The theme is applied first from whatever config is cached, then the cache is refreshed
        // asynchronously with a callback on this activity.
        applyScreenConfig();
        PanelConfigManager.INSTANCE.refreshAsync(this, new PanelConfigCallback(this), true);
        ActivityTvChannelsVBinding statusBinding = this.binding;
        if (statusBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // This loading text stays until the channel fetch callback updates the screen.
        statusBinding.tvStatus.setText("Cargando categoria...");
        ContentCache contentCache = ContentCache.INSTANCE;
        SessionStore loadingSession = this.sessionManager;
        if (loadingSession == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
        }
        contentCache.fetchChannelsAsync(this, loadingSession, new ChannelsWrapper(15, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.isResumed = false;
        this.mainHandler.removeCallbacksAndMessages(null);
        // The release is queued before shutdown, and shutdown still runs queued tasks, so the
        // teardown completes; a task submitted after shutdown would fall back to the synchronous
        // path.
        releasePlayer(true, null);
        this.executor.shutdown();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.isResumed = false;
        // Pending plays are cancelled and the player is released on each pause, so nothing keeps
        // playing in the background.
        this.mainHandler.removeCallbacksAndMessages(null);
        releasePlayer(true, null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.isResumed = true;
        // Coming back from a navigation re-enables both playback and navigation.
        this.isNavigating = false;
        // Config and filter are reapplied on every resume, so a panel refresh or a search text
        // change made while away takes effect.
        applyScreenConfig();
        filterChannels();
        ChannelItem channelItem = this.currentChannel;
        if (channelItem != null) {
            // The remembered channel is replayed after 700 ms without adding a replay request.
            schedulePlay(channelItem, 700L, false);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.isResumed = false;
        this.mainHandler.removeCallbacksAndMessages(null);
        // If the release started in onPause is still pending, the early return at the top of
        // releasePlayer turns this call into a no-op.
        releasePlayer(true, null);
    }

    public final Handler mainHandler;
    /**
     * URL loaded into the current player; empty after any release, which forces a full reload on
     * the next play.
     */
    public String playingUrl;
    /**
     * URL that retryCount applies to; a different URL resets the count.
     */
    public String retryUrl;
    public final ExecutorService executor;

    /**
     * Single runnable posted by schedulePlay; reusing one instance lets removeCallbacks cancel any
     * earlier post.
     */
    public final FocusPostRunnable playRunnable;

    public static final int DEFAULT_CODE = 0;
    public static final int stableMarker = 0;
    public static final int itemsPerPage = 0;

}
