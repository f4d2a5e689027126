/*
 * Shows a live-TV channel list with category, search and favorites filters, and plays the chosen
 * channel in an embedded LibVLC mini player. onCreate checks the stored session, wires the
 * adapters and click listeners, then starts an asynchronous channel fetch; applyFilters rebuilds
 * the visible list from the channels field. Playback goes through schedulePlay and play, both
 * gated by canPlay, which reads the resumed, transitioning and finishing state. releasePlayer
 * tears the native player down on pause, stop and destroy, and before launchSafely opens another
 * screen. The playerReleased flag and the nulled player fields keep play from reusing a player
 * that is being released.
 */
package com.example.iptvapp.vertical;

import app.coordinator.ChannelComparator;
import app.coordinator.ChannelsWrapper;

import app.focus.FocusPostRunnable;

import app.callbacks.PlayerEventListener;
import app.callbacks.TextChangeListener;

import app.episodes.ui.CategoryAdapter;

import app.handlers.ChannelActionHandler;
import app.handlers.ChannelNameComparator3;
import app.handlers.ChannelSortComparator;
import app.handlers.PlayerReleaseTask;
import app.handlers.TvChannelsClickListener;

import app.adapters.ChannelAdapter;


import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import kotlin.text.StringsKt;

import com.example.iptvapp.databinding.ActivityTvChannelsVBinding;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.horizontal.utils.SessionStore;
import com.example.iptvapp.vertical.data.ChannelItem;
import com.example.iptvapp.vertical.utils.PanelThemeApplier;
import com.example.iptvapp.vertical.utils.ContentCache;
import com.example.iptvapp.vertical.utils.ErrorMessageSanitizer;
import com.example.iptvapp.vertical.utils.SecureAppHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class TvChannelsActivity extends AppCompatActivity {

    public static final int STATE_IDLE = 0;
    public static final int modeTv = 0;
    /**
     * Assigned in onCreate before applyTheme, so every method that reads views must run after that
     * point.
     */
    public ActivityTvChannelsVBinding binding;

    /**
     * Set only between onResume and onPause/onStop/onDestroy; canPlay requires it, so playback is
     * refused while the screen is hidden.
     */
    public boolean resumed = false;
    /**
     * Set by launchSafely to block a second launch and any playback during a screen change;
     * onResume clears it again.
     */
    public boolean transitioning = false;
    /**
     * Sticky request flag: schedulePlay only ORs a force value into it, so once true it stays true
     * here.
     */
    public boolean pendingPlay = false;
    /**
     * True from the start of releasePlayer; while it is set, play defers itself through
     * schedulePlay instead of touching the player fields.
     */
    public boolean playerReleased = false;

    /**
     * Full channel list; applyFilters never changes it and writes its results into the adapter's
     * own items list instead.
     */
    public List<ChannelItem> channels = new ArrayList<>();
    /**
     * Either one of the sentinels "__LATEST__" or "__ALL__", or a group name compared
     * case-insensitively with normalizeGroup output.
     */
    public String currentFilter = "__LATEST__";

    public ChannelAdapter channelAdapter;
    public CategoryAdapter categoryAdapter;
    public SessionStore sessionManager;
    public ChannelPreferences favoritesManager;
    public ChannelPreferences parentalControlManager;
    /**
     * Main-looper handler that carries the delayed play task and the deferred release callbacks;
     * lifecycle methods clear everything queued on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public LibVLC libVlc;
    public MediaPlayer mediaPlayer;
    /**
     * URL currently loaded into the player; releasePlayer resets it to "" so a later play of the
     * same URL does not count as a repeat.
     */
    public String currentUrl = "";
    /**
     * Last URL a play was attempted for; a change of URL resets retryCount to 0.
     */
    public String requestedUrl = "";
    public ChannelItem currentChannel;
    public int retryCount = 0;
    public boolean favoritesOnly = false;
    /**
     * Time of the last successful player.play(), used for the 1200 ms repeat guard in play.
     */
    public long lastPlayTimeMillis = 0;
    /**
     * Single worker thread, so asynchronous native releases run one at a time in submission order.
     */
    public final java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();

    /**
     * Trims and lowercases using the default locale; the activity parameter is not read.
     */
    public static final String normalize(TvChannelsActivity activity, String s) {
        return StringsKt.trim(s).toString().toLowerCase(Locale.getDefault());
    }

    /**
     * Example: "US - News" becomes " News" after the split and "News" after the trim; "A-B-C"
     * keeps "B-C". A dash is checked before the bullet, so "X•Y-Z" yields "Z".
     */
    public static String normalizeGroup(String g) {

        // Keep only the part after the first separator.
        if (g.contains("-")) {

            g = StringsKt.substringAfter(g, "-", g);

        } else if (g.contains("•")) {

            g = StringsKt.substringAfter(g, "•", g);

        }

        // Text repair runs after the split, so a separator is looked for only in the raw group
        // text.
        String afterReplace = ErrorMessageSanitizer.repairMojibake(g);

        String trimmed = StringsKt.trim(afterReplace).toString();

        // A group that is empty, or holds only a prefix, maps to a shared fallback label, so those
        // channels still fall under a single category.
        if (StringsKt.isBlank(trimmed)) {

            return "Sin categoria";

        }

        return trimmed;

    }

    /**
     * Single shared runnable instance, so schedulePlay can cancel any earlier post by removing
     * this exact object.
     */
    public final FocusPostRunnable schedulePlayTask =
            new FocusPostRunnable(3, this);

    /**
     * Picks the title from currentFilter: the two sentinels get fixed captions, and any other
     * value is appended as the group name.
     */
    public static final void updateTitle(TvChannelsActivity activity) {

        ActivityTvChannelsVBinding binding = activity.binding;

        binding.tvScreenTitle
                .setText(

                        Intrinsics.areEqual(activity.currentFilter, "__LATEST__")
                                ? "TV EN VIVO - ULTIMOS AGREGADOS"

                                : Intrinsics.areEqual(activity.currentFilter, "__ALL__")

                                ? "TV EN VIVO - TODOS"

                                : "TV EN VIVO - " + activity.currentFilter

                );

    }

    /**
     * Mask bit 2 forces reOpenContext to false and bit 4 forces closeAfter to false. onCreate
     * passes 2 with false/true, which leaves reOpen false and close true.
     */
    public static void launchSafely(

            TvChannelsActivity activity,
            android.content.Intent intent,
            boolean reOpenContext,
            boolean closeAfter,
            int defaultsMask

    ) {

        // Bits of defaultsMask reset the matching flag to false.
        boolean reOpen = (defaultsMask & 2) != 0 ? false : reOpenContext;

        boolean close = (defaultsMask & 4) != 0 ? false : closeAfter;

        // Ignores repeat taps while a launch is already under way, and ignores calls once the
        // activity is going away.
        if (activity.transitioning || activity.isFinishing() || activity.isDestroyed()) {

            return;

        }

        activity.transitioning = true;

        // Drops any pending delayed play so it cannot start playback during the switch.
        activity.handler.removeCallbacksAndMessages(null);

        // The launch task is handed to releasePlayer as its callback, so starting the next screen
        // is chained to the player release.
        activity.releasePlayer(

                true,

                new app.handlers.ActivityLaunchTask(activity, intent, close, reOpen, 1)

        );

    }

    /**
     * Builds the visible list in four stages: base set by filter, then search, then favorites,
     * then final ordering.
     */
    public final void applyFilters() {

        // onCreate returns before building the adapter when the session check fails, and onResume
        // still calls this method; the null check turns that case into a no-op.
        if (channelAdapter == null) return;

        Editable text = binding.etSearch.getText();

        String search =

                StringsKt.trim(text == null ? "" : text.toString()).toString();

        String target = currentFilter;

        Iterable result;

        if (Intrinsics.areEqual(target, "__LATEST__")) {

            // Sorts the full list with one comparator and keeps at most the first 120; a shorter
            // list is kept whole. The later sort then fixes the display order.
            result =
                    CollectionsKt.take(CollectionsKt.sortedWith(channels, new ChannelComparator(29)), 120);

        } else if (Intrinsics.areEqual(target, "__ALL__")) {

            // Copies the list so that later filtering never touches the channels field.
            result =
                    CollectionsKt.toList(channels);

        } else {

            java.util.List source = channels;

            ArrayList filtered = new ArrayList();

            for (Object element : source) {

                ChannelItem ch = (ChannelItem) element;

                // Group names are normalized before the comparison so that the category filter
                // matches the labels that normalizeGroup produces.
                if (normalizeGroup(ch.getGroup())
                        .equalsIgnoreCase(currentFilter)) {

                    filtered.add(element);

                }

            }

            result = filtered;

        }

        // Search text is trimmed first, so "  news " searches for "news" and input made only of
        // spaces skips this stage.
        if (!StringsKt.isBlank(search)) {

            ArrayList searchResult = new ArrayList();

            for (Object element : result) {

                ChannelItem item = (ChannelItem) element;

                // A channel passes if its name, normalized group or channel code contains the
                // text, ignoring case.
                boolean nameMatch =
                        StringsKt.contains(item.getName(), search, true);

                boolean groupMatch =
                        StringsKt.contains(

                                normalizeGroup(item.getGroup()),

                                search,

                                true

                        );

                boolean codeMatch =
                        StringsKt.contains(item.getChannel(), search, true);

                if (nameMatch || groupMatch || codeMatch) {

                    searchResult.add(element);

                }

            }

            result = searchResult;

        }

        // Favorites are checked by channel code, and this stage runs after search, so both filters
        // combine.
        if (favoritesOnly) {

            ArrayList filtered = new ArrayList();

            for (Object element : result) {

                ChannelItem ch = (ChannelItem) element;

                if (favoritesManager.isFavorite(ch.getChannel())) {

                    filtered.add(element);

                }

            }

            result = filtered;

        }

        // The latest view gets its own ordering; every other view is ordered by the name
        // comparator.
        java.util.List ordered =

                CollectionsKt.sortedWith(

                        result,

                        Intrinsics.areEqual(currentFilter, "__LATEST__")

                                ? new ChannelSortComparator(0)

                                : new ChannelNameComparator3(this, 0)

                );

        // Replaces the adapter's contents in place rather than creating a new adapter, then
        // notifies so the RecyclerView redraws.
        ArrayList items = channelAdapter.items;

        items.clear();

        items.addAll(ordered);

        channelAdapter.notifyDataSetChanged();

        // The count reflects the list after every filter.
        binding.tvStatus.setText("Resultados: " + ordered.size());

    }

    public final void applyTheme() {

        PanelThemeApplier applier = PanelThemeApplier.INSTANCE;

        LinearLayout root = binding.getRoot();

        // The favorites button key switches between "all" and "favorites" with favoritesOnly, so
        // calling this method again after a toggle restyles the button.
        applier.applyScreen(

                this,

                "tv_channels",

                root,
                null,

                binding.tvScreenTitle,
                null,

                MapsKt.mapOf(

                        new Pair("back", binding.btnBack),

                        new Pair(

                                favoritesOnly ? "all" : "favorites",

                                binding.btnFavoritesFilter

                        )

                )

        );

        binding.etSearch.setHint("Buscar Canal");

        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        binding.etSearch.setTextColor(-1);

        binding.etSearch.setHintTextColor(
                android.graphics.Color.parseColor("#94A3B8"));

    }

    /**
     * Single gate that play, schedulePlay and player creation all check before starting any
     * playback.
     */
    public final boolean canPlay() {

        return resumed
                && !transitioning
                && !isFinishing()
                && !isDestroyed();

    }

    public final void play(ChannelItem item, boolean restart) {

        // A channel without a URL is ignored entirely and does not even become currentChannel.
        if (StringsKt.isBlank(item.getUrl())) return;

        if (!canPlay()) {

            // Remembers the channel so that onResume can reschedule it once playback is allowed
            // again.
            currentChannel = item;

            return;

        }

        // A release is still pending: retry later so the player is recreated.

        if (playerReleased) {

            // Forces pendingPlay and retries after 700 ms while releasePlayer's work is still
            // marked as in progress.
            schedulePlay(item, 700, true);

            return;

        }

        long nowMs = System.currentTimeMillis();

        boolean sameUrl = Intrinsics.areEqual(currentUrl, item.getUrl());

        boolean hasActivePlayer =
                mediaPlayer != null;

        // Info and the saved last channel are updated before the early returns below, so even a
        // surface refresh records the selection.
        showChannelInfo(item, "Reproduciendo");

        // Remember the last valid stream as soon as the user selects it.

        sessionManager.saveLastChannel(

                item.getName(),
                item.getUrl(),
                item.getChannel(),
                item.getGroup()

        );

        // Same URL and same active player:

// do not stop/release VLCVideoLayout.

// Just request a surface refresh.

        if (sameUrl
                && hasActivePlayer
                && !restart) {

            // Only the video surfaces are refreshed; the current stream keeps playing untouched.
            try {

                mediaPlayer.updateVideoSurfaces();

            } catch (Exception ignored) {

            }

            return;

        }

// Same URL selected again within a very short time:

// skip duplicated VLC setMedia()/play().

        if (sameUrl
                && hasActivePlayer
                && nowMs - lastPlayTimeMillis < 1200) {

            // Reached only with restart true, because the block above handles the rest. Example: a
            // restart 800 ms after the last play is dropped, while one after 1500 ms reloads the
            // stream.
            return;

        }

        // retryCount counts attempts per URL: it resets only when a different URL is requested.
        if (!Intrinsics.areEqual(item.getUrl(), requestedUrl)) {

            requestedUrl = item.getUrl();

            retryCount = 0;

        }

// Before creating LibVLC/MediaPlayer,

// verify that the Activity is still alive.

        if (canPlay()
                && (libVlc == null
                || mediaPlayer == null)) {

            // Creating a new player ends the released state, so later play calls use it directly.
            playerReleased = false;

            ArrayList options =
                    CollectionsKt.arrayListOf(new String[]{

                            "--network-caching=500",

                            "--live-caching=500",

                            "--file-caching=500",

                            "--http-reconnect",

                            "--no-video-title-show",

                            "--drop-late-frames",

                            "--skip-frames",

                            "--avcodec-skip-frame=nonref",

                            "--avcodec-skiploopfilter=nonref"

                    });

            // Either missing half rebuilds both, so LibVLC and its MediaPlayer always come from
            // the same instance.
            libVlc = new LibVLC(this, options);

            mediaPlayer = new MediaPlayer(libVlc);

            try {

                mediaPlayer.attachViews(
                        binding.miniPlayerVideoLayout,
                        null,
                        false,
                        false);

            } catch (Exception ignored) {

            }

            // The listener is attached only once, when the player is created; releasePlayer
            // detaches it before any release.
            mediaPlayer.setEventListener(

                    new PlayerEventListener(9, this)

            );

        }

        // Local copies guard against the fields being nulled, for example by releasePlayer,
        // between creation and use.
        MediaPlayer player = mediaPlayer;

        if (player == null) return;

        LibVLC vlc = libVlc;

        if (vlc == null) return;

        try {

            Media media =
                    new Media(vlc, Uri.parse(item.getUrl()));

            // Decoding is forced to software, matching the avcodec option below.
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

            // Stops any current stream before the new media is set.
            player.stop();

            player.setMedia(media);

            // The player keeps its own reference after setMedia, so the local one is released.
            media.release();

            Object audioService = getSystemService(Context.AUDIO_SERVICE);

            AudioManager audio =
                    audioService instanceof AudioManager ? (AudioManager) audioService : null;

            if (audio != null) {

                // Example: a maximum of 15 gives 5 when muted; a maximum of 2 gives 2/3 = 0,
                // raised to 1. A reported maximum of 0 is first raised to 1.
                int max =
                        Math.max(1, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));

                // Only a muted music stream is raised; any nonzero volume the user set is left
                // alone.
                if (audio.getStreamVolume(
                        AudioManager.STREAM_MUSIC) <= 0) {

                    audio.setStreamVolume(

                            AudioManager.STREAM_MUSIC,

                            Math.max(1, max / 3),

                            AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE

                    );

                }

            }

            player.setVolume(100);

// If play() throws, the lines below will not run.

            player.play();

            // Recorded only after play() succeeds, so a failed attempt is not treated later as the
            // same URL or as a recent play.
            currentUrl = item.getUrl();

            lastPlayTimeMillis = nowMs;

        } catch (Exception unexpected) {

            // On failure currentUrl keeps its old value and the error is shown in the mini player
            // instead of being thrown.
            binding.tvMiniPlayerStatus
                    .setText("No se pudo reproducir");

            return;

        }

    }

    /**
     * Releases the VLC player and instance, on the executor when async is true, and passes
     * callback along with the release task.
     */
    public final void releasePlayer(boolean async, Function0 callback) {

        // Already released: do not release again.

        if (playerReleased && mediaPlayer == null && libVlc == null) {

            if (callback != null) {

                // Even when nothing is left to release, the callback still runs, deferred 120 ms
                // through the handler, so callers like launchSafely always continue.
                handler.postDelayed(new app.handlers.CallbackRunnable(this, async, callback, 1), 120L);

            }

            return;

        }

        // Set first so that a concurrent play call defers instead of creating a player
        // mid-release.
        playerReleased = true;

        // Keep local references before nulling fields,

        // then detach views from the main thread before release.

        MediaPlayer stopPlayer = mediaPlayer;

        LibVLC stopVlc = libVlc;

        // Clear fields immediately so a new play() cannot reuse a player being released.

        mediaPlayer = null;

        libVlc = null;

        // Clearing the URL makes the next play of the same stream a full reload instead of a
        // surface refresh.
        currentUrl = "";

        try {

            // Detaching the listener first stops player events from reaching the activity during
            // teardown.
            if (stopPlayer != null) {

                stopPlayer.setEventListener(null);

            }

        } catch (Exception ignored) {

        }

        try {

            if (stopPlayer != null) {

                // Views are detached on the calling thread, before any release, so the worker
                // never touches the layout.
                stopPlayer.detachViews();

            }

        } catch (Exception ignored) {

        }

        PlayerReleaseTask releaseTask =
                new PlayerReleaseTask(stopPlayer, stopVlc, this, callback, 1);

        if (async) {

            try {

                // Returns at once on success; the worker then runs the native release off the
                // calling thread.
                executor.execute(new app.callbacks.CallbackRunnable(releaseTask, 3));

                return;

            } catch (Exception ignored) {

            }

        }

        // Release on the current thread when not async or when the executor rejects the task.

        releaseTask.invoke();

    }

    /**
     * Finds the saved channel in the loaded list, falling back to the first channel, or plays the
     * saved URL directly when the list is empty.
     */
    public final void resumeLastChannel() {

        // Each saved value is trimmed, so a value holding only spaces counts as blank and never
        // matches.
        String lastUrl =
                StringsKt.trim(
                        sessionManager.getLastChannelUrl()).toString();

        String lastCode =
                StringsKt.trim(
                        sessionManager.getLastChannelCode()).toString();

        String lastName =
                StringsKt.trim(
                        sessionManager.getLastChannelName()).toString();

        Object match =
                null;

        for (Object element : channels) {

            ChannelItem item =
                    (ChannelItem) element;

            // An element is skipped only when none of the three saved values matches it. A saved
            // value that is blank never counts as a match.
            if ((StringsKt.isBlank(lastUrl)
                    || !Intrinsics.areEqual(item.getUrl(), lastUrl))

                    && (StringsKt.isBlank(lastCode)
                    || !Intrinsics.areEqual(item.getChannel(), lastCode))

                    && (StringsKt.isBlank(lastName)
                    || !Intrinsics.areEqual(item.getName(), lastName))) {

                // Example: with URL blank, code "101" and name "X" saved, the first channel whose
                // code is "101" or whose name is "X" is chosen, in list order.
                continue;

            }

            match = element;

            break;

        }

        ChannelItem found;

        // No match, including the case where all three values are blank, falls back to the first
        // channel; an empty list gives null.
        if (match == null)
            found = (ChannelItem) CollectionsKt.firstOrNull(channels);
        else
            found = (ChannelItem) match;

        if (found != null) {

            showChannelInfo(found, "Preparando...");

            schedulePlay(found, 700, false);

            return;

        }

        // With no channels and no saved URL there is nothing to play.
        if (StringsKt.isBlank(lastUrl)) return;

        String title =
                StringsKt.isBlank(lastName) ? "Ultima reproduccion" : lastName;

        // Builds a placeholder item marked "live" from the saved values, with every other text
        // field blank.
        ChannelItem queryItem = new ChannelItem(

                title,

                sessionManager.getLastChannelGroup(),

                lastCode,

                "live",

                lastUrl,

                "",

                "",

                "",

                "",

                "",

                "",

                "",

                "",

                "",

                "",

                "",

                "",

                "",

                "",

                false



        );

        showChannelInfo(queryItem, "Preparando...");

        // Not forced, so pendingPlay keeps whatever value it already had.
        schedulePlay(queryItem, 700, false);

    }

    /**
     * Records the channel, cancels any earlier scheduled run and posts the shared task after delay
     * ms. Two calls 100 ms apart leave only the second one pending.
     */
    public final void schedulePlay(ChannelItem channel, long delay, boolean force) {

        // Set before the canPlay check, so a refused call still leaves the channel for onResume to
        // pick up.
        currentChannel = channel;

        pendingPlay = pendingPlay ||
                force;

        handler.removeCallbacks(schedulePlayTask);

        // The earlier post is already removed at this point, so a refused call also cancels older
        // scheduled plays.
        if (!canPlay()) return;

        handler.postDelayed(schedulePlayTask, delay);

    }

    /**
     * Updates the mini-player texts and makes the channel current; blank names and groups fall
     * back to fixed labels.
     */
    public final void showChannelInfo(ChannelItem channel,
                                      String status) {

        currentChannel = channel;

        binding.tvMiniPlayerTitle.setText(
                StringsKt.isBlank(channel.getName()) ? "Canal" : channel.getName());

        binding.tvMiniPlayerMeta.setText(
                StringsKt.isBlank(channel.getGroup()) ? "Toca para pantalla completa" : channel.getGroup());

        binding.tvMiniPlayerStatus.setText(status);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ActivityTvChannelsVBinding binding = ActivityTvChannelsVBinding.inflate(getLayoutInflater());
        this.binding = binding;
        setContentView(this.binding.getRoot());

        getWindow()
                .addFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Needs binding, so it must come after the inflation above.
        applyTheme();

        sessionManager = new SessionStore(this, 1);

        // Runs before any resume logic reads the saved last channel.
        sessionManager.clearLastChannelIfSeries();

        favoritesManager = new ChannelPreferences(this, 2);

        parentalControlManager = new ChannelPreferences(this, 3);

        // Validate session

        if (!sessionManager.hasCredentials()) {

            // Mask 2 forces reOpen to false and close stays true; the return skips building the
            // adapters, which leaves channelAdapter null.
            launchSafely(

                    this,
                    new android.content.Intent(this, LoginActivity.class),
                    false,
                    true,
                    2

            );

            return;

        }

        if (sessionManager.isExpired()) {

            Toast.makeText(
                    this,
                    "Su cuenta esta vencida",
                    Toast.LENGTH_LONG
            ).show();

            // The session is cleared before the login screen opens, so that screen starts without
            // the expired credentials.
            sessionManager.clearSession();

            launchSafely(

                    this,
                    new android.content.Intent(this, LoginActivity.class),
                    false,
                    true,
                    2

            );

            return;

        }

        // Four ChannelActionHandler instances with different int arguments serve as the adapters'
        // callbacks, and a fifth feeds the search text listener.
        channelAdapter = new ChannelAdapter(
                favoritesManager,
                parentalControlManager,
                new ChannelActionHandler(this,
                        0),
                new ChannelActionHandler(this,
                        1),
                new ChannelActionHandler(this,
                        2)
        );

        categoryAdapter = new CategoryAdapter(

                new ChannelActionHandler(this,3),

                1

        );

        // A grid with span 1 lays the channels out as a single column.
        binding.recyclerChannels
                .setLayoutManager(

                        new androidx.recyclerview.widget.GridLayoutManager(this, 1)

                );

        binding.recyclerChannels
                .setHasFixedSize(true);

        // With the animator removed, notifyDataSetChanged in applyFilters redraws without item
        // animations.
        binding.recyclerChannels
                .setItemAnimator(null);

        binding.recyclerChannels
                .setItemViewCacheSize(20);

        binding.recyclerChannels
                .setAdapter(channelAdapter);

        binding.recyclerCategories
                .setLayoutManager(

                        new androidx.recyclerview.widget.LinearLayoutManager(this, 1, false)

                );

        binding.recyclerCategories
                .setAdapter(categoryAdapter);

        binding.btnBack
                .setOnClickListener(
                        new TvChannelsClickListener(this,
                                0));

        // Bottom navigation

        SecureAppHelper.applyBottomNavTheme(

                this,
                binding.navHome,
                binding.navTv,
                binding.navMovies,
                binding.navSeries,
                binding.navContinue,
                binding.navProfile

        );

        // Every navigation button and the back button share one listener class, told apart by its
        // int argument.
        binding.navHome
                .setOnClickListener(
                        new TvChannelsClickListener(this,
                                6));

        binding.navTv
                .setOnClickListener(
                        new TvChannelsClickListener(this,
                                7));

        binding.navMovies
                .setOnClickListener(
                        new TvChannelsClickListener(this,
                                8));

        binding.navSeries
                .setOnClickListener(
                        new TvChannelsClickListener(this,
                                1));

        binding.navContinue
                .setOnClickListener(
                        new TvChannelsClickListener(this,
                                2));

        binding.navProfile
                .setOnClickListener(
                        new TvChannelsClickListener(this,
                                3));

        binding.btnFavoritesFilter
                .setOnClickListener(
                        new TvChannelsClickListener(this,
                                4));

        binding.etSearch
                .addTextChangedListener(

                        new TextChangeListener(
                                new ChannelActionHandler(this,4),
                                1)

                );

        binding.miniPlayerContainer
                .setOnClickListener(
                        new TvChannelsClickListener(this,
                                5));

        binding.tvStatus
                .setText("Cargando canales...");

        // Started last, after adapters and listeners exist, so the result callback can use them.
        ContentCache.INSTANCE
                .fetchChannelsAsync(

                        this,
                        sessionManager,
                        new ChannelsWrapper(

                                21,
                                this

                        )

                );

    }

    @Override
    public final void onPause() {

        super.onPause();

        // Clearing resumed makes canPlay false, so any play request from here on is only recorded.
        resumed = false;

        // Removes the scheduled play and any deferred release callback still queued.
        handler.removeCallbacksAndMessages(null);

        // Do not keep a native VLC instance alive while the screen is hidden.

        releasePlayer(

                true,

                null

        );

    }

    @Override
    public final void onDestroy() {

        super.onDestroy();

        // Also drops anything queued for this activity on the main handler.
        resumed = false;

        handler.removeCallbacksAndMessages(null);

        releasePlayer(

                true,
                null

        );

        // Called after releasePlayer, so its async release task is accepted first; shutdown still
        // lets queued tasks finish but rejects new ones.
        executor.shutdown();

    }

    @Override
    public final void onResume() {

        super.onResume();

        // Both flags are set before scheduling, so the canPlay checks below pass.
        resumed = true;

        transitioning = false;

        applyTheme();

        // Reapplies the filters so favorites changed on other screens show up here.
        applyFilters();

        if (currentChannel != null) {

            // Prefers the channel remembered by an earlier play or schedulePlay; otherwise, with
            // channels loaded, resumeLastChannel picks from the saved session.
            schedulePlay(currentChannel, 700, false);

        } else if (!channels.isEmpty()) {

            resumeLastChannel();

        }

    }

    @Override
    public final void onStop() {

        super.onStop();

        // Same teardown as onPause; releasePlayer's early exit makes the repeated release a cheap
        // no-op once the fields are null.
        resumed = false;

        handler.removeCallbacksAndMessages(null);

        releasePlayer(

                true,

                null

        );

    }

}
