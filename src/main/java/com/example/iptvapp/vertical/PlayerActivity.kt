/*
 * Runs a full-screen live TV player built on libVLC, driven by touch, remote keys and a slide-in
 * channel panel. Playback starts from the intent's channel in onStart, and the channel list is
 * loaded in parallel from cache or the Xtream server to fill the panel and next/previous
 * navigation. The activity lifecycle builds the LibVLC instance and MediaPlayer, and pause, stop
 * and destroy tear them down again. Player events are handled on the main looper: they update the
 * status text, fall back from hardware to software decoding, or queue a delayed reconnect. The
 * lifecycle flags isResumed and isStopped gate almost every callback, so nothing touches a
 * released player.
 */
package com.example.iptvapp.vertical

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.callbacks.WindowInsetsHelper
import com.example.iptvapp.R
import com.example.iptvapp.databinding.ActivityPlayerVBinding
import com.example.iptvapp.horizontal.utils.ChannelPreferences
import com.example.iptvapp.horizontal.utils.SessionStore
import com.example.iptvapp.vertical.data.ApiClient
import com.example.iptvapp.vertical.data.ChannelItem
import com.example.iptvapp.vertical.data.ChannelsResponse
import com.example.iptvapp.vertical.data.XtreamRepository
import com.example.iptvapp.vertical.utils.ContentCache
import com.example.iptvapp.vertical.utils.ErrorMessageSanitizer
import com.example.iptvapp.vertical.utils.ImageLoader
import com.example.iptvapp.vertical.utils.PanelThemeApplier
import app.handlers.DecoderMode
import app.handlers.AccountStatusCallback
import app.handlers.ChannelItemAction
import app.handlers.PlayerDelayedTask
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import app.sidepanel.SidePanelView

class PlayerActivity : AppCompatActivity() {

    /**
     * View binding for the player layout; every UI update in this class goes through it, so it
     * must be inflated before any other method runs.
     */
    lateinit var binding: ActivityPlayerVBinding
    lateinit var sessionManager: SessionStore
    /**
     * favoritesManager and parentalControlManager are two ChannelPreferences instances built with
     * different mode numbers in onCreate; one backs the star button, the other backs PIN-blocked
     * channels.
     */
    lateinit var favoritesManager: ChannelPreferences
    lateinit var parentalControlManager: ChannelPreferences
    private lateinit var audioManager: AudioManager

    /**
     * Created lazily on the first showPanel call and added to the root layout at that point; it
     * stays null until then, so every use goes through a safe call.
     */
    @JvmField var channelPanel: SidePanelView? = null

    /**
     * libVlc and mediaPlayer are created together by initPlayer and nulled together by
     * releasePlayer. A null mediaPlayer means the player is released and must be rebuilt before
     * playing.
     */
    private var libVlc: LibVLC? = null
    @JvmField var mediaPlayer: MediaPlayer? = null

    /**
     * channelUrl, channelName, channelCode and channelGroup describe the current channel. They are
     * seeded from the intent, overwritten by list matching and channel switches, and persisted by
     * saveLastChannel.
     */
    @JvmField var channelUrl = ""
    @JvmField var channelName = ""
    @JvmField var channelCode = ""
    private var channelGroup = ""

    /**
     * Four main-looper handlers keep timers apart. releasePlayer wipes mainHandler and
     * overlayHandler completely, but removes only named runnables from statusHandler and
     * refreshHandler.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField val overlayHandler = Handler(Looper.getMainLooper())
    @JvmField val statusHandler = Handler(Looper.getMainLooper())
    @JvmField val refreshHandler = Handler(Looper.getMainLooper())

    /**
     * Holds only live channels with a playable URL, sorted by name. channelIndex points into it
     * and is -1 when the current channel is not in the list.
     */
    @JvmField var channelList = ArrayList<ChannelItem>()
    @JvmField var channelIndex = -1

    /**
     * Delay before reconnectRunnable replays the stream after an error or stop. For example, an
     * error at t=0 replays at t=1.2 s unless a Playing event cancels it first.
     */
    private val reconnectDelayMs = 1200L
    @JvmField val maxRetryCount = 4

    @JvmField var channelSwitchCount = 0

    /**
     * Reset to -1 on every new playback, channel switch and player error.
     */
    @JvmField var lastPlaybackTime = -1L

    @JvmField var retryAttempt = 0
    @JvmField val maxRecoverAttempts = 4

    @JvmField val statusHideDelayMs = 2200L

    /**
     * When true, applyVideoLayout forces the video to the view's own width:height ratio; when
     * false, VLC uses the stream's ratio.
     */
    @JvmField var useAspectRatio = true

    /**
     * preferredDecoder is what chooseDecoder picked at creation. activeDecoder is what the current
     * Media was actually built with, and it drives the HW/SW label and the hardware-to-software
     * fallback.
     */
    @JvmField var preferredDecoder = DecoderMode.AUTO
    @JvmField var activeDecoder = DecoderMode.SOFTWARE

    private val clockFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    @JvmField val favoriteActiveColor = Color.parseColor("#FFD54F")
    @JvmField val favoriteInactiveColor = Color.WHITE
    @JvmField val focusColor = Color.parseColor("#60A5FA")

    @JvmField var lastTouchX = 0f
    @JvmField var lastTouchY = 0f

    @JvmField var fullscreenLocked = false
    @JvmField var pendingSeekPosition = 0

    /**
     * isResumed is true between onStart/onResume and onPause. isStopped is true from releasePlayer
     * until the next initPlayer. Callbacks bail out unless the state is resumed and not stopped.
     */
    @JvmField var isResumed = false
    @JvmField var isStopped = false
    /**
     * Set once the first playback attempt has been started, either in onStart or by the first
     * channel-list load. This keeps applyChannelsResponse from starting the same stream a second
     * time.
     */
    private var initialLoadDone = false

    /**
     * Posted 2.5 s after showOverlay; it rechecks the panel so the overlays stay up while the
     * channel panel is open.
     */
    @JvmField val hideOverlayRunnable = Runnable {
        if (!isPanelVisible()) {
            binding.topOverlay.visibility = View.GONE
            binding.bottomOverlay.visibility = View.GONE
            binding.tvPlayerStatus.visibility = View.GONE
        }
    }

    /**
     * Reposts itself every 30 seconds. onStart and onResume remove it before posting, so only one
     * chain runs, and releasePlayer removes it.
     */
    private val clockRunnable = object : Runnable {
        override fun run() {
            updateClock()
            refreshHandler.postDelayed(this, 30000L)
        }
    }

    private val playbackWatchdogRunnable = Runnable {
        if (mediaPlayer?.isPlaying != true) {
            retryAfterPlaybackError()
        }
    }

    // Replays the current channel; posted by retryAfterPlaybackError and removed by the Playing
    // event (ActivityTask 19 reads it as reconnectRunnable).
    @JvmField val reconnectRunnable = PlayerDelayedTask(this, 4)

    // Playing check posted by ActivityTask 19 250 ms after buffering reaches 100%: it shows
    // "Reproduciendo" once the player is really playing. Every other player event removes it.
    @JvmField val reconnectTask = PlayerDelayedTask(this, 1)

    /**
     * Hides only the status line, 2.2 s after scheduleStatusHide, and leaves it visible while the
     * panel is open.
     */
    private val hideStatusRunnable = Runnable {
        if (!isPanelVisible()) {
            binding.tvPlayerStatus.visibility = View.GONE
        }
    }

    /**
     * Reads the channel extras, wires every button and paints the initial labels. The player
     * itself is not built here; that waits for onStart, when isResumed becomes true.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPlayerVBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The screen stays on during playback; onResume re-adds the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        sessionManager = SessionStore(this, 1)
        favoritesManager = ChannelPreferences(this, 2)
        parentalControlManager = ChannelPreferences(this, 3)

        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        ensureAudibleVolume()

        // Locks the screen to either landscape direction, following the sensor.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        hideSystemUi()

        // A missing name falls back to "Canal". The other extras fall back to empty strings, which
        // later code treats as "unknown".
        channelUrl = intent.getStringExtra("channel_url").orEmpty()
        channelName = intent.getStringExtra("channel_name") ?: "Canal"
        channelCode = intent.getStringExtra("channel_code").orEmpty()
        channelGroup = intent.getStringExtra("channel_group").orEmpty()

        // Persists the launched channel right away; saveLastChannel ignores blank and
        // series-placeholder URLs.
        saveLastChannel()

        binding.tvChannelName.text = channelName

        // The decision is made once per creation; startPlayback only re-evaluates it when asked
        // for AUTO.
        preferredDecoder = chooseDecoder()
        // The static right panel stays hidden. showPanel displays the dynamically added
        // SidePanelView instead.
        binding.rightPanel.visibility = View.GONE

        binding.btnBack.setOnClickListener { finish() }

        binding.btnOpenPanel.setOnClickListener { showPanel() }
        // Handles the panel button on key release, so the matching key-down does not also reach
        // dispatchKeyEvent's handling. Center, Enter and Menu open the panel; other keys fall
        // through.
        binding.btnOpenPanel.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_CENTER,
                    KeyEvent.KEYCODE_ENTER,
                    KeyEvent.KEYCODE_MENU -> {
                        showPanel()
                        true
                    }
                    else -> false
                }
            } else {
                false
            }
        }

        binding.btnPrev.setOnClickListener { previousChannel() }
        binding.btnNext.setOnClickListener { nextChannel() }
        binding.btnRetryNow.setOnClickListener { restartPlayback() }
        binding.btnToggleScale.setOnClickListener { toggleAspectRatio() }
        binding.btnFavoriteCurrent.setOnClickListener { toggleFavoriteCurrent() }
        binding.btnAudioTracks.setOnClickListener {
            Toast.makeText(this, "Audio controlado por el reproductor principal", Toast.LENGTH_SHORT).show()
        }
        binding.btnSubtitles.setOnClickListener {
            Toast.makeText(this, "Subtitulos controlados por el reproductor principal", Toast.LENGTH_SHORT).show()
        }
        binding.btnErrorRetry.setOnClickListener { retryCurrentStream() }
        binding.btnErrorBack.setOnClickListener { hideErrorPanel() }

        // While focused, the star button grows by 8% and turns white for visibility. When focus
        // leaves, updateFavoriteButton restores the gold or white star for the current channel.
        binding.btnFavoriteCurrent.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                view.scaleX = 1.08f
                view.scaleY = 1.08f
                (view as? android.widget.Button)?.setTextColor(Color.WHITE)
            } else {
                view.scaleX = 1.0f
                view.scaleY = 1.0f
                updateFavoriteButton(channelCode)
            }
        }

        applyTheme()

        // Any touch on the video shows the overlays. Returning false lets the touch continue to
        // the view.
        binding.vlcVideoLayout.setOnTouchListener { _, _ ->
            showOverlay()
            false
        }

        updateFavoriteButton(channelCode)
        updateChannelInfo()
        updateClock()
    }

    /**
     * Builds the player and starts the intent's channel if it has a URL. It then loads the channel
     * list, which picks the first channel when no URL was given. Finally it starts the overlay,
     * status and clock timers.
     */
    override fun onStart() {
        super.onStart()

        isResumed = true
        initPlayer()

        // initialLoadDone is set here so the later applyChannelsResponse does not issue a second
        // play for the same stream.
        if (channelUrl.isNotBlank()) {
            showConnecting(channelName)
            playCurrentChannel(preferredDecoder)
            initialLoadDone = true
        }

        loadChannelList(false, false)

        showOverlay()
        scheduleStatusHide()
        refreshHandler.removeCallbacks(clockRunnable)
        updateClock()
        refreshHandler.postDelayed(clockRunnable, 30000L)
    }

    /**
     * Restores full-screen and theme, then either rebuilds a player that onPause released or
     * nudges an existing one to play. The first branch is the usual one after a pause, because
     * onPause always releases.
     */
    override fun onResume() {
        super.onResume()

        isResumed = true
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        hideSystemUi()
        applyTheme()

        when {
            // After onPause released everything, mediaPlayer is null, so a fresh LibVLC and player
            // are built and the current channel is replayed.
            !isFinishing && !isDestroyed && mediaPlayer == null && channelUrl.isNotBlank() -> {
                initPlayer()
                playCurrentChannel(preferredDecoder)
            }
            isResumed && !isStopped && !isFinishing && !isDestroyed -> {
                mediaPlayer?.let { player ->
                    binding.vlcVideoLayout.post {
                        // Deferred until the layout pass so applyVideoLayout sees real view sizes.
                        // It is skipped if the activity left the foreground or the player was
                        // replaced in the meantime.
                        if (!isResumed || isStopped || isFinishing || isDestroyed || mediaPlayer !== player) return@post
                        try {
                            if (!player.isPlaying) player.play()
                            applyVideoLayout()
                        } catch (_: Exception) {
                        }
                    }
                }
            }
        }

        scheduleStatusHide()
        refreshHandler.removeCallbacks(clockRunnable)
        updateClock()
        refreshHandler.postDelayed(clockRunnable, 30000L)
    }

    /**
     * Releasing here means playback never continues in the background. onStop and onDestroy call
     * it again, and the guard inside releasePlayer makes the repeat a no-op.
     */
    override fun onPause() {
        super.onPause()
        isResumed = false
        saveLastChannel()
        releasePlayer()
    }

    override fun onStop() {
        super.onStop()
        isResumed = false
        saveLastChannel()
        releasePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        isResumed = false
        saveLastChannel()
        releasePlayer()
    }

    /**
     * Back first closes an open channel panel. Only a second press saves, releases and finishes.
     */
    override fun onBackPressed() {
        if (isPanelVisible()) {
            hidePanel()
            return
        }

        saveLastChannel()
        releasePlayer()
        finish()
    }

    /**
     * Routes remote and hardware keys. With the panel open, only Back/Escape and the channel/media
     * keys are intercepted. Otherwise Select opens the panel, volume and brightness keys adjust
     * levels, and channel keys zap.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (isPanelVisible()) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_BACK,

                    KeyEvent.KEYCODE_ESCAPE -> {
                        hidePanel()
                        return true
                    }

                    // Swallowed while the panel is open so zapping keys cannot change the channel
                    // behind the list.
                    KeyEvent.KEYCODE_MEDIA_NEXT,
                    KeyEvent.KEYCODE_MEDIA_PREVIOUS,
                    KeyEvent.KEYCODE_CHANNEL_UP,
                    KeyEvent.KEYCODE_CHANNEL_DOWN -> return true
                }
            }

            return super.dispatchKeyEvent(event)
        }

        // Select and Menu act on key release. Select opens the panel when the panel button has
        // focus or when the overlay is hidden; otherwise it falls through and clicks whatever
        // button has focus.
        if (event.action == KeyEvent.ACTION_UP) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_CENTER,
                KeyEvent.KEYCODE_ENTER,
                KeyEvent.KEYCODE_NUMPAD_ENTER -> {
                    val focused = currentFocus
                    if (focused == binding.btnOpenPanel) {
                        showPanel()
                        return true
                    }

                    if (binding.topOverlay.visibility != View.VISIBLE) {
                        showPanel()
                        return true
                    }
                }

                KeyEvent.KEYCODE_MENU -> {
                    showPanel()
                    return true
                }
            }
        }

        // Volume, brightness and channel keys act on key-down and are consumed, so the system does
        // not also handle them. Left/Right only wake the overlay and still move focus.
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_VOLUME_UP -> {
                    adjustVolume(1f)
                    showOverlay()
                    return true
                }

                KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    adjustVolume(-1f)
                    showOverlay()
                    return true
                }

                KeyEvent.KEYCODE_BRIGHTNESS_UP -> {
                    adjustBrightness(1f)
                    showOverlay()
                    return true
                }

                KeyEvent.KEYCODE_BRIGHTNESS_DOWN -> {
                    adjustBrightness(-1f)
                    showOverlay()
                    return true
                }

                KeyEvent.KEYCODE_CHANNEL_UP,
                KeyEvent.KEYCODE_MEDIA_NEXT -> {
                    nextChannel()
                    return true
                }

                KeyEvent.KEYCODE_CHANNEL_DOWN,
                KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                    previousChannel()
                    return true
                }

                KeyEvent.KEYCODE_DPAD_LEFT,
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    showOverlay()
                }
            }
        }

        return super.dispatchKeyEvent(event)
    }

    /**
     * Returns HARDWARE only on a device that is a TV (leanback feature), not an emulator and not
     * low on memory. For example, a phone without leanback gets SOFTWARE even with plenty of RAM.
     */
    private fun chooseDecoder(): DecoderMode {
        val feature = packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
        val isEmulator =
            Build.FINGERPRINT.startsWith("generic") ||
                    Build.FINGERPRINT.lowercase().contains("emulator") ||
                    Build.MODEL.contains("Emulator", ignoreCase = true) ||
                    Build.MODEL.contains("Android SDK built for", ignoreCase = true) ||
                    Build.MANUFACTURER.contains("Genymotion", ignoreCase = true) ||
                    (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                    "google_sdk".equals(Build.PRODUCT, ignoreCase = true)

        // A per-app heap class of 192 MB or less counts as low RAM, as does the system low-RAM
        // flag. A missing ActivityManager counts as not low.
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val isLowRamDevice =
            activityManager?.let { it.isLowRamDevice || it.memoryClass <= 192 } ?: false

        return if (isEmulator || isLowRamDevice || !feature) DecoderMode.SOFTWARE else DecoderMode.HARDWARE
    }

    private fun hideSystemUi() {
        // On API 30 and above the inset controller hides both bars and lets a swipe reveal them.
        // Older versions use the deprecated full-screen and immersive-sticky flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsHelper.disableDecorFitting(window)
            val controller = window.insetsController
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                WindowInsetsHelper.setSwipeSystemBarsBehavior(controller)
            }
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )

            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    /**
     * Unmutes the music stream without sound or vibration feedback, setting it to a third of its
     * maximum. For example, max 15 gives 5, and max 2 gives 0, which is raised to 1. A volume
     * already above zero is left alone.
     */
    private fun ensureAudibleVolume() {
        var max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Guards against a reported maximum of 0 so the division below has a positive base.
        if (max < 1) max = 1

        val current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (current <= 0) {
            val safe = max / 3
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                if (safe >= 1) safe else 1,
                AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
            )
        }
    }

    /**
     * Raises or lowers the music stream by one system step, with no system volume UI, then shows
     * the result as a percentage in the status line. Exceptions are swallowed, so a failure leaves
     * volume and label unchanged.
     */
    fun adjustVolume(direction: Float) {
        try {
            val adj = if (direction > 0) AudioManager.ADJUST_RAISE else AudioManager.ADJUST_LOWER
            audioManager.adjustStreamVolume(
                AudioManager.STREAM_MUSIC,
                adj,
                AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
            )
            val current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // Integer percentage of the new level; for example, 7 of 15 gives 700/15 = 46%.
            val percent = (current * 100) / if (max < 1) 1 else max
            binding.tvPlayerStatus.visibility = View.VISIBLE
            binding.tvPlayerStatus.text = "Volumen: $percent%"
        } catch (e: Exception) {
        }
    }

    /**
     * Changes brightness only for this window, not the system setting, in steps of 3%, clamped to
     * 0..1, and shows the new value in the status line.
     */
    fun adjustBrightness(direction: Float) {
        try {
            val window = window
            val lp = window.attributes
            var current = lp.screenBrightness
            // A negative value means the window follows the system brightness. In that case the
            // system setting is read and scaled from 0..255, with 0.5 as the fallback. For
            // example, 128 gives 0.50; plus 0.03 gives 0.53, shown as "Brillo: 53%".
            if (current < 0f) {
                current = try {
                    Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS) / 255f
                } catch (_: Exception) {
                    0.5f
                }
            }
            val newVal = (current + if (direction > 0) 0.03f else -0.03f).coerceIn(0f, 1f)
            lp.screenBrightness = newVal
            window.attributes = lp
            binding.tvPlayerStatus.visibility = View.VISIBLE
            binding.tvPlayerStatus.text = "Brillo: ${(newVal * 100).toInt()}%"
        } catch (_: Exception) {
        }
    }

    /**
     * Hands the root view and the named buttons to PanelThemeApplier under the "player_live"
     * screen key. It runs again on every resume.
     */
    private fun applyTheme() {
        PanelThemeApplier.applyScreen(
            this,
            "player_live",
            binding.root,
            null,
            null,
            null,
            mapOf(
                "back" to binding.btnBack,
                "favorite" to binding.btnFavoriteCurrent,
                "scale" to binding.btnToggleScale,
                "audio" to binding.btnAudioTracks,
                "subtitles" to binding.btnSubtitles,
                "open_panel" to binding.btnOpenPanel,
                "previous" to binding.btnPrev,
                "retry" to binding.btnRetryNow,
                "next" to binding.btnNext,
                "error_retry" to binding.btnErrorRetry,
                "error_back" to binding.btnErrorBack
            )
        )
    }

    /**
     * Builds one LibVLC instance and MediaPlayer, attaches the video layout and registers the
     * event handler. It runs only while resumed, and it does nothing if both objects already
     * exist.
     */
    private fun initPlayer() {
        if (!isResumed || isFinishing || isDestroyed) return
        if (libVlc != null && mediaPlayer != null) return

        // Clears the stopped state left by releasePlayer so the event guards and startPlayback
        // accept work again.
        isStopped = false
        // Global VLC options: about 1 s of caching for network, live and file sources, HTTP
        // reconnect, no title overlay, and frame dropping and skipping to keep live playback in
        // step.
        val options = arrayListOf(
            "--network-caching=1000",
            "--live-caching=1000",
            "--file-caching=1000",
            "--http-reconnect",
            "--no-video-title-show",
            "--drop-late-frames",
            "--skip-frames",
            "--avcodec-skip-frame=nonref",
            "--avcodec-skiploopfilter=nonref"
        )

        // The non-null assertion holds because libVlc was assigned on the previous statement.
        libVlc = LibVLC(this, options)
        val player = MediaPlayer(libVlc!!)

        try {
            // Attaches the VLC layout with no display manager, no subtitle surface and no
            // TextureView. A failure here is swallowed, and playback is still attempted.
            player.attachViews(binding.vlcVideoLayout, null, false, false)
        } catch (_: Exception) {
        }

        // Posted so the first layout pass has given the view a size before VLC is told the window
        // dimensions.
        binding.vlcVideoLayout.post { applyVideoLayout() }

        // Each event is reposted onto mainHandler before any view is touched. releasePlayer clears
        // mainHandler, so queued events are dropped once the player is released.
        player.setEventListener { event ->
            mainHandler.post {
                when (event.type) {
                    MediaPlayer.Event.Playing -> {
                        // Each branch repeats the lifecycle guard because the event may be handled
                        // after the activity paused or the player was released.
                        if (!isResumed || isStopped || isFinishing || isDestroyed) return@post
                        // A successful Playing event cancels any pending reconnect, resets the
                        // retry counter, hides the loading and error panels and shows which
                        // decoder is in use.
                        mainHandler.removeCallbacks(reconnectRunnable)
                        retryAttempt = 0
                        binding.loadingPanel.visibility = View.GONE
                        hideErrorPanel()
                        binding.tvPlayerStatus.visibility = View.VISIBLE
                        binding.tvPlayerStatus.text = if (activeDecoder == DecoderMode.HARDWARE) "HW" else "SW"
                        applyVideoLayout()
                        showOverlay()
                        scheduleStatusHide()
                        updateChannelInfo()
                    }
                    MediaPlayer.Event.Buffering -> {
                        if (!isResumed || isStopped || isFinishing || isDestroyed) return@post
                        // Buffering progress is a float percentage; for example, 42.7 is shown as
                        // "Buffering 42%".
                        val pct = event.buffering
                        binding.tvPlayerStatus.visibility = View.VISIBLE
                        binding.tvPlayerStatus.text = "Buffering ${pct.toInt()}%"
                    }
                    MediaPlayer.Event.Paused -> {
                        if (!isResumed || isStopped || isFinishing || isDestroyed) return@post
                        binding.tvPlayerStatus.visibility = View.VISIBLE
                        binding.tvPlayerStatus.text = "Pausado"
                        showOverlay()
                    }
                    // A stop while the activity is still in the foreground is treated like a
                    // dropped stream and queues a reconnect. Any retry queued this way is
                    // cancelled if a Playing event arrives before it runs.
                    MediaPlayer.Event.Stopped -> {
                        if (!isResumed || isStopped || isFinishing || isDestroyed) return@post
                        binding.tvPlayerStatus.visibility = View.VISIBLE
                        binding.tvPlayerStatus.text = "Detenido"
                        retryAfterPlaybackError()
                    }
                    MediaPlayer.Event.EncounteredError -> {
                        // Reset before the lifecycle guard, so it happens even when the error
                        // arrives while the activity is in the background.
                        lastPlaybackTime = -1L
                        if (!isResumed || isStopped || isFinishing || isDestroyed) return@post
                        binding.tvPlayerStatus.visibility = View.VISIBLE
                        binding.tvPlayerStatus.text = "Error de reproduccion"
                        showError(binding.tvPlayerStatus.text.toString())
                        // A hardware-decoder failure is retried at once with software decoding. A
                        // software failure waits for the delayed reconnect instead.
                        if (activeDecoder == DecoderMode.HARDWARE) {
                            startPlayback(DecoderMode.SOFTWARE)
                        } else {
                            retryAfterPlaybackError()
                        }
                    }
                }
            }
        }
        mediaPlayer = player
    }

    fun playCurrentChannel(decoderMode: DecoderMode) {
        if (channelUrl.startsWith("xtream-series://") || channelCode.startsWith("S-")) {
            val seriesId = channelCode.removePrefix("S-").ifBlank {
                channelUrl.removePrefix("xtream-series://")
            }
            if (seriesId.isBlank()) {
                binding.tvPlayerStatus.visibility = View.VISIBLE
                binding.tvPlayerStatus.text = "Serie invalida"
                return
            }

            binding.tvPlayerStatus.visibility = View.VISIBLE
            binding.tvPlayerStatus.text = "Resolviendo episodio..."

            // Builds a fresh API client and credentials from the stored session on every resolve.
            val retro = ApiClient.create(sessionManager.getServerUrl())
            val client = XtreamRepository.XtreamCredentials(
                sessionManager.getServerUrl(),
                sessionManager.getAccount(),
                sessionManager.getPassword()
            )

            XtreamRepository.resolveSeriesUrl(retro, client, seriesId, object : XtreamRepository.SeriesUrlCallback {
                override fun onResult(url: String?, message: String?) {
                    // onResult passes no name, so a resolved episode keeps the current
                    // channelName. A null URL becomes an error, with an empty message if none was
                    // given.
                    if (url != null) onResolved(url, null) else onError(message.orEmpty())
                }

                fun onResolved(url: String, name: String?) {
                    if (url.isNotBlank()) {
                        channelUrl = url
                        // Replacing channelUrl with the real episode URL is what lets
                        // startPlayback's series-scheme guard pass.
                        if (!name.isNullOrBlank()) channelName = name
                        startPlayback(decoderMode)
                    } else {
                        binding.tvPlayerStatus.visibility = View.VISIBLE
                        binding.tvPlayerStatus.text = "Episodio no disponible"
                        showError("No se encontro el episodio seleccionado.")
                    }
                }

                fun onError(message: String) {
                    binding.tvPlayerStatus.visibility = View.VISIBLE
                    binding.tvPlayerStatus.text = "Error serie"
                    showError(message.ifBlank { "No se pudo resolver la serie." })
                }
            })
            return
        }

        startPlayback(decoderMode)
    }

    fun startPlayback(decoderMode: DecoderMode) {
        // Refuses unresolved series placeholders. Then nothing happens while backgrounded or
        // released, or before both the player and LibVLC exist.
        if (channelUrl.startsWith("xtream-series://")) return
        if (!isResumed || isStopped || isFinishing || isDestroyed) return
        val player = mediaPlayer ?: return
        val vlc = libVlc ?: return

        if (channelUrl.isBlank()) {
            binding.tvPlayerStatus.visibility = View.VISIBLE
            binding.tvPlayerStatus.text = "URL vacia"
            showError("El canal no tiene una URL valida.")
            return
        }

        // AUTO is resolved here through chooseDecoder, so activeDecoder ends up HARDWARE or
        // SOFTWARE.
        activeDecoder = if (decoderMode == DecoderMode.AUTO) chooseDecoder() else decoderMode
        updateChannelInfo()
        showConnecting(channelName)

        try {
            mainHandler.removeCallbacks(playbackWatchdogRunnable)

            // A new Media is built for every attempt, with its decoder set to match activeDecoder.
            // Software mode also forces the avcodec codec.
            val media = Media(vlc, Uri.parse(channelUrl))
            when (activeDecoder) {
                DecoderMode.HARDWARE -> media.setHWDecoderEnabled(true, false)
                DecoderMode.SOFTWARE, DecoderMode.AUTO -> {
                    media.setHWDecoderEnabled(false, false)
                    media.addOption(":codec=avcodec")
                }
            }

            // Per-media copies of the caching and frame-dropping options, applied on top of the
            // global LibVLC options.
            media.addOption(":network-caching=1000")
            media.addOption(":live-caching=1000")
            media.addOption(":file-caching=1000")
            media.addOption(":http-reconnect=true")
            media.addOption(":no-video-title-show")
            media.addOption(":drop-late-frames")
            media.addOption(":skip-frames")

            // Stops any previous stream before swapping media; a stop failure is ignored.
            try {
                player.stop()
            } catch (_: Exception) {
            }

            player.media = media
            // Releases this method's reference to the Media; the player keeps the one it was
            // given.
            media.release()

            // Unmutes the system stream if needed and sets the player to full volume, so a new
            // channel is not silent.
            ensureAudibleVolume()
            player.setVolume(100)
            player.play()

            // After 120 ms, re-applies the video layout and calls play again if the stream has not
            // started. It is skipped if the activity left the foreground or the player was
            // replaced.
            binding.vlcVideoLayout.postDelayed({
                if (!isResumed || isStopped || isFinishing || isDestroyed || mediaPlayer !== player) return@postDelayed
                applyVideoLayout()
                if (!player.isPlaying) {
                    player.play()
                }
            }, 120)

            binding.tvChannelName.text = channelName
            updateChannelInfo()
            lastPlaybackTime = -1L
            retryAttempt = 0
            saveLastChannel()
            showOverlay()
        } catch (e: Exception) {
            // Any exception while building or starting the media shows the cleaned-up message.
            // Hardware decoding then falls back once to software; software goes to the delayed
            // reconnect. The recursion is at most one level deep, since the retry uses SOFTWARE.
            mainHandler.removeCallbacks(playbackWatchdogRunnable)
            binding.tvPlayerStatus.visibility = View.VISIBLE
            binding.tvPlayerStatus.text = ErrorMessageSanitizer.repairMojibake("Error al reproducir: ${e.message}")
            showError(ErrorMessageSanitizer.repairMojibake(e.message ?: "La transmision no respondio."))
            if (activeDecoder == DecoderMode.HARDWARE) {
                startPlayback(DecoderMode.SOFTWARE)
            } else {
                retryAfterPlaybackError()
            }
        }
    }

    /**
     * Cancels pending reconnects and queues a single new one reconnectReplayDelay later. Repeated
     * calls within that window keep pushing the replay back instead of stacking replays. Nothing
     * is queued while backgrounded or released.
     */
    fun retryAfterPlaybackError() {
        if (!isResumed || isStopped || isFinishing || isDestroyed) return
        mainHandler.removeCallbacks(reconnectRunnable)
        mainHandler.removeCallbacks(playbackWatchdogRunnable)
        mainHandler.postDelayed(reconnectRunnable, reconnectDelayMs)
    }

    /**
     * Error-panel Retry: resets the retry counter and replays directly with software decoding,
     * skipping series resolution.
     */
    private fun retryCurrentStream() {
        retryAttempt = 0
        startPlayback(DecoderMode.SOFTWARE)
    }

    fun hideErrorPanel() {
        binding.errorPanel.visibility = View.GONE
    }

    /**
     * Stops the current stream, then replays the channel 140 ms later through playCurrentChannel,
     * so series codes are resolved again. Pending reconnects are cancelled first so they cannot
     * race with this replay.
     */
    fun restartPlayback() {
        if (!isResumed || isStopped || isFinishing || isDestroyed) return
        mainHandler.removeCallbacks(reconnectRunnable)
        mainHandler.removeCallbacks(playbackWatchdogRunnable)
        try {
            mediaPlayer?.stop()
        } catch (_: Exception) {
        }
        mainHandler.postDelayed({ playCurrentChannel(preferredDecoder) }, 140)
    }

    /**
     * Tears down in a fixed order: listener, stop, detach, release, then LibVLC. It is idempotent;
     * once everything is null and stopped, further calls return at once.
     */
    fun releasePlayer() {
        if (isStopped && mediaPlayer == null && libVlc == null) return

        // Set first so any event or delayed task that still runs sees the stopped state and bails
        // out.
        isStopped = true
        mainHandler.removeCallbacks(reconnectRunnable)
        mainHandler.removeCallbacks(playbackWatchdogRunnable)
        // Clears every pending runnable and posted player event on mainHandler, and likewise
        // overlayHandler. For the status and clock handlers, only the named runnables are removed.
        mainHandler.removeCallbacksAndMessages(null)
        overlayHandler.removeCallbacks(hideOverlayRunnable)
        overlayHandler.removeCallbacksAndMessages(null)
        statusHandler.removeCallbacks(hideStatusRunnable)
        refreshHandler.removeCallbacks(clockRunnable)

        // The listener is removed before stop(), so the Stopped event from the teardown cannot
        // queue a reconnect.
        try {
            mediaPlayer?.setEventListener(null)
        } catch (_: Exception) {
        }

        try {
            mediaPlayer?.stop()
        } catch (_: Exception) {
        }

        // Views are detached before the player is released; each step is isolated so one failure
        // does not skip the rest.
        try {
            mediaPlayer?.detachViews()
        } catch (_: Exception) {
        }

        try {
            mediaPlayer?.release()
        } catch (_: Exception) {
        }
        mediaPlayer = null

        // The LibVLC instance is released last, after the player that was built from it.
        try {
            libVlc?.release()
        } catch (_: Exception) {
        }
        libVlc = null
    }

    /**
     * Tells VLC the current size of the video view and, when useAspectRatio is on, forces that
     * ratio. For example, a 1920×1080 view gives "1920:1080". Before layout, both sizes are 0, the
     * window size is not set and the ratio is cleared.
     */
    fun applyVideoLayout() {
        val player = mediaPlayer ?: return
        // Read at call time; that is why callers post this method, so the view has been laid out.
        val lw = binding.vlcVideoLayout.width
        val lh = binding.vlcVideoLayout.height

        try {
            // Establecer tamano de ventana para que VLC sepa donde dibujar
            if (lw > 0 && lh > 0) {
                player.vlcVout.setWindowSize(lw, lh)
            }

            // Aspect ratio basado en la ventana real despues de forzar el tamano
            if (useAspectRatio && lw > 0 && lh > 0) {
                player.aspectRatio = "$lw:$lh"
            } else {
                player.aspectRatio = null
            }

            // Escala automatica: que VLC rellene toda la ventana manteniendo proporcion
            player.scale = 0f
        } catch (_: Exception) {
        }
    }

    /**
     * Flips between the view's ratio and the stream's own ratio, then shows the overlay so the
     * change is visible with its controls.
     */
    private fun toggleAspectRatio() {
        useAspectRatio = !useAspectRatio
        applyVideoLayout()
        showOverlay()
    }

    /**
     * Shows the subtitle button only when the player reports at least one subtitle track. A
     * missing player, a null result or an exception hides it.
     */
    fun updateSubtitleButton() {
        val spuTracks = try {
            mediaPlayer?.spuTracks
        } catch (_: Exception) {
            null
        }
        binding.btnSubtitles.visibility =
            if (spuTracks != null && spuTracks.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * forceRemote skips the cache. Otherwise a cached response is used only if it is ok and has
     * channels, and anything else falls back to the server. restartPlayback is passed through to
     * decide what happens after the list is applied.
     */
    fun loadChannelList(forceRemote: Boolean, restartPlayback: Boolean) {
        if (forceRemote) {
            fetchChannelsFromServer(restartPlayback)
            return
        }
        val loadedFromCache = ContentCache.loadCache(this, sessionManager)
        if (loadedFromCache != null && loadedFromCache.ok && loadedFromCache.channels.isNotEmpty()) {
            applyChannelsResponse(loadedFromCache, restartPlayback, true)
        } else {
            fetchChannelsFromServer(restartPlayback)
        }
    }

    /**
     * Fetches the channel list asynchronously with the stored session credentials. A null or
     * not-ok response is dropped, and so is any error; a good response goes to
     * AccountStatusCallback with the restartPlayback flag.
     */
    private fun fetchChannelsFromServer(restartPlayback: Boolean) {
        val server = sessionManager.getServerUrl()
        val user = sessionManager.getAccount()
        val pass = sessionManager.getPassword()
        val retro = ApiClient.create(server)
        val client = XtreamRepository.XtreamCredentials(server, user, pass)

        XtreamRepository.loadChannels(retro, client, object : XtreamRepository.ChannelsCallback {
            override fun onResult(result: ChannelsResponse) = onSuccess(result)

            fun onSuccess(resp: ChannelsResponse?) {
                if (resp == null || !resp.ok) return
                AccountStatusCallback(this@PlayerActivity, restartPlayback).onResult(resp)
            }

            fun onError(message: String) {
            }
        })
    }

    /**
     * Rebuilds channelList from a response, finds the current channel in it, fills in missing
     * channel details and updates the panel. It then decides whether to restart, start or leave
     * playback.
     */
    fun applyChannelsResponse(response: ChannelsResponse, restartPlayback: Boolean, fromCache: Boolean) {
        val liveChannels = ArrayList<ChannelItem>()
        // Keeps only live entries with a non-blank, non-series URL; the type check ignores case.
        for (item in response.channels) {
            if (!item.type.equals("live", ignoreCase = true)) continue
            if (item.url.isBlank()) continue
            if (item.url.startsWith("xtream-series://")) continue
            liveChannels.add(item)
        }

        // Sorted by lowercase name, so "abc" and "ABC" sort together. Next/previous follow this
        // order.
        channelList = ArrayList(liveChannels.sortedWith(compareBy { it.name.lowercase() }))

        // The first entry matching by code (when a code is known), by name ignoring case, or by
        // exact URL is taken as current.
        channelIndex = -1
        for (i in channelList.indices) {
            val item = channelList[i]
            val sameCode = channelCode.isNotBlank() && item.channel == channelCode
            val sameName = item.name.equals(channelName, ignoreCase = true)
            val sameUrl = item.url == channelUrl
            if (sameCode || sameName || sameUrl) {
                channelIndex = i
                break
            }
        }

        // A match replaces all four current-channel fields with the list entry's values, so a
        // channel launched by name or URL gains its code and group.
        if (channelIndex >= 0) {
            val item = channelList[channelIndex]
            channelName = item.name
            channelUrl = item.url
            channelCode = item.channel
            channelGroup = item.group
            saveLastChannel()
            binding.tvChannelName.text = channelName
            updateChannelInfo()
            updateFavoriteButton(item.channel)
        } else if (channelList.isNotEmpty() && channelUrl.isBlank()) {
            // With no match and no URL at all, the first sorted channel becomes current. onStart
            // did not start playback in that case, so the branch below starts it.
            channelIndex = 0
            val item = channelList[0]
            channelName = item.name
            channelUrl = item.url
            channelCode = item.channel
            channelGroup = item.group
            saveLastChannel()
            binding.tvChannelName.text = channelName
            updateChannelInfo()
            updateFavoriteButton(item.channel)
        }

        // Refreshes an already created panel; before the first showPanel the panel is null and
        // this is skipped.
        channelPanel?.setChannels(
            channelList,
            channelCode,
            ErrorMessageSanitizer.repairMojibake(channelGroup).trim().ifBlank { "Sin categoria" }
        )

        // An explicit restart wins. Otherwise the first load starts playback if onStart had no
        // URL. A later server response replays only when the player is not playing; a cached load
        // after startup changes nothing.
        if (restartPlayback) {
            restartPlayback()
        } else if (!initialLoadDone) {
            playCurrentChannel(preferredDecoder)
            initialLoadDone = true
        } else if (!fromCache) {
            if (mediaPlayer?.isPlaying != true) {
                playCurrentChannel(preferredDecoder)
            }
        }
    }

    /**
     * Persists the current channel through the session store, skipping blank URLs and unresolved
     * series placeholders.
     */
    fun saveLastChannel() {
        if (channelUrl.isBlank()) return
        if (channelUrl.startsWith("xtream-series://")) return
        sessionManager.saveLastChannel(channelName, channelUrl, channelCode, channelGroup)
    }

    /**
     * Shows the loading panel with the channel name, or a default text when the name is blank, and
     * hides any error panel so the two never show together.
     */
    fun showConnecting(message: String) {
        hideErrorPanel()
        binding.loadingPanel.visibility = View.VISIBLE
        binding.tvLoadingTitle.text = "Conectando..."
        binding.tvLoadingDetail.text =
            ErrorMessageSanitizer.repairMojibake(
                if (message.isNotBlank()) message else "Preparando transmision en vivo"
            )
        binding.tvPlayerStatus.visibility = View.VISIBLE
        binding.tvPlayerStatus.text = "Conectando..."
        updateChannelInfo()
    }

    /**
     * Replaces the loading panel with the error panel and wakes the overlay so the Retry and Back
     * buttons can be reached.
     */
    fun showError(message: String) {
        binding.loadingPanel.visibility = View.GONE
        binding.errorPanel.visibility = View.VISIBLE
        binding.tvErrorTitle.text = "No se pudo reproducir"
        binding.tvErrorMessage.text = message
        showOverlay()
    }

    /**
     * Shows both overlays and the status line, then restarts the 2.5 s auto-hide. The timer is not
     * armed while the channel panel is open, so the overlays stay up.
     */
    fun showOverlay() {
        binding.topOverlay.visibility = View.VISIBLE
        binding.bottomOverlay.visibility = View.VISIBLE
        binding.tvPlayerStatus.visibility = View.VISIBLE

        overlayHandler.removeCallbacks(hideOverlayRunnable)
        if (!isPanelVisible()) {
            overlayHandler.postDelayed(hideOverlayRunnable, 2500L)
        }
    }

    /**
     * Restarts the 2.2 s countdown that hides the status line; it does nothing while backgrounded
     * or released.
     */
    private fun scheduleStatusHide() {
        if (!isResumed || isStopped || isFinishing || isDestroyed) return
        statusHandler.removeCallbacks(hideStatusRunnable)
        statusHandler.postDelayed(hideStatusRunnable, statusHideDelayMs)
    }

    /**
     * Refreshes the name, group and decoder labels, with defaults for a blank name or group. The
     * logo loads only when channelIndex points into the list; getOrNull turns -1 into no load.
     */
    private fun updateChannelInfo() {
        binding.tvChannelName.text = channelName.ifBlank { "Canal" }
        binding.tvChannelGroup.text =
            ErrorMessageSanitizer.repairMojibake(channelGroup).trim().ifBlank { "Sin categoria" }
        binding.tvQuality.text = when (activeDecoder) {
            DecoderMode.HARDWARE -> "HW"
            DecoderMode.SOFTWARE -> "SW"
            DecoderMode.AUTO -> "AUTO"
        }

        channelList.getOrNull(channelIndex)?.let { item ->
            ImageLoader.loadChannelImage(binding.ivChannelLogo, item, R.drawable.bg_logo)
        }
    }

    /**
     * Shows the device's local time as hours and minutes; clockRunnable calls it every 30 s.
     */
    fun updateClock() {
        binding.tvClock.text = clockFormat.format(Date())
    }

    /**
     * Takes the code as a parameter, which shadows the field; callers pass either the current code
     * or the code of the channel being switched to.
     */
    fun updateFavoriteButton(channelCode: String) {
        val isFav = favoritesManager.isFavorite(channelCode)
        binding.btnFavoriteCurrent.text = if (isFav) "★" else "☆"
        binding.btnFavoriteCurrent.setTextColor(if (isFav) favoriteActiveColor else favoriteInactiveColor)
    }

    /**
     * A channel without a code cannot be starred, so the toggle is ignored.
     */
    private fun toggleFavoriteCurrent() {
        if (channelCode.isBlank()) return
        favoritesManager.toggleFavorite(channelCode)
        updateFavoriteButton(channelCode)
    }

    /**
     * Opens the channel side panel, creating it and adding it to the root layout on first use, and
     * keeps the overlays up without an auto-hide while it is open.
     */
    fun showPanel() {
        binding.rightPanel.visibility = View.GONE
        binding.panelScrim.visibility = View.VISIBLE
        binding.topOverlay.visibility = View.VISIBLE
        binding.bottomOverlay.visibility = View.VISIBLE
        binding.tvPlayerStatus.visibility = View.VISIBLE
        overlayHandler.removeCallbacks(hideOverlayRunnable)

        // The panel is built once with the preference stores and four callbacks: three forward a
        // selected item to ChannelItemAction with different mode numbers, and one closes the
        // panel.
        if (channelPanel == null) {
            channelPanel = SidePanelView(
                this,
                favoritesManager,
                parentalControlManager,
                channelCode,
                { item ->
                    ChannelItemAction(this, 0).invoke(item)
                },
                {
                    hidePanel()
                },
                { item ->
                    ChannelItemAction(this, 1).invoke(item)
                },
                { item ->
                    ChannelItemAction(this, 2).invoke(item)
                }
            )

            // 620 dp converted to pixels for the device; for example, density 2.0 gives 1240 px.
            // The panel fills the height and is anchored to the end edge.
            val width = (620 * resources.displayMetrics.density).toInt()
            val params = FrameLayout.LayoutParams(
                width,
                FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = android.view.Gravity.END
            }
            binding.root.addView(channelPanel, params)
        }

        channelPanel?.visibility = View.VISIBLE
        channelPanel?.bringToFront()

        // An empty list triggers a non-forced load, which fills the panel when it finishes.
        // Otherwise the panel gets the current list straight away.
        if (channelList.isEmpty()) {
            // Si la lista esta vacia, cargarla (cache o servidor)
            loadChannelList(false, false)
        } else {
            channelPanel?.setChannels(
                channelList,
                channelCode,
                ErrorMessageSanitizer.repairMojibake(channelGroup).trim().ifBlank { "Sin categoria" }
            )
        }
        // Posted so the panel refreshes its focusable views after it has been laid out and brought
        // to front.
        channelPanel?.post { channelPanel?.refreshFocusables() }
    }

    /**
     * Hides the panel, makes it unfocusable and returns focus to the panel button. The 220 ms
     * delayed step repeats the focus lockdown after pending focus changes have settled.
     */
    private fun hidePanel() {
        channelPanel?.apply {
            clearFocus()
            isFocusable = false
            isFocusableInTouchMode = false
            visibility = View.GONE
        }
        binding.panelScrim.visibility = View.GONE

        // Clearing focus first keeps D-pad focus from staying on a hidden row inside the panel.
        val focused = currentFocus
        focused?.clearFocus()
        showOverlay()

        // Blocking descendant focus stops D-pad navigation from reaching the hidden list.
        // showPanel does not undo this itself.
        binding.root.postDelayed({
            channelPanel?.apply {
                isFocusable = false
                isFocusableInTouchMode = false
                descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            }

            val activityFocus = currentFocus
            activityFocus?.clearFocus()

            binding.btnOpenPanel.apply {
                requestFocus()
                // Pointing left focus at itself keeps D-pad Left from leaving the panel button.
                setNextFocusLeftId(id)
            }
        }, 220)
    }

    /**
     * True only after the panel has been created and while it is visible; the overlay, key and
     * status logic all depend on it.
     */
    fun isPanelVisible(): Boolean {
        return channelPanel != null && channelPanel?.visibility == View.VISIBLE
    }

    /**
     * Moves to the following channel by code, wrapping at the end. For example, in a list of 5,
     * position 4 goes to 0. A code not in the list also starts from 0. Blocked channels go through
     * the PIN prompt.
     */
    fun nextChannel() {
        if (channelList.isEmpty()) return

        var currentIndex = -1
        for (i in channelList.indices) {
            if (channelList[i].channel == channelCode) {
                currentIndex = i
                break
            }
        }

        val nextIndex = when {
            currentIndex < 0 -> 0
            currentIndex >= channelList.lastIndex -> 0
            else -> currentIndex + 1
        }

        requestChannel(channelList[nextIndex])
    }

    /**
     * Moves to the preceding channel by code, wrapping at the start. Position 0, or a code not
     * found (-1), goes to the last entry; in a list of 5 that is index 4.
     */
    fun previousChannel() {
        if (channelList.isEmpty()) return

        var currentIndex = -1
        for (i in channelList.indices) {
            if (channelList[i].channel == channelCode) {
                currentIndex = i
                break
            }
        }

        val previousIndex = when {
            currentIndex <= 0 -> channelList.lastIndex
            else -> currentIndex - 1
        }

        requestChannel(channelList[previousIndex])
    }

    /**
     * Switches at once to an unblocked channel. A blocked channel first needs the PIN, and a
     * correct PIN unblocks it in parentalControlManager before switching.
     */
    fun requestChannel(item: ChannelItem) {
        val isBlocked = parentalControlManager.isChannelBlocked(item.channel)
        if (!isBlocked) {
            switchToChannel(item)
            return
        }

        // Numeric, masked input for the PIN.
        val pinInput = EditText(this).apply {
            hint = "Ingrese PIN"
            inputType = android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD
            setPadding(40, 30, 40, 30)
        }

        AlertDialog.Builder(this)
            .setTitle("Canal bloqueado")
            .setMessage("Ingrese el PIN para reproducir este canal.")
            .setView(pinInput)
            .setPositiveButton("Aceptar") { _, _ ->
                val validatePin = parentalControlManager.verifyPin(pinInput.text.toString())
                // A wrong PIN shows a toast and leaves the current channel playing. The dialog has
                // no cancel button, so it is dismissed with Back or an outside tap.
                if (validatePin) {
                    parentalControlManager.unblockChannel(item.channel)
                    switchToChannel(item)
                } else {
                    Toast.makeText(this, "PIN incorrecto", Toast.LENGTH_SHORT).show()
                }
            }
            .show()
    }

    /**
     * Makes an item the current channel, updates labels, favorites and panel selection, and
     * replays it. Picking the channel already playing, with the same code and URL, only re-selects
     * it in the panel.
     */
    fun switchToChannel(item: ChannelItem) {
        if (item.channel == channelCode && item.url == channelUrl) {
            channelPanel?.setSelectedChannel(item.channel)
            return
        }

        channelName = item.name
        channelUrl = item.url
        channelCode = item.channel
        channelGroup = item.group

        // The index is found by code; an item whose code is missing from channelList leaves
        // channelIndex at -1, so no logo is loaded.
        var selectedIndex = -1
        for (i in channelList.indices) {
            if (channelList[i].channel == item.channel) {
                selectedIndex = i
                break
            }
        }
        channelIndex = selectedIndex

        saveLastChannel()

        binding.tvChannelName.text = channelName
        updateChannelInfo()
        binding.tvPlayerStatus.visibility = View.VISIBLE
        binding.tvPlayerStatus.text = "Cambiando canal..."

        // Resets the per-channel counters so the new stream starts with no retry state from the
        // previous one.
        channelSwitchCount = 0
        lastPlaybackTime = -1L
        retryAttempt = 0

        updateFavoriteButton(item.channel)
        channelPanel?.setSelectedChannel(item.channel)

        // Replays after 140 ms with preferredDecoder, so a channel that fell back to software gets
        // hardware again if the device qualifies.
        restartPlayback()
    }

    companion object {
        const val NO_FLAGS = 0

        // Reads an Int "id" from a public field or a no-arg getId() method
        @JvmStatic
        fun extractId(target: Any?): Int? {
            if (target == null) return null
            return try {
                // Only public fields and methods are searched. A public "id" field that is not an
                // Int falls through to getId(). Any reflection exception, or a non-Int result,
                // gives null.
                val field = target.javaClass.fields.firstOrNull { it.name == "id" }
                (field?.get(target) as? Int) ?: run {
                    val method = target.javaClass.methods.firstOrNull {
                        it.name == "getId" && it.parameterTypes.isEmpty()
                    }
                    method?.invoke(target) as? Int
                }
            } catch (_: Exception) {
                null
            }
        }

        // Reads a String "name" from a public field or a no-arg getName() method
        @JvmStatic
        fun extractName(target: Any?): String? {
            if (target == null) return null
            return try {
                // Same lookup as extractId: a public "name" field first, then getName(). A
                // non-String value or a reflection exception gives null.
                val field = target.javaClass.fields.firstOrNull { it.name == "name" }
                (field?.get(target) as? String) ?: run {
                    val method = target.javaClass.methods.firstOrNull {
                        it.name == "getName" && it.parameterTypes.isEmpty()
                    }
                    method?.invoke(target) as? String
                }
            } catch (_: Exception) {
                null
            }
        }
    }
}
