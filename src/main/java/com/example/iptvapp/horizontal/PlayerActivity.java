/*
 * Plays one live stream at a time through LibVLC in a full-screen activity and lets the user move
 * through a sorted list of live channels with remote keys, touch, on-screen buttons and a side
 * panel built on first use. The lifecycle drives the player: onStart and onResume build it with
 * initPlayer and start playback, while onPause, onStop, onDestroy and Back tear it down with
 * releasePlayer, whose released flag turns posted work into no-ops. Playback always flows from the
 * four channel fields through playSeriesEpisode into playUrl, which builds a Media for the chosen
 * decoder and restarts the frozen-stream watchdog. Channel data arrives through loadChannels and
 * applyChannels, which reconcile the current channel fields with the list. Four main-looper
 * handlers keep retries, reconnects, overlay hiding and the clock apart so each group can be
 * cancelled on its own.
 */
package com.example.iptvapp.horizontal;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.example.iptvapp.R;
import com.example.iptvapp.databinding.ActivityPlayerHBinding;
import com.example.iptvapp.horizontal.data.ApiClient;
import com.example.iptvapp.horizontal.data.ChannelItem;
import com.example.iptvapp.horizontal.data.ChannelsResponse;
import com.example.iptvapp.horizontal.data.XtreamRepository;
import com.example.iptvapp.horizontal.utils.ChannelCache;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.horizontal.utils.PanelThemeApplier;
import com.example.iptvapp.horizontal.utils.SessionStore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.callbacks.AccountStatusCallback;
import app.callbacks.ChannelItemAction;
import app.callbacks.DecodeMode;
import app.callbacks.PlayerActionRunnable;
import app.callbacks.PlayerClickListener;
import app.callbacks.PlayerEventListener;
import app.callbacks.PlayerFocusChangeListener;
import app.callbacks.PlayerKeyListener;
import app.callbacks.PlayerPinDialogListener;
import app.callbacks.PlayerSurfaceRefresher;
import app.callbacks.PlayerTouchListener;
import app.callbacks.PlayerWatchdog;
import app.callbacks.SeriesUrlResultCallback;
import app.player.sidepanel.ChannelSidePanel;
import coil.Coil;
import coil.request.ImageRequest;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

/**
 * Horizontal (TV) live player. Launched by TvChannelsActivity, MainMenuClickListener and
 * ChannelActionLambda with the extras channel_url, channel_name, channel_code and channel_group.
 * Behaviour follows the vertical twin (vertical/PlayerActivity.kt); the work is shared with the
 * handlers: PlayerEventListener 1 -> ActivityTask 4 (player events, reconnect on error/end),
 * PlayerClickListener (0 decoder cycle on tvQuality, 1 subtitles, 2 error retry, 3 back, 4 error
 * back, 5 panel, 6 previous, 7 next, 8 retry now, 9 scale, 10 favorite, 11 audio), PlayerWatchdog
 * (0 clock, 1 reconnect attempt, 2 frozen-stream check), PlayerActionRunnable (0 initial focus,
 * 1 video output size, 2 hide overlay, 3 playing check = retryRunnable, 4 replay = startRunnable,
 * 5 scale refresh), PlayerSurfaceRefresher, PlayerKeyListener 0, PlayerTouchListener 0,
 * PlayerFocusChangeListener 0, AccountStatusCallback (channel reload and account check),
 * SeriesUrlResultCallback, and the side panel ChannelSidePanel with ChannelItemAction 0/1/2.
 */
public final class PlayerActivity extends AppCompatActivity {

    public static final int INITIAL_FLAG = 0;
    public static final int defaultFlag = 0;

    /**
     * Inflated in onCreate; every view access goes through it, so none of the view-touching
     * methods can run before onCreate.
     */
    public ActivityPlayerHBinding binding;
    /**
     * Supplies the server URL, account and password for every remote call and stores the last
     * channel; saveLastChannel checks it for null, so calls made before onCreate assigns it do
     * nothing.
     */
    public SessionStore sessionManager;
    /**
     * Answers isFavorite for the star button; it and the parental store are also handed to the
     * side panel when it is built.
     */
    public ChannelPreferences favoritesManager;
    /**
     * Answers isChannelBlocked, which decides in tryPlayChannel whether a PIN dialog comes first.
     */
    public ChannelPreferences parentalControlManager;
    /**
     * Volume is read and changed on STREAM_MUSIC here, not on the player, whose own volume playUrl
     * always sets to 100.
     */
    public AudioManager audioManager;

    /** Side panel, built on first use and added to the root. */
    public ChannelSidePanel channelPanelView;

    /**
     * Created together with mediaPlayer in initPlayer and released and nulled together in
     * releasePlayer; onResume treats a null mediaPlayer as a player that was released and must be
     * rebuilt.
     */
    public LibVLC libVLC;
    public MediaPlayer mediaPlayer;

    /**
     * The four channel fields describe the channel now playing; onCreate fills them from the
     * intent with null turned into an empty string, and applyChannels and switchToChannel always
     * overwrite all four together.
     */
    public String channelUrl = "";
    public String channelName = "";
    public String channelCode = "";
    public String channelGroup = "";

    /**
     * Only live, non-series channels with a URL, sorted by name; replaced as a whole by
     * applyChannels.
     */
    public List<ChannelItem> channelList = new ArrayList<>();
    /**
     * Position of the current channel in channelList, or -1; nextChannel and previousChannel do
     * not read it but look up channelCode again.
     */
    public int channelIndex = -1;

    /**
     * All four handlers run on the main thread; separate instances let releasePlayer wipe
     * mainHandler and reconnectHandler with removeCallbacksAndMessages(null) while only the single
     * known tasks are removed from the overlay and clock handlers.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler overlayHandler = new Handler(Looper.getMainLooper());
    public final Handler reconnectHandler = new Handler(Looper.getMainLooper());
    public final Handler clockHandler = new Handler(Looper.getMainLooper());

    /** Hides the overlays 2.5 s after the last showOverlay. */
    public final Runnable hideOverlayRunnable = new PlayerActionRunnable(this, 2);
    /** Posted by ActivityTask 4 when buffering reaches 100%: shows "Reproduciendo" once playing. */
    public final PlayerActionRunnable retryRunnable = new PlayerActionRunnable(this, 3);
    /** Replays the current channel with defaultMode; cancelled by the Playing event. */
    public final PlayerActionRunnable startRunnable = new PlayerActionRunnable(this, 4);
    /**
     * Tasks for the clock, reconnect attempts and the frozen-stream check; each is removed before
     * being reposted so at most one copy is pending, and releasePlayer cancels all three.
     */
    private final PlayerWatchdog clockTask = new PlayerWatchdog(this, 0);
    private final PlayerWatchdog reconnectTask = new PlayerWatchdog(this, 1);
    private final PlayerWatchdog freezeWatchdog = new PlayerWatchdog(this, 2);

    /** Reconnect attempts since the last Playing event (or manual retry / channel change). */
    public int retryCount;
    /** Every maxRetries-th attempt renews the stream link (channel list reload) instead of a plain reconnect. */
    public int maxRetries = 3;
    /** Consecutive watchdog ticks with an unchanged playback time. */
    public int attemptCount;
    /** Frozen ticks before a reconnect, and failed reconnect attempts before giving up. */
    public int maxErrorRetries = 5;
    /** Playback time seen on the previous watchdog tick. */
    public long positionMarker = -1L;
    /** Interval of the frozen-stream watchdog. */
    public long uiDelayMs = 3000L;
    /**
     * Shared by scheduleReconnect and scheduleResume: a failure at time t posts the next attempt
     * or replay at t + 1.2 s.
     */
    private final long reconnectDelayMs = 1200L;

    /** Set by releasePlayer, cleared by initPlayer; posted tasks and events do nothing while set. */
    public boolean released;
    /**
     * Makes the first applyChannels start playback only when onStart did not, for example when the
     * intent brought no URL and the channel is picked from the list.
     */
    private boolean initialLoadDone;

    /** true: the video fills the view; false: original proportion. */
    public boolean autoScale = true;

    /** Preferred decoder (playback_pref/mode); currentMode is the one in use (never AUTO once playing). */
    public DecodeMode defaultMode = DecodeMode.AUTO;
    /**
     * Placeholder until onCreate resolves the saved preference; updateChannelInfo shows it on the
     * decoder badge.
     */
    public DecodeMode currentMode = DecodeMode.SOFTWARE;

    /**
     * Colors of the star button; colorAccent wins while the button has focus, whatever the
     * favorite state.
     */
    public final int colorFavoriteOn = Color.parseColor("#FFD54F");
    public final int colorFavoriteOff = Color.WHITE;
    public final int colorAccent = Color.parseColor("#60A5FA");

    /**
     * Start point and active flag of a touch gesture on the video layout, kept here for the touch
     * listener.
     */
    public float gestureStartX;
    public float gestureStartY;
    public boolean gestureActive;
    /** Side of the screen where the touch gesture started: 1 left (volume), 2 right (brightness). */
    public int pendingSeek;

    /**
     * Twenty-four-hour clock text in the device locale; SimpleDateFormat is not thread-safe, and
     * it is only used from updateClock on the main thread.
     */
    private final SimpleDateFormat clockFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set before any binding view is used below.
        binding = ActivityPlayerHBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Keeps the display awake during playback; onResume adds the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        sessionManager = new SessionStore(this, 0);
        favoritesManager = new ChannelPreferences(this, 0);
        parentalControlManager = new ChannelPreferences(this, 1);

        // Fetched before ensureAudibleVolume, which returns early while it is null.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // A muted music stream is raised to a third of its maximum so the first channel is heard.
        ensureAudibleVolume();
        hideSystemUi();

        Intent intent = getIntent();
        // Missing extras become empty strings so later isBlank, startsWith and equals calls never
        // see null.
        channelUrl = orEmpty(intent.getStringExtra("channel_url"));
        String name = intent.getStringExtra("channel_name");
        // A missing name falls back to the generic title shown on screen.
        channelName = name != null ? name : "Canal";
        channelCode = orEmpty(intent.getStringExtra("channel_code"));
        channelGroup = orEmpty(intent.getStringExtra("channel_group"));

        // Stores the channel from the intent right away; saveLastChannel skips a blank URL or a
        // series placeholder.
        saveLastChannel();

        // The stored decoder name, or AUTO when nothing is stored; a null result is also mapped to
        // AUTO below.
        String savedMode = getSharedPreferences("playback_pref", 0).getString("mode", DecodeMode.AUTO.name());
        try {
            // valueOf throws IllegalArgumentException on an unknown name, which the catch turns
            // into AUTO.
            defaultMode = DecodeMode.valueOf(savedMode != null ? savedMode : DecodeMode.AUTO.name());
        } catch (IllegalArgumentException e) {
            defaultMode = DecodeMode.AUTO;
        }
        // AUTO is resolved now so the badge shows HW or SW from the first frame.
        currentMode = defaultMode == DecodeMode.AUTO ? chooseDecoder() : defaultMode;

        binding.tvChannelName.setText(channelName);
        // The old right panel stays hidden; showPanel keeps it hidden too and uses
        // ChannelSidePanel instead.
        binding.rightPanel.setVisibility(View.GONE);

        binding.btnSubtitles.setOnClickListener(new PlayerClickListener(this, 1));
        binding.btnErrorRetry.setOnClickListener(new PlayerClickListener(this, 2));
        binding.btnBack.setOnClickListener(new PlayerClickListener(this, 3));
        binding.btnErrorBack.setOnClickListener(new PlayerClickListener(this, 4));
        binding.btnOpenPanel.setOnClickListener(new PlayerClickListener(this, 5));
        binding.btnPrev.setOnClickListener(new PlayerClickListener(this, 6));
        binding.btnNext.setOnClickListener(new PlayerClickListener(this, 7));
        binding.btnRetryNow.setOnClickListener(new PlayerClickListener(this, 8));
        binding.btnToggleScale.setOnClickListener(new PlayerClickListener(this, 9));
        binding.btnFavoriteCurrent.setOnClickListener(new PlayerClickListener(this, 10));
        binding.btnAudioTracks.setOnClickListener(new PlayerClickListener(this, 11));
        // The decoder badge (AUTO/HW/SW) cycles the decoder mode.
        binding.tvQuality.setFocusable(true);
        binding.tvQuality.setClickable(true);
        binding.tvQuality.setOnClickListener(new PlayerClickListener(this, 0));

        // Only the open-panel button has a key listener; dispatchKeyEvent lets OK pass through to
        // it while the overlay is visible.
        binding.btnOpenPanel.setOnKeyListener(new PlayerKeyListener(this, 0));
        binding.btnFavoriteCurrent.setOnFocusChangeListener(new PlayerFocusChangeListener(0, this));
        // Gestures on the video set gestureStartX, gestureStartY, gestureActive and pendingSeek.
        binding.vlcVideoLayout.setOnTouchListener(new PlayerTouchListener(0, this));

        // Applied before the texts and star are filled in, and again on every onResume.
        applyTheme();

        // Star state for the channel from the intent; applyChannels updates it once the list is
        // known.
        updateFavoriteButton(channelCode);
        updateChannelInfo();
        updateClock();
        // Posted on a view so the initial focus is set after the first layout pass.
        binding.btnBack.post(new PlayerActionRunnable(this, 0));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Builds LibVLC and the player unless they already exist or the activity is finishing.
        initPlayer();
        // With a blank URL nothing plays yet and initialLoadDone stays false, so the first
        // applyChannels starts playback with the first channel.
        if (!StringsKt.isBlank(channelUrl)) {
            showLoading(channelName);
            playSeriesEpisode(defaultMode);
            initialLoadDone = true;
        }
        // A usable cache is applied synchronously here with fromCache true; since initialLoadDone
        // is already true when the intent had a URL, that pass does not restart playback.
        loadChannels(false, false);
        showOverlay();
        // Starts the 30-second clock refresh; startClock removes any pending tick first, so the
        // second call from onResume does not double it.
        startClock();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Flags and immersive mode are set again because returning to the foreground can restore
        // the system bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        hideSystemUi();
        applyTheme();
        if (!isFinishing() && !isDestroyed()) {
            // After onStart the player exists, so only a surface refresh is posted; after a pause
            // and resume without onStop, onPause has nulled the player and this branch rebuilds
            // it.
            if (mediaPlayer == null && !StringsKt.isBlank(channelUrl)) {
                // onPause released the player: rebuild it and play again.
                initPlayer();
                playSeriesEpisode(defaultMode);
            } else if (mediaPlayer != null) {
                // Posted so the refresh runs after the video layout has its size again.
                binding.vlcVideoLayout.post(new PlayerSurfaceRefresher(mediaPlayer, this));
            }
        }
        startClock();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the activity leaves the foreground; the early return in
        // releasePlayer makes the repeated calls from onStop and onDestroy cheap.
        saveLastChannel();
        releasePlayer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        saveLastChannel();
        // Repeats the save and release for paths that reach onStop without a prior onPause release
        // taking effect.
        releasePlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        saveLastChannel();
        // Last chance to store the channel and free the native player.
        releasePlayer();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        // Back first closes an open panel and keeps playing.
        if (isPanelVisible()) {
            hidePanel();
            return;
        }
        // The channel is stored and the player freed before finishing, rather than waiting for
        // onPause.
        saveLastChannel();
        releasePlayer();
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While the panel is open, Back/Escape close it and channel keys are swallowed.
        if (isPanelVisible()) {
            // Only key-down events are intercepted while the panel is open; key-up events go
            // straight to the views.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_BACK:
                    case KeyEvent.KEYCODE_ESCAPE:
                        hidePanel();
                        return true;
                    // Channel keys are consumed so the stream cannot change behind the open panel.
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    case KeyEvent.KEYCODE_CHANNEL_UP:
                    case KeyEvent.KEYCODE_CHANNEL_DOWN:
                        return true;
                    default:
                        break;
                }
            }
            return super.dispatchKeyEvent(event);
        }

        // OK and Menu act on key-up, after the matching key-down has already gone through super to
        // the focused view.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    // With the overlay hidden, OK opens the panel; otherwise the focused button
                    // (btnOpenPanel through PlayerKeyListener) gets the key.
                    if (binding.topOverlay.getVisibility() != View.VISIBLE) {
                        showPanel();
                        return true;
                    }
                    break;
                // Menu opens the panel whether or not the overlay is visible.
                case KeyEvent.KEYCODE_MENU:
                    showPanel();
                    return true;
                default:
                    break;
            }
        }

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                // Volume keys are consumed so only this activity changes the stream volume and
                // shows the percentage in the status line.
                case KeyEvent.KEYCODE_VOLUME_UP:
                    adjustVolume(1f);
                    showOverlay();
                    return true;
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    adjustVolume(-1f);
                    showOverlay();
                    return true;
                case KeyEvent.KEYCODE_BRIGHTNESS_UP:
                    adjustBrightness(1f);
                    showOverlay();
                    return true;
                case KeyEvent.KEYCODE_BRIGHTNESS_DOWN:
                    adjustBrightness(-1f);
                    showOverlay();
                    return true;
                // Channel up and media next both move forward, wrapping at the end of the list.
                case KeyEvent.KEYCODE_CHANNEL_UP:
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    nextChannel();
                    return true;
                case KeyEvent.KEYCODE_CHANNEL_DOWN:
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    previousChannel();
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Only wakes the overlay; focus still moves.
                    showOverlay();
                    break;
                default:
                    break;
            }
        }
        // Everything not consumed above reaches the normal dispatch, including D-pad moves that
        // only woke the overlay.
        return super.dispatchKeyEvent(event);
    }

    // ---------------------------------------------------------------- player

    /**
     * HARDWARE only on a leanback device that is not an emulator and not low on memory
     * (memoryClass > 192); otherwise SOFTWARE.
     */
    public DecodeMode chooseDecoder() {
        // Hardware decoding is only chosen for a leanback device.
        boolean leanback = getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
        // Build fields can be null, so each is replaced by an empty string before the string
        // tests.
        String fingerprint = Build.FINGERPRINT != null ? Build.FINGERPRINT : "";
        String model = Build.MODEL != null ? Build.MODEL : "";
        String manufacturer = Build.MANUFACTURER != null ? Build.MANUFACTURER : "";
        String brand = Build.BRAND != null ? Build.BRAND : "";
        String device = Build.DEVICE != null ? Build.DEVICE : "";
        // Any one of these fingerprint, model, manufacturer, brand/device or product matches marks
        // an emulator.
        boolean emulator = fingerprint.startsWith("generic")
                || fingerprint.toLowerCase(Locale.ROOT).contains("emulator")
                || StringsKt.contains(model, "Emulator", true)
                || StringsKt.contains(model, "Android SDK built for", true)
                || StringsKt.contains(manufacturer, "Genymotion", true)
                || (brand.startsWith("generic") && device.startsWith("generic"))
                || "google_sdk".equalsIgnoreCase(Build.PRODUCT);
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // A null ActivityManager counts as not low on memory; otherwise memoryClass 192 selects
        // SOFTWARE and 256 allows HARDWARE.
        boolean lowRam = activityManager != null
                && (activityManager.isLowRamDevice() || activityManager.getMemoryClass() <= 192);
        // Example: a leanback device, not an emulator, memoryClass 256 gives HARDWARE; the same
        // device with isLowRamDevice true gives SOFTWARE.
        return (emulator || lowRam || !leanback) ? DecodeMode.SOFTWARE : DecodeMode.HARDWARE;
    }

    /** Creates LibVLC and the MediaPlayer if they do not exist yet. */
    public void initPlayer() {
        // A finishing or destroyed activity never gets a new player.
        if (isFinishing() || isDestroyed()) return;
        // Returns early while both objects exist, so repeated calls from onStart and onResume
        // create only one player.
        if (libVLC != null && mediaPlayer != null) return;
        // Cleared before anything is posted, so the scale refresh and player events are acted on.
        released = false;
        // One second of caching for network, live and file input, HTTP reconnect, and frame
        // skipping to keep live video on time.
        ArrayList<String> options = new ArrayList<>();
        options.add("--network-caching=1000");
        options.add("--live-caching=1000");
        options.add("--file-caching=1000");
        options.add("--http-reconnect");
        options.add("--no-video-title-show");
        options.add("--drop-late-frames");
        options.add("--skip-frames");
        options.add("--avcodec-skip-frame=nonref");
        options.add("--avcodec-skiploopfilter=nonref");
        libVLC = new LibVLC(this, options);
        MediaPlayer player = new MediaPlayer(libVLC);
        try {
            // An exception from attachViews is swallowed; the player is still kept and used.
            player.attachViews(binding.vlcVideoLayout, null, false, false);
        } catch (Exception ignored) {
        }
        // After layout, so the scale sees the real size of the view.
        binding.vlcVideoLayout.post(new PlayerActionRunnable(this, 5));
        // The listener is set before the player is published, so events from the first play are
        // handled.
        player.setEventListener(new PlayerEventListener(1, this));
        // Assigned last, so the early return in this method only ever sees a complete pair.
        mediaPlayer = player;
    }

    /**
     * Plays the current channel. A series placeholder (xtream-series://id or code S-id) is first
     * resolved to its first episode through SeriesUrlResultCallback, which then calls playUrl.
     */
    public void playSeriesEpisode(DecodeMode mode) {
        // A series is recognized by either the URL scheme or the code prefix.
        if (channelUrl.startsWith("xtream-series://") || channelCode.startsWith("S-")) {
            String seriesId = StringsKt.removePrefix(channelCode, "S-");
            if (StringsKt.isBlank(seriesId)) {
                seriesId = StringsKt.removePrefix(channelUrl, "xtream-series://");
            }
            if (StringsKt.isBlank(seriesId)) {
                setStatus("Serie invalida");
                return;
            }
            setStatus("Resolviendo episodio...");
            // Credentials are read fresh from the session on each call.
            String server = sessionManager.getServerUrl();
            XtreamRepository.XtreamCredentials credentials = new XtreamRepository.XtreamCredentials(
                    server, sessionManager.getAccount(), sessionManager.getPassword());
            // Resolution is asynchronous; the callback carries the requested mode on to playUrl.
            XtreamRepository.INSTANCE.resolveSeriesUrl(ApiClient.INSTANCE.create(server), credentials, seriesId,
                    new SeriesUrlResultCallback(this, mode));
            // Nothing plays until the callback answers.
            return;
        }
        // Ordinary channels go straight to playback.
        playUrl(mode);
    }

    /** Opens channelUrl with the given decoder (AUTO is resolved by chooseDecoder). */
    public void playUrl(DecodeMode mode) {
        // An unresolved series placeholder cannot be opened by the player.
        if (channelUrl.startsWith("xtream-series://")) return;
        // Calls arriving after releasePlayer, or from posted tasks during finishing, do nothing.
        if (released || isFinishing() || isDestroyed()) return;
        MediaPlayer player = mediaPlayer;
        LibVLC vlc = libVLC;
        // Both objects are captured into locals and checked, since releasePlayer can null the
        // fields between calls.
        if (player == null || vlc == null) return;

        // A blank URL shows the error panel instead of starting playback.
        if (StringsKt.isBlank(channelUrl)) {
            setStatus("URL vacia");
            showError("El canal no tiene una URL valida.");
            return;
        }

        // AUTO is resolved on each play, so currentMode is always HARDWARE or SOFTWARE from here
        // on.
        currentMode = mode == DecodeMode.AUTO ? chooseDecoder() : mode;
        updateChannelInfo();
        showLoading(channelName);

        try {
            // Pending playing checks and replays belong to the previous media and are cancelled
            // before the new one starts.
            mainHandler.removeCallbacks(retryRunnable);
            mainHandler.removeCallbacks(startRunnable);

            Media media = new Media(vlc, Uri.parse(channelUrl));
            // Hardware mode enables hardware decoding; software mode disables it and also forces
            // the avcodec decoder.
            if (currentMode == DecodeMode.HARDWARE) {
                media.setHWDecoderEnabled(true, false);
            } else {
                media.setHWDecoderEnabled(false, false);
                media.addOption(":codec=avcodec");
            }
            // Per-media options repeat the caching and frame-skip settings given to LibVLC.
            media.addOption(":network-caching=1000");
            media.addOption(":live-caching=1000");
            media.addOption(":file-caching=1000");
            media.addOption(":http-reconnect=true");
            media.addOption(":no-video-title-show");
            media.addOption(":drop-late-frames");
            media.addOption(":skip-frames");

            try {
                // The old media is stopped before setMedia; a failure here is ignored so the new
                // media still loads.
                player.stop();
            } catch (Exception ignored) {
            }
            player.setMedia(media);
            media.release();

            // The level is controlled by the system stream only: it is raised from zero if needed
            // and the player is kept at full volume.
            ensureAudibleVolume();
            player.setVolume(100);
            player.play();

            // A surface refresh 120 ms after play lets the video output bind to the layout.
            binding.vlcVideoLayout.postDelayed(new PlayerSurfaceRefresher(this, player), 120L);

            binding.tvChannelName.setText(channelName);
            updateChannelInfo();
            // Saved only after playback started without an exception.
            saveLastChannel();
            showOverlay();

            // (Re)start the frozen-stream watchdog for this stream.
            attemptCount = 0;
            // Reset before the watchdog is reposted, so its first tick compares against no
            // previous position.
            positionMarker = -1L;
            reconnectHandler.removeCallbacks(freezeWatchdog);
            reconnectHandler.postDelayed(freezeWatchdog, uiDelayMs);
        } catch (Exception e) {
            String message = e.getMessage();
            setStatus("Error al reproducir: " + message);
            showError(message != null ? message : "La transmision no respondio.");
            if (currentMode == DecodeMode.HARDWARE) {
                playUrl(DecodeMode.SOFTWARE);
            } else {
                scheduleReconnect();
            }
        }
    }

    /** Stops the stream and replays the current channel 140 ms later (startRunnable). */
    public void pausePlayback() {
        if (released || isFinishing() || isDestroyed()) return;
        // Any pending replay and reconnect are cancelled so exactly one restart follows.
        mainHandler.removeCallbacks(startRunnable);
        reconnectHandler.removeCallbacks(reconnectTask);
        try {
            // Stopping first lets the stream be reopened from scratch 140 ms later.
            if (mediaPlayer != null) mediaPlayer.stop();
        } catch (Exception ignored) {
        }
        // startRunnable replays with defaultMode, so a manual decoder choice held only in
        // currentMode is not kept here.
        mainHandler.postDelayed(startRunnable, 140L);
    }

    /**
     * After a stream error or end: another reconnect attempt (PlayerWatchdog 1) in 1.2 s, or,
     * once maxErrorRetries attempts have failed, gives up and leaves the error panel up.
     */
    public void scheduleReconnect() {
        if (released || isFinishing() || isDestroyed()) return;
        // Only one reconnect attempt is ever pending.
        reconnectHandler.removeCallbacks(reconnectTask);
        // Once retryCount reaches maxErrorRetries (5 by default) no further attempt is posted, and
        // startRunnable is also cancelled so nothing replays behind the error message.
        if (retryCount >= maxErrorRetries) {
            mainHandler.removeCallbacks(startRunnable);
            setStatus("Sin conexion con el canal");
            showError("No se pudo reconectar el canal.");
            return;
        }
        // Each failure below the limit schedules the next attempt 1.2 s later.
        reconnectHandler.postDelayed(reconnectTask, reconnectDelayMs);
    }

    /** Replays the current channel (startRunnable) after the reconnect delay. */
    public void scheduleResume() {
        if (released || isFinishing() || isDestroyed()) return;
        // Replaces any earlier pending replay, so repeated calls push the replay back rather than
        // stacking.
        mainHandler.removeCallbacks(startRunnable);
        mainHandler.postDelayed(startRunnable, reconnectDelayMs);
    }

    public void releasePlayer() {
        // Returns at once when already fully released, making repeated lifecycle calls cheap.
        if (released && mediaPlayer == null && libVLC == null) return;
        // Set first so tasks that are still posted or running see the player as gone.
        released = true;
        mainHandler.removeCallbacks(retryRunnable);
        mainHandler.removeCallbacks(startRunnable);
        // Clears everything else posted on mainHandler too, including tasks posted from outside
        // this class.
        mainHandler.removeCallbacksAndMessages(null);
        reconnectHandler.removeCallbacks(reconnectTask);
        reconnectHandler.removeCallbacks(freezeWatchdog);
        reconnectHandler.removeCallbacksAndMessages(null);
        // The overlay and clock handlers only lose their own known tasks.
        overlayHandler.removeCallbacks(hideOverlayRunnable);
        clockHandler.removeCallbacks(clockTask);

        MediaPlayer player = mediaPlayer;
        if (player != null) {
            // The listener goes first, so the Stopped event of stop() reaches nothing.
            try {
                player.setEventListener(null);
            } catch (Exception ignored) {
            }
            try {
                // Each native step is wrapped separately so one failure does not skip the rest.
                player.stop();
            } catch (Exception ignored) {
            }
            try {
                // Views are detached before release so the surface no longer refers to the player.
                player.detachViews();
            } catch (Exception ignored) {
            }
            try {
                player.release();
            } catch (Exception ignored) {
            }
        }
        // Nulled even when release threw, so initPlayer builds a fresh pair next time.
        mediaPlayer = null;
        if (libVLC != null) {
            try {
                libVLC.release();
            } catch (Exception ignored) {
            }
        }
        // Nulled even when release threw, for the same reason as mediaPlayer.
        libVLC = null;
    }

    /** autoScale: the video takes the view's own ratio (fills it); otherwise the source ratio. */
    public void updateVideoScale() {
        MediaPlayer player = mediaPlayer;
        // Does nothing without a player; initPlayer posts this again after layout.
        if (player == null) return;
        // Width and height are zero before the first layout.
        int width = binding.vlcVideoLayout.getWidth();
        int height = binding.vlcVideoLayout.getHeight();
        try {
            if (width > 0 && height > 0) {
                // The video output is told the real window size before any ratio is set.
                player.getVLCVout().setWindowSize(width, height);
            }
            if (autoScale && width > 0 && height > 0) {
                // Example: a 1920 by 1080 view sets "1920:1080", stretching the picture to fill
                // the view whatever the source ratio.
                player.setAspectRatio(width + ":" + height);
            } else {
                // A null ratio returns to the source's own proportion.
                player.setAspectRatio(null);
            }
            // Scale 0 lets the player fit the picture to the window.
            player.setScale(0f);
        } catch (Exception ignored) {
        }
    }

    /** Shows the subtitle button only when the stream has subtitle tracks, selected while one is on. */
    public void updateSubtitleButton() {
        MediaPlayer player = mediaPlayer;
        MediaPlayer.TrackDescription[] tracks = null;
        int current = -1;
        if (player != null) {
            try {
                // A failure leaves tracks null and current at -1, which hides the button.
                tracks = player.getSpuTracks();
                current = player.getSpuTrack();
            } catch (Exception ignored) {
            }
        }
        boolean available = tracks != null && tracks.length > 0;
        binding.btnSubtitles.setVisibility(available ? View.VISIBLE : View.GONE);
        // The button is marked selected only when a subtitle track other than -1 is active.
        binding.btnSubtitles.setSelected(available && current != -1);
    }

    private void ensureAudibleVolume() {
        // Does nothing before onCreate has fetched the service.
        if (audioManager == null) return;
        try {
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Guards the division below against a reported maximum of zero.
            if (max < 1) max = 1;
            int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (current <= 0) {
                // Example: maximum 15 gives volume 5; maximum 2 gives 0, raised to 1 so the stream
                // is never left silent.
                int safe = max / 3;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, safe >= 1 ? safe : 1,
                        AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            }
        } catch (Exception ignored) {
        }
    }

    /** One volume step up (direction > 0) or down, shown as a percentage. */
    public void adjustVolume(float direction) {
        try {
            // One system step per key press; the flag keeps the press silent.
            int adjust = direction > 0 ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER;
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, adjust, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Example: volume 7 of 15 gives 46 percent after integer division.
            int percent = (current * 100) / (max < 1 ? 1 : max);
            setStatus("Volumen: " + percent + "%");
        } catch (Exception ignored) {
        }
    }

    /** Window brightness in 3% steps, starting from the system value when none is set. */
    public void adjustBrightness(float direction) {
        try {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // A negative value means the window follows the system brightness.
            float current = params.screenBrightness;
            if (current < 0f) {
                try {
                    // The system setting runs from 0 to 255, e.g. 128 becomes about 0.50; if it
                    // cannot be read, 0.5 is used.
                    current = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255f;
                } catch (Exception e) {
                    current = 0.5f;
                }
            }
            // Example: 0.50 plus one step gives 0.53, shown as 53 percent.
            float value = current + (direction > 0 ? 0.03f : -0.03f);
            // Clamped to the valid range 0 to 1.
            value = Math.max(0f, Math.min(1f, value));
            params.screenBrightness = value;
            getWindow().setAttributes(params);
            setStatus("Brillo: " + (int) (value * 100) + "%");
        } catch (Exception ignored) {
        }
    }

    // ---------------------------------------------------------------- channels

    /**
     * Cached list first (unless forceRemote); otherwise, or without a usable cache, the server,
     * whose reply goes through AccountStatusCallback (expired account ends playback).
     */
    public void loadChannels(boolean forceRemote, boolean restartPlayback) {
        if (!forceRemote) {
            // The cache is tried first unless a fresh server list is forced.
            ChannelsResponse cached = ChannelCache.loadCachedChannels(this, sessionManager);
            // A cached list counts only when it is marked ok and has at least one channel; it is
            // applied synchronously with fromCache true.
            if (cached != null && cached.getOk() && !cached.getChannels().isEmpty()) {
                applyChannels(cached, restartPlayback, true);
                return;
            }
        }
        // Without a usable cache, the server is asked and the reply arrives asynchronously.
        String server = sessionManager.getServerUrl();
        XtreamRepository.XtreamCredentials credentials = new XtreamRepository.XtreamCredentials(
                server, sessionManager.getAccount(), sessionManager.getPassword());
        // restartPlayback travels with the callback so the reply can restart the stream.
        XtreamRepository.INSTANCE.loadChannels(ApiClient.INSTANCE.create(server), credentials,
                new AccountStatusCallback(this, restartPlayback));
    }

    /** Keeps the live channels, finds the current one, fills the panel and (re)starts playback as needed. */
    public void applyChannels(ChannelsResponse response, boolean restartPlayback, boolean fromCache) {
        // Replies arriving after the activity began finishing are dropped.
        if (isFinishing() || isDestroyed()) return;
        ArrayList<ChannelItem> live = new ArrayList<>();
        // Keeps only live channels with a non-blank URL and no series placeholder.
        for (ChannelItem item : response.getChannels()) {
            if (!"live".equalsIgnoreCase(item.getType())) continue;
            if (StringsKt.isBlank(item.getUrl())) continue;
            if (item.getUrl().startsWith("xtream-series://")) continue;
            live.add(item);
        }
        // Sorted by lower-cased name, so channel up and down follow alphabetical order.
        Collections.sort(live, (a, b) -> a.getName().toLowerCase(Locale.ROOT).compareTo(b.getName().toLowerCase(Locale.ROOT)));
        channelList = live;

        // Reset so a channel missing from the new list leaves the index at -1.
        channelIndex = -1;
        for (int i = 0; i < channelList.size(); i++) {
            ChannelItem item = channelList.get(i);
            // The first sorted item matching the non-blank code, the name ignoring case, or the
            // exact URL becomes current.
            boolean sameCode = !StringsKt.isBlank(channelCode) && item.getChannel().equals(channelCode);
            boolean sameName = item.getName().equalsIgnoreCase(channelName);
            boolean sameUrl = item.getUrl().equals(channelUrl);
            if (sameCode || sameName || sameUrl) {
                channelIndex = i;
                break;
            }
        }
        // The first channel is chosen only when no URL is known at all, such as an intent without
        // one.
        if (channelIndex < 0 && !channelList.isEmpty() && StringsKt.isBlank(channelUrl)) {
            channelIndex = 0;
        }
        // The current channel takes all fields from the list entry, so a renewed stream link
        // replaces the old URL.
        if (channelIndex >= 0) {
            ChannelItem item = channelList.get(channelIndex);
            channelName = item.getName();
            channelUrl = item.getUrl();
            channelCode = item.getChannel();
            channelGroup = item.getGroup();
            saveLastChannel();
            binding.tvChannelName.setText(channelName);
            updateChannelInfo();
            updateFavoriteButton(channelCode);
        }

        // Refreshes the panel only if it has been built; showPanel fills it on first open.
        if (channelPanelView != null) {
            channelPanelView.setData(channelList, channelCode, StringsKt.trim(channelGroup).toString());
        }

        // Three cases: a requested restart stops and replays; the first load plays if onStart did
        // not; a later server list replays only when nothing is playing, while later cached lists
        // change nothing.
        if (restartPlayback) {
            pausePlayback();
        } else if (!initialLoadDone) {
            playSeriesEpisode(defaultMode);
            initialLoadDone = true;
        } else if (!fromCache) {
            MediaPlayer player = mediaPlayer;
            boolean playing = false;
            try {
                playing = player != null && player.isPlaying();
            } catch (Exception ignored) {
            }
            if (!playing) {
                playSeriesEpisode(defaultMode);
            }
        }
    }

    /** Blank URLs and unresolved series placeholders are not saved. */
    public void saveLastChannel() {
        // sessionManager is checked first because lifecycle methods can call this early.
        if (sessionManager == null) return;
        if (StringsKt.isBlank(channelUrl)) return;
        if (channelUrl.startsWith("xtream-series://")) return;
        // All four fields are stored together.
        sessionManager.saveLastChannel(channelName, channelUrl, channelCode, channelGroup);
    }

    public void nextChannel() {
        // No-op with an empty list.
        if (channelList.isEmpty()) return;
        // The position is looked up by code; example with 10 channels: index 9 wraps to 0, and an
        // unknown code (-1) also starts at 0.
        int current = indexOfCode(channelCode);
        int next = (current < 0 || current >= channelList.size() - 1) ? 0 : current + 1;
        tryPlayChannel(channelList.get(next));
    }

    public void previousChannel() {
        if (channelList.isEmpty()) return;
        // Example with 10 channels: index 0 or an unknown code (-1) wraps to 9.
        int current = indexOfCode(channelCode);
        int previous = current <= 0 ? channelList.size() - 1 : current - 1;
        tryPlayChannel(channelList.get(previous));
    }

    private int indexOfCode(String code) {
        for (int i = 0; i < channelList.size(); i++) {
            // Exact, case-sensitive match; the first entry with the code wins.
            if (channelList.get(i).getChannel().equals(code)) {
                return i;
            }
        }
        return -1;
    }

    /** A locked channel asks for the PIN (PlayerPinDialogListener 1) before switching. */
    public void tryPlayChannel(ChannelItem item) {
        // Unlocked channels switch at once.
        if (!parentalControlManager.isChannelBlocked(item.getChannel())) {
            switchToChannel(item);
            return;
        }
        // A locked channel opens a PIN dialog; Cancel closes it and the channel stays unchanged.
        EditText pinInput = new EditText(this);
        pinInput.setHint("Ingrese PIN");
        pinInput.setInputType(18);
        pinInput.setPadding(40, 30, 40, 30);
        new AlertDialog.Builder(this)
                .setTitle("Canal bloqueado")
                .setMessage("Ingrese el PIN para reproducir este canal.")
                .setView(pinInput)
                .setPositiveButton("Aceptar", new PlayerPinDialogListener(pinInput, this, item, 1))
                .setNegativeButton("Cancelar", null)
                .show();
    }

    public void switchToChannel(ChannelItem item) {
        // The channel already playing is only marked in the panel.
        if (item.getChannel().equals(channelCode) && item.getUrl().equals(channelUrl)) {
            if (channelPanelView != null) channelPanelView.setSelectedChannel(item.getChannel());
            return;
        }
        channelName = item.getName();
        channelUrl = item.getUrl();
        channelCode = item.getChannel();
        channelGroup = item.getGroup();
        // Can be -1 when the item's code is not in channelList.
        channelIndex = indexOfCode(item.getChannel());

        saveLastChannel();
        binding.tvChannelName.setText(channelName);
        updateChannelInfo();
        setStatus("Cambiando canal...");

        // Counters start over so the new channel gets the full retry budget and a fresh watchdog
        // comparison.
        retryCount = 0;
        attemptCount = 0;
        positionMarker = -1L;

        updateFavoriteButton(item.getChannel());
        if (channelPanelView != null) channelPanelView.setSelectedChannel(item.getChannel());
        // Clears a previous channel's error before the new stream starts.
        hideErrorPanel();
        // Stops now and replays 140 ms later through startRunnable.
        pausePlayback();
    }

    // ---------------------------------------------------------------- panel

    public void showPanel() {
        // Overlays are shown and the old right panel stays hidden while the side panel is open.
        binding.rightPanel.setVisibility(View.GONE);
        binding.panelScrim.setVisibility(View.VISIBLE);
        binding.topOverlay.setVisibility(View.VISIBLE);
        binding.bottomOverlay.setVisibility(View.VISIBLE);
        binding.tvPlayerStatus.setVisibility(View.VISIBLE);
        // No auto-hide is pending while the panel is open; hidePanel restarts it through
        // showOverlay.
        overlayHandler.removeCallbacks(hideOverlayRunnable);

        // Built once; later openings reuse the same view.
        if (channelPanelView == null) {
            Function0<Unit> backHandler = () -> {
                hidePanel();
                return Unit.INSTANCE;
            };
            channelPanelView = new ChannelSidePanel(this, favoritesManager, parentalControlManager, channelCode,
                    backHandler, new ChannelItemAction(this, 0), new ChannelItemAction(this, 1),
                    new ChannelItemAction(this, 2));
            // 620 dp converted to pixels, e.g. 1240 px at density 2.
            int width = (int) (620 * getResources().getDisplayMetrics().density);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT);
            // Anchored to the right edge of the root layout.
            params.gravity = Gravity.END;
            binding.getRoot().addView(channelPanelView, params);
        }
        ChannelSidePanel panel = channelPanelView;
        // Restores focusability that hidePanel removed, including FOCUS_AFTER_DESCENDANTS over the
        // blocked state set 220 ms after hiding.
        panel.setFocusable(true);
        panel.setFocusableInTouchMode(true);
        panel.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        panel.setVisibility(View.VISIBLE);
        // Brought above the video and overlays.
        panel.bringToFront();

        // With no list yet, loadChannels fills the panel later through applyChannels.
        if (channelList.isEmpty()) {
            loadChannels(false, false);
        } else {
            panel.setData(channelList, channelCode, StringsKt.trim(channelGroup).toString());
        }
    }

    public void hidePanel() {
        ChannelSidePanel panel = channelPanelView;
        if (panel != null) {
            // Focus is cleared and the panel made non-focusable before hiding, so the D-pad cannot
            // land on it.
            panel.clearFocus();
            panel.setFocusable(false);
            panel.setFocusableInTouchMode(false);
            panel.setVisibility(View.GONE);
        }
        binding.panelScrim.setVisibility(View.GONE);
        // Focus left over from the panel is cleared before the open-panel button takes it.
        View focused = getCurrentFocus();
        if (focused != null) focused.clearFocus();
        // Restarts the 2.5-second auto-hide now that the panel is gone.
        showOverlay();
        // 220 ms later the hidden panel's rows can no longer take D-pad focus, which goes to the
        // open-panel button (unless the panel was opened again meanwhile).
        binding.getRoot().postDelayed(() -> {
            // Skipped if the panel was reopened or the activity is finishing within the 220 ms.
            if (isPanelVisible() || isFinishing() || isDestroyed()) return;
            if (channelPanelView != null) {
                // showPanel undoes this when the panel opens again.
                channelPanelView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }
            binding.btnOpenPanel.requestFocus();
        }, 220L);
    }

    public boolean isPanelVisible() {
        // False until the panel has been built the first time.
        return channelPanelView != null && channelPanelView.getVisibility() == View.VISIBLE;
    }

    // ---------------------------------------------------------------- overlay and texts

    public void showOverlay() {
        binding.topOverlay.setVisibility(View.VISIBLE);
        binding.bottomOverlay.setVisibility(View.VISIBLE);
        binding.tvPlayerStatus.setVisibility(View.VISIBLE);
        // Each call restarts the 2.5-second countdown instead of adding another.
        overlayHandler.removeCallbacks(hideOverlayRunnable);
        // The overlay stays up with no timer while the panel is open.
        if (!isPanelVisible()) {
            overlayHandler.postDelayed(hideOverlayRunnable, 2500L);
        }
    }

    public void showLoading(String message) {
        // Loading and error panels are never shown together.
        hideErrorPanel();
        binding.loadingPanel.setVisibility(View.VISIBLE);
        binding.tvLoadingTitle.setText("Conectando...");
        // A null or blank message falls back to a generic detail line.
        binding.tvLoadingDetail.setText(message != null && !StringsKt.isBlank(message) ? message : "Preparando transmision en vivo");
        setStatus("Conectando...");
        updateChannelInfo();
    }

    public void showError(String message) {
        // Hides loading and shows the message; showOverlay makes the buttons reachable.
        binding.loadingPanel.setVisibility(View.GONE);
        binding.errorPanel.setVisibility(View.VISIBLE);
        binding.tvErrorTitle.setText("No se pudo reproducir");
        binding.tvErrorMessage.setText(message);
        showOverlay();
    }

    public void hideErrorPanel() {
        binding.errorPanel.setVisibility(View.GONE);
    }

    private void setStatus(String text) {
        // Shown even while the overlays are hidden, so status messages are always visible.
        binding.tvPlayerStatus.setVisibility(View.VISIBLE);
        binding.tvPlayerStatus.setText(text);
    }

    public void updateChannelInfo() {
        // A blank name shows the generic title.
        binding.tvChannelName.setText(StringsKt.isBlank(channelName) ? "Canal" : channelName);
        String group = StringsKt.trim(channelGroup).toString();
        // The group is trimmed; a blank one shows a no-category label.
        binding.tvChannelGroup.setText(StringsKt.isBlank(group) ? "Sin categoría" : group);
        // The badge shows the decoder in use.
        binding.tvQuality.setText(currentMode == DecodeMode.HARDWARE ? "HW" : currentMode == DecodeMode.SOFTWARE ? "SW" : "AUTO");
        // The logo is only changed when channelIndex points into the list; otherwise the previous
        // logo stays.
        if (channelIndex >= 0 && channelIndex < channelList.size()) {
            ChannelItem item = channelList.get(channelIndex);
            // Falls back from icon to cover to the big cover.
            String logo = item.getIcon();
            if (StringsKt.isBlank(logo)) logo = item.getCover();
            if (StringsKt.isBlank(logo)) logo = item.getCoverBig();
            ImageView imageView = binding.ivChannelLogo;
            if (StringsKt.isBlank(logo)) {
                imageView.setImageResource(R.drawable.bg_logo);
            } else {
                ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
                builder.data(logo);
                builder.target(imageView);
                builder.placeholder(R.drawable.bg_logo);
                builder.error(R.drawable.bg_logo);
                // Loaded asynchronously by Coil, with the same drawable as placeholder and on
                // error.
                Coil.imageLoader(imageView.getContext()).enqueue(builder.build());
            }
        }
    }

    public void updateClock() {
        // Minutes only, so the 30-second refresh keeps it at most half a minute late.
        binding.tvClock.setText(clockFormat.format(new Date()));
    }

    private void startClock() {
        // Removing first prevents two ticks when both onStart and onResume call this.
        clockHandler.removeCallbacks(clockTask);
        updateClock();
        // The first tick is 30 s after the immediate update.
        clockHandler.postDelayed(clockTask, 30000L);
    }

    public void updateFavoriteButton(String code) {
        // A null code is looked up as an empty string.
        boolean favorite = favoritesManager.isFavorite(code != null ? code : "");
        binding.btnFavoriteCurrent.setText(favorite ? "★" : "☆");
        // Focus color overrides the favorite colors while the button is focused.
        binding.btnFavoriteCurrent.setTextColor(binding.btnFavoriteCurrent.hasFocus() ? colorAccent
                : favorite ? colorFavoriteOn : colorFavoriteOff);
    }

    private void applyTheme() {
        // Buttons are passed by the keys of the player_live screen theme.
        PanelThemeApplier.applyScreen(
                this,
                "player_live",
                binding.getRoot(),
                null,
                null,
                null,
                MapsKt.mapOf(
                        new Pair<>("back", binding.btnBack),
                        new Pair<>("favorite", binding.btnFavoriteCurrent),
                        new Pair<>("scale", binding.btnToggleScale),
                        new Pair<>("audio", binding.btnAudioTracks),
                        new Pair<>("subtitles", binding.btnSubtitles),
                        new Pair<>("open_panel", binding.btnOpenPanel),
                        new Pair<>("previous", binding.btnPrev),
                        new Pair<>("retry", binding.btnRetryNow),
                        new Pair<>("next", binding.btnNext),
                        new Pair<>("error_retry", binding.btnErrorRetry),
                        new Pair<>("error_back", binding.btnErrorBack)
                )
        );
    }

    @SuppressWarnings("deprecation")
    private void hideSystemUi() {
        // API 30 and above use the insets controller; earlier versions use the deprecated flags.
        if (Build.VERSION.SDK_INT >= 30) {
            getWindow().setDecorFitsSystemWindows(false);
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                // Bars swiped in come back only briefly and hide again.
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            // Sticky immersive mode hides both bars and lays content under them.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    // ---------------------------------------------------------------- track helpers

    /** Integer "id" of a track object: a public field, else a no-argument getId(); null if neither. */
    public static Integer extractId(Object target) {
        // Null input gives null.
        if (target == null) return null;
        try {
            // getFields only sees public fields, including inherited ones.
            for (Field field : target.getClass().getFields()) {
                if (field.getName().equals("id")) {
                    Object value = field.get(target);
                    if (value instanceof Integer) return (Integer) value;
                    // A field named id that is not an Integer stops the field search and falls
                    // through to getId.
                    break;
                }
            }
            for (Method method : target.getClass().getMethods()) {
                // The first public no-argument getId found is used; a non-Integer result gives
                // null.
                if (method.getName().equals("getId") && method.getParameterTypes().length == 0) {
                    Object value = method.invoke(target);
                    return value instanceof Integer ? (Integer) value : null;
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /** String "name" of a track object: a public field, else a no-argument getName(); null if neither. */
    public static String extractName(Object target) {
        if (target == null) return null;
        try {
            for (Field field : target.getClass().getFields()) {
                // Same search as extractId: a public field first, then a no-argument getName.
                if (field.getName().equals("name")) {
                    Object value = field.get(target);
                    if (value instanceof String) return (String) value;
                    // A name field that is not a String falls through to the getter.
                    break;
                }
            }
            for (Method method : target.getClass().getMethods()) {
                if (method.getName().equals("getName") && method.getParameterTypes().length == 0) {
                    Object value = method.invoke(target);
                    return value instanceof String ? (String) value : null;
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static String orEmpty(String value) {
        // Turns a missing intent extra into an empty string.
        return value != null ? value : "";
    }
}
