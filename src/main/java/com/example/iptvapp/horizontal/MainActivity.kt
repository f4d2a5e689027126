/*
 * Home screen of the horizontal layout. It checks stored credentials and account expiry, then
 * loads the channel list from cache or the network and splits it into live, movie and series
 * lists. It shows their counts, a rotating featured movie and a small live preview played through
 * LibVLC. showPreview and restoreLastChannel fill the shared preview fields (previewUrl,
 * previewTitle, previewChannel, previewGroup), which schedulePreview, startPreview and
 * saveLastPlayed then read. initPlayer creates the LibVLC pair in onStart, and again in onResume
 * if it was released. releasePreview drops the pair on pause, stop, destroy and before each
 * navigation. releaseAndLaunch releases the player before starting the next screen and finishing
 * this one.
 */
package com.example.iptvapp.horizontal

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import coil.load
import com.example.iptvapp.R
import com.example.iptvapp.databinding.ActivityMainHBinding
import com.example.iptvapp.horizontal.data.ChannelItem
import com.example.iptvapp.horizontal.data.ChannelsResponse
import com.example.iptvapp.horizontal.utils.ChannelCache
import com.example.iptvapp.horizontal.utils.PanelConfigManager
import com.example.iptvapp.horizontal.utils.PanelThemeApplier
import com.example.iptvapp.horizontal.utils.SessionStore
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import app.callbacks.AnnouncementCallback
import app.callbacks.BannerTicker
import app.callbacks.ConnectionInfo
import app.callbacks.DecoderMode
import app.callbacks.MainActivityTask
import app.callbacks.MainMenuClickListener
import app.callbacks.PlayerEventListener
import app.core.runnables.ActivityTask
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class MainActivity : AppCompatActivity() {

    /**
     * Inflated first in onCreate, before the credential checks that can return early; any view
     * access before that would throw because the property is lateinit.
     */
    lateinit var binding: ActivityMainHBinding
    lateinit var sessionManager: SessionStore

    /**
     * Runs every periodic task of this screen on the main thread; onDestroy clears all of its
     * pending messages at once.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * Created together with mediaPlayer in initPlayer and nulled together in releasePreview;
     * startPreview and resizePreviewVideo do nothing while either is null.
     */
    @JvmField var libVlc: LibVLC? = null
    @JvmField var mediaPlayer: MediaPlayer? = null
    /**
     * Index into featuredMovies; updateFeatured resets it to 0 whenever it falls outside the list,
     * for example after a reload shrinks the list.
     */
    @JvmField var featuredIndex = 0
    @JvmField var featuredItem: ChannelItem? = null
    /**
     * elapsedRealtime of the last play() call in startPreview; releasePreview sets it back to 0.
     */
    @JvmField var previewStartTime = 0L
    @JvmField var loadingChannels = false
    @JvmField var channelsReady = false
    /**
     * releasePreview resets this to false, and loadChannels reads it to decide whether to schedule
     * the preview again.
     */
    @JvmField var previewStopped = false
    @JvmField var dataChanged = false
    @JvmField var navigating = false
    /**
     * The three counts start from the values saved in prefs and are replaced by the list sizes
     * each time loadChannels runs.
     */
    private var liveCount = 0
    private var moviesCount = 0
    private var seriesCount = 0
    /**
     * All four lists are cleared and rebuilt on every loadChannels call, so they never keep
     * entries from an earlier response.
     */
    private val allChannels = arrayListOf<ChannelItem>()
    @JvmField val liveChannels = arrayListOf<ChannelItem>()
    private val movieChannels = arrayListOf<ChannelItem>()
    private val seriesChannels = arrayListOf<ChannelItem>()
    /**
     * Holds at most 20 movies, those with the greatest releaseDate strings; loadChannels replaces
     * the list each time.
     */
    @JvmField var featuredMovies = arrayListOf<ChannelItem>()
    /**
     * Describes the channel to preview; an empty previewUrl means there is nothing to play and
     * keeps the preview surface hidden.
     */
    @JvmField var previewUrl = ""
    @JvmField var previewTitle = ""
    @JvmField var previewChannel = ""
    @JvmField var previewGroup = ""
    /**
     * renderMode is set once in onCreate from detectRenderMode; activeRenderMode records the mode
     * the last startPreview actually used.
     */
    @JvmField var renderMode = DecoderMode.AUTO
    @JvmField var activeRenderMode = DecoderMode.SOFTWARE
    @JvmField var playingUrl = ""
    /**
     * Marks the views that buildMainButtons adds, so the next call removes only those and leaves
     * the static cards alone.
     */
    private val dynamicButtonTag = "dynamic_main_button"

    /**
     * Posted only through schedulePreview; every path that leaves the screen or releases the
     * player removes it first.
     */
    private val previewRunnable = MainActivityTask(this, 0)
    /**
     * Reposts itself every 60 s; started in onStart and removed in onStop.
     */
    private val refreshRunnable = object : Runnable {
        override fun run() {
            updateConnectionStatus()
            handler.postDelayed(this, 60_000)
        }
    }
    /**
     * Reposts itself every second, so the minute shown in tvDateTime changes within a second of
     * the real clock.
     */
    private val clockRunnable = object : Runnable {
        override fun run() {
            updateConnectionStatus()
            handler.postDelayed(this, 1_000)
        }
    }
    /**
     * checkSubscriptionExpiry posts this 3 s after it shows the banner.
     */
    private val expiryHideRunnable = Runnable {
        binding.expireWarningBanner.visibility = View.GONE
    }
    /** Rotates the featured movie every 4.5 s (BannerTicker kind 0). */
    private val featuredTicker = BannerTicker(this, 0)
    /** Set by the preview event handler (ActivityTask kind 2) once the preview plays. */
    @JvmField var previewReady = false
    /** When true, the preview event handler leaves the status line alone while opening/buffering. */
    @JvmField var suppressPreviewStatus = false

    /**
     * Order matters: the binding must exist before buildMainButtons, and the session checks must
     * pass before any channel or player work starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainHBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        buildMainButtons()
        PanelConfigManager.getOrRefresh(this, AnnouncementCallback(this))

        sessionManager = SessionStore(this)
        sessionManager.clearLastChannelIfSeries()

        // After finish() inside onCreate the activity goes straight to onDestroy without onStart
        // or onResume, so returning here also skips player creation.
        if (!sessionManager.hasCredentials()) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }

        // Shows the notice, clears the channel cache with the current session store and then the
        // session itself, and then sends the user back to login.
        if (sessionManager.isExpired()) {
            Toast.makeText(this, "Su cuenta está vencida", Toast.LENGTH_LONG).show()
            ChannelCache.clearCache(this, sessionManager)
            sessionManager.clearSession()
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }

        // Resolved once here and kept for the life of the activity; startPreview resolves AUTO
        // again on each call.
        renderMode = detectRenderMode()

        binding.tvAppName.text = getString(R.string.app_name)
        binding.tvAppVersionTop.text = getAppVersion()
        binding.tvProfileVersion.text = "v${getAppVersion()}"
        buildMainButtons()

        binding.previewVideoLayout.visibility = View.INVISIBLE

        binding.previewContainer.setOnClickListener(MainMenuClickListener(this, 0))
        // Does nothing while featuredItem is null. The cover extra falls back from coverBig to
        // cover to icon and then to the panel's default poster, ending as an empty string if all
        // of them are blank.
        binding.posterContainer.setOnClickListener {
            featuredItem?.let { item ->
                val intent = Intent(this, PlayerMovieDetailActivity::class.java)
                intent.putExtra("channel_name", item.name)
                intent.putExtra("channel_url", item.url)
                intent.putExtra("channel_code", item.channel)
                intent.putExtra("channel_group", item.group)
                intent.putExtra("movie_cover", item.coverBig.ifBlank { item.cover }.ifBlank { item.icon }.ifBlank {
                    PanelConfigManager.getCached(this)?.branding?.defaultMoviePoster.orEmpty()
                })
                intent.putExtra("movie_backdrop", item.backdrop)
                releaseAndLaunch(intent)
            }
        }
        binding.cardLive.setOnClickListener { releaseAndLaunch(Intent(this, TvChannelsActivity::class.java)) }
        binding.cardMovies.setOnClickListener { releaseAndLaunch(Intent(this, MoviesActivity::class.java)) }
        binding.cardSeries.setOnClickListener { releaseAndLaunch(Intent(this, SeriesActivity::class.java)) }
        binding.cardContinueWatching.setOnClickListener(MainMenuClickListener(this, 5))
        binding.cardProfile.setOnClickListener { releaseAndLaunch(Intent(this, ProfileActivity::class.java)) }

        // Shows the last saved counts at once so the cards are not empty while the channel list
        // loads; if reading prefs throws, each count shows "-".
        try {
            val prefs = sessionManager.prefs
            val liveCached = prefs.getInt("count_live", 0)
            val moviesCached = prefs.getInt("count_movies", 0)
            val seriesCached = prefs.getInt("count_series", 0)

            liveCount = liveCached
            moviesCount = moviesCached
            seriesCount = seriesCached

            binding.tvLiveCount.text = liveCount.toString()
            binding.tvMoviesCount.text = moviesCount.toString()
            binding.tvSeriesCount.text = seriesCount.toString()
        } catch (_: Exception) {
            binding.tvLiveCount.text = "-"
            binding.tvMoviesCount.text = "-"
            binding.tvSeriesCount.text = "-"
        }

        // Fills the preview title from the saved last channel so it appears before any channel
        // data arrives.
        restoreLastChannel()

        // A cached response is used only when it is ok and has at least one channel; otherwise the
        // list is fetched asynchronously and the callback switches to the UI thread before
        // touching views.
        loadingChannels = true
        binding.tvMainStatus.text = "Cargando información..."
        val cached = ChannelCache.loadCachedChannels(this, sessionManager)
        if (cached != null && cached.ok && cached.channels.isNotEmpty()) {
            loadingChannels = false
            sessionManager.updateStatus(cached.expires, cached.status)
            loadChannels(cached, reloadPreview = !previewStopped)
            binding.tvMainStatus.text = "Contenido cargado desde caché"
            checkSubscriptionExpiry()
        } else {
            ChannelCache.fetchChannelsAsync(this, sessionManager) { response, error ->
                runOnUiThread {
                    loadingChannels = false
                    // On any failure showNoContent also erases the saved last channel, so the next
                    // launch has no previous preview to restore.
                    if (error != null || response == null || !response.ok) {
                        binding.tvMainStatus.text = "No hay contenido para mostrar"
                        showNoContent()
                        checkSubscriptionExpiry()
                    } else {
                        sessionManager.updateStatus(response.expires, response.status)
                        loadChannels(response, reloadPreview = !previewStopped)
                        binding.tvMainStatus.text = "Contenido actualizado"
                        checkSubscriptionExpiry()
                    }
                }
            }
        }
        checkSubscriptionExpiry()
    }

    /**
     * Sets channelsReady and rebuilds every list from the response. It updates the counts and the
     * featured movie, then picks the preview channel and may schedule playback 1.2 s later.
     */
    fun loadChannels(response: ChannelsResponse, reloadPreview: Boolean) {
        channelsReady = true
        allChannels.clear()
        liveChannels.clear()
        movieChannels.clear()
        seriesChannels.clear()
        allChannels.addAll(response.channels)

        response.channels.forEach { channel ->
            when {
                channel.type.equals("live", true) && channel.url.isNotBlank() && !channel.url.startsWith("xtream-series://") -> {
                    liveChannels.add(channel)
                }
                channel.type.equals("movie", true) -> movieChannels.add(channel)
                channel.type.equals("series", true) -> seriesChannels.add(channel)
            }
        }

        // Sorting compares releaseDate as plain strings, so the order is chronological only for
        // zero-padded year-first formats, and blank dates sort last.
        featuredMovies = ArrayList(movieChannels.sortedWith(compareByDescending<ChannelItem> { it.releaseDate }).take(20))
        liveCount = liveChannels.size
        moviesCount = movieChannels.size
        seriesCount = seriesChannels.size
        // A failure to persist the counts is ignored; the cards below still show the new values.
        try {
            sessionManager.saveContentCounts(liveCount, moviesCount, seriesCount)
        } catch (_: Exception) {}

        binding.tvLiveCount.text = liveCount.toString()
        binding.tvMoviesCount.text = moviesCount.toString()
        binding.tvSeriesCount.text = seriesCount.toString()
        updateFeatured()

        // Captured before showPreview overwrites previewUrl, so urlChanged can compare the old and
        // the new channel.
        val previousUrl = previewUrl
        val savedUrl = sessionManager.getLastChannelUrl()?.trim().orEmpty()
        val savedChannel = sessionManager.getLastChannelCode()?.trim().orEmpty()
        val savedName = sessionManager.getLastChannelName()?.trim().orEmpty()
        // Canal guardado: coincide por URL, código o nombre
        val savedPreview = liveChannels.firstOrNull { item ->
            (savedUrl.isNotBlank() && item.url == savedUrl) ||
                (savedChannel.isNotBlank() && item.channel == savedChannel) ||
                (savedName.isNotBlank() && item.name == savedName)
        }
        // Falls back to the middle live channel: 7 channels give index 3 and 1 channel gives index
        // 0; an empty list gives null.
        val newPreview = savedPreview ?: liveChannels.getOrNull(liveChannels.size / 2)

        if (newPreview == null) {
            showNoContent()
            binding.previewVideoLayout.visibility = View.INVISIBLE
        } else {
            showPreview(newPreview)
            // Only the fallback is persisted, so the next launch selects the same channel through
            // the saved-keys match.
            if (savedPreview == null) {
                sessionManager.saveLastChannel(newPreview.name, newPreview.url, newPreview.channel, newPreview.group)
            }
        }

        // urlChanged is false when there was no earlier preview. Playback is scheduled for a
        // non-blank url if the preview is not stopped, a reload was requested, or the url changed.
        // For example, selectPreviewChannel passes reloadPreview false and still schedules while
        // previewStopped is false.
        val urlChanged = previousUrl.isNotBlank() && previousUrl != previewUrl
        if (previewUrl.isNotBlank() && (!previewStopped || reloadPreview || urlChanged)) {
            schedulePreview(1200L)
        }
    }

    /**
     * Shows featuredMovies[featuredIndex], or placeholder texts and image when the list is empty.
     * The poster uses the same cover fallback chain as the poster click handler.
     */
    fun updateFeatured() {
        if (featuredMovies.isEmpty()) {
            binding.ivFeaturedPoster.setImageResource(R.drawable.placeholder)
            featuredItem = null
            binding.tvFeaturedMovieTitle.text = "Sin películas"
            binding.tvFeaturedMovieMeta.text = "No hay agregados recientes"
            return
        }
        if (featuredIndex < 0 || featuredIndex >= featuredMovies.size) featuredIndex = 0
        val item = featuredMovies[featuredIndex]
        featuredItem = item
        val imageUrl = item.coverBig.ifBlank { item.cover }.ifBlank { item.icon }.ifBlank {
            PanelConfigManager.getCached(this)?.branding?.defaultMoviePoster.orEmpty()
        }
        if (imageUrl.isNotBlank()) {
            binding.ivFeaturedPoster.load(imageUrl) {
                crossfade(true)
                placeholder(R.drawable.placeholder)
                error(R.drawable.placeholder)
            }
        } else {
            binding.ivFeaturedPoster.setImageResource(R.drawable.placeholder)
        }
        binding.tvFeaturedMovieTitle.text = item.name
        // Builds "genre • releaseDate" when both are present and only the present one otherwise;
        // when both are blank the text becomes the generic recent-movies line.
        binding.tvFeaturedMovieMeta.text = buildString {
            if (item.genre.isNotBlank()) append(item.genre)
            if (item.releaseDate.isNotBlank()) {
                if (isNotEmpty()) append(" • ")
                append(item.releaseDate)
            }
        }.ifBlank { "Últimas películas agregadas" }
    }

    /**
     * Shows the expiry banner only when the stored date, read as yyyy-MM-dd, is between 0 and 5
     * days from today. It returns silently on a blank value, a parse failure or any other
     * distance.
     */
    fun checkSubscriptionExpiry() {
        val expireStr = sessionManager.getExpires()?.trim().orEmpty()
        if (expireStr.isBlank()) return

        val days = try {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
            // over; the resulting exception becomes null and the method returns.
            format.isLenient = false
            val expireDate = format.parse(expireStr) ?: return
            // Formatting and re-parsing now drops the time of day, so both dates sit at local
            // midnight and the difference comes out in whole days; an expiry 3 days later gives 3
            // and the text "Faltan 3 días".
            val today = format.parse(format.format(Date())) ?: return
            val expireCal = Calendar.getInstance().apply { time = expireDate }
            val todayCal = Calendar.getInstance().apply { time = today }
            TimeUnit.MILLISECONDS.toDays(expireCal.timeInMillis - todayCal.timeInMillis).toInt()
        } catch (_: Exception) {
            null
        } ?: return

        if (days !in 0..5) return

        binding.tvExpireWarningTitle.text = "Cuenta por vencer"
        binding.tvExpireWarningMessage.text = when (days) {
            0 -> "Tu cuenta vence hoy. Fecha de corte: ${sessionManager.getExpires()}"
            1 -> "Falta 1 día para el corte: ${sessionManager.getExpires()}"
            else -> "Faltan $days días para el corte: ${sessionManager.getExpires()}"
        }
        binding.expireWarningBanner.visibility = View.VISIBLE

        // Cancelling before posting restarts the 3 s timer, so the banner stays for 3 s after the
        // latest call even when onCreate and onResume both show it.
        handler.removeCallbacks(expiryHideRunnable)
        handler.postDelayed(expiryHideRunnable, 3_000L)
    }

    /** Entry point of the menu handlers (MainMenuClickListener, ClickActionListener). */
    fun openScreen(intent: Intent) = releaseAndLaunch(intent)

    /**
     * The navigating flag blocks a second launch from a double press until onResume clears it. The
     * player is released on a background thread, and only after that does the UI thread start the
     * target without an animation and finish this screen. If the activity is finishing by then,
     * nothing is started.
     */
    private fun releaseAndLaunch(intent: Intent) {
        if (navigating || isFinishing || isDestroyed) return
        navigating = true
        saveLastPlayed()
        handler.removeCallbacks(previewRunnable)
        binding.previewVideoLayout.visibility = View.INVISIBLE
        releasePreview(inBackground = true) {
            runOnUiThread {
                if (!isFinishing && !isDestroyed) {
                    startActivity(intent)
                    overridePendingTransition(0, 0)
                    finish()
                }
            }
        }
    }

    /**
     * Needs initPlayer to have run, otherwise it returns at once. It builds a Media for previewUrl
     * with per-item options for the chosen decoder, swaps it into the player, makes sure the music
     * stream is audible and starts playing.
     */
    fun startPreview(requestedMode: DecoderMode) {
        val player = mediaPlayer ?: return
        val vlc = libVlc ?: return
        // AUTO resolves here to SOFTWARE or HARDWARE. The preview task (MainActivityTask 0) uses
        // renderMode from onCreate instead.
        val finalMode = if (requestedMode == DecoderMode.AUTO) {
            detectRenderMode()
        } else {
            requestedMode
        }
        activeRenderMode = finalMode

        try {
            val media = Media(vlc, Uri.parse(previewUrl)).apply {
                when (finalMode) {
                    DecoderMode.HARDWARE -> {
                        setHWDecoderEnabled(true, false)
                    }
                    // Software mode turns off hardware decoding and forces the avcodec module;
                    // AUTO cannot reach this point after resolution but shares the branch so the
                    // when stays exhaustive.
                    DecoderMode.SOFTWARE, DecoderMode.AUTO -> {
                        setHWDecoderEnabled(false, false)
                        addOption(":codec=avcodec")
                    }
                }
                // 500 ms caching keeps the preview start quick, and the large input-repeat count
                // makes a finished stream restart instead of stopping.
                addOption(":network-caching=500")
                addOption(":live-caching=500")
                addOption(":file-caching=500")
                addOption(":http-reconnect=true")
                addOption(":input-repeat=65535")
                addOption(":no-video-title-show")
                addOption(":no-spu")
                addOption(":drop-late-frames")
                addOption(":skip-frames")
            }
            try { player.stop() } catch (_: Exception) {}
            try { player.setMedia(media) } catch (_: Exception) {}
            // The player keeps its own reference to the media once setMedia succeeds, so the local
            // reference is released right away.
            media.release()
            playingUrl = previewUrl
            previewStartTime = SystemClock.elapsedRealtime()
            // Si el volumen del sistema está en cero, lo sube a un tercio del máximo
            val audio = getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            if (audio != null) {
                // The maximum is clamped to at least 1 and the new level to at least 1, so a
                // maximum of 15 gives 5 and a maximum of 2 gives 1; the volume changes only when
                // it is currently 0, with the flag that suppresses the change sound.
                val maxVol = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC).let { if (it < 1) 1 else it}
                val curVol = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
                if (curVol <= 0) { audio.setStreamVolume(AudioManager.STREAM_MUSIC, (maxVol / 3).coerceAtLeast(1), AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE) }
            }
            player.setVolume(100)
            player.play()
            // Posted on the preview surface 180 ms after play() and handed the same player
            // instance.
            binding.previewVideoLayout.postDelayed(ActivityTask(this, 1, player), 180)
        } catch (_: Exception) {
            // Any exception while building or starting the media leaves the player as it is and
            // reports the failure in the status line.
            binding.tvMainStatus.text = "No se pudo iniciar la vista previa"
        }
    }

    /**
     * Returns HARDWARE only on a leanback TV that is not an emulator, is not flagged low-RAM and
     * has a memoryClass above 192 MB. A TV with 256 MB gets HARDWARE, while a phone always gets
     * SOFTWARE. A missing ActivityManager counts as not low-RAM.
     */
    private fun detectRenderMode(): DecoderMode {
        val tv = packageManager.hasSystemFeature("android.software.leanback")
        val emulator =
            Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.lowercase().contains("emulator") ||
                Build.MODEL.contains("Emulator", true) ||
                Build.MODEL.contains("Android SDK built for", true) ||
                Build.MANUFACTURER.contains("Genymotion", true) ||
                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                "google_sdk".equals(Build.PRODUCT, true)

        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val lowRam = activityManager?.let { am -> am.isLowRamDevice || am.memoryClass <= 192 } ?: false
        return if (emulator || lowRam || !tv) DecoderMode.SOFTWARE else DecoderMode.HARDWARE
    }

    /**
     * Releases any existing player synchronously first, so there is at most one LibVLC instance;
     * onStart always calls this, while onResume calls it only when the pair is null.
     */
    fun initPlayer() {
        releasePreview(inBackground = false, done = null)
        val options = arrayListOf(
            "--network-caching=500",
            "--live-caching=500",
            "--file-caching=500",
            "--http-reconnect",
            "--no-video-title-show",
            "--drop-late-frames",
            "--skip-frames",
            "--avcodec-skip-frame=nonref",
            "--avcodec-skiploopfilter=nonref"
        )
        val vlc = LibVLC(this, options)
        libVlc = vlc
        mediaPlayer = MediaPlayer(vlc).apply {
            // A failure to attach the surface is ignored, and the player is still created with its
            // event listener.
            try { attachViews(binding.previewVideoLayout, null, false, false) } catch (_: Exception) {}
            setEventListener(PlayerEventListener(0, this@MainActivity))
        }
        // Posted so it runs after layout, when the surface has its measured size.
        binding.previewVideoLayout.post { resizePreviewVideo() }
    }

    /**
     * Picks the preview from the live list, first loading a cached response when the list is
     * empty. Unlike onCreate, any non-empty cache is accepted here, and loadChannels runs with
     * reloadPreview false.
     */
    private fun selectPreviewChannel() {
        if (liveChannels.isEmpty()) {
            val cached = ChannelCache.loadCachedChannels(this, sessionManager)
            if (cached != null && cached.channels.isNotEmpty()) {
                loadChannels(cached, reloadPreview = false)
            }
        }
        // With still no live channels, the saved last channel fills the preview fields so a stream
        // can be tried anyway.
        if (liveChannels.isEmpty()) {
            restoreLastChannel()
            return
        }
        val savedUrl = sessionManager.getLastChannelUrl()?.trim().orEmpty()
        val savedChannel = sessionManager.getLastChannelCode()?.trim().orEmpty()
        val savedName = sessionManager.getLastChannelName()?.trim().orEmpty()
        // Same saved-keys match and middle fallback as loadChannels, but the fallback is not
        // persisted here.
        val selected = liveChannels.firstOrNull { item ->
            (savedUrl.isNotBlank() && item.url == savedUrl) ||
                (savedChannel.isNotBlank() && item.channel == savedChannel) ||
                (savedName.isNotBlank() && item.name == savedName)
        } ?: liveChannels.getOrNull(liveChannels.size / 2)
        selected?.let { showPreview(it) }
    }

    /**
     * Takes the group from the last_channel_group pref and falls back to the stored last channel
     * record. With a blank saved url it only sets placeholder texts and leaves the preview fields
     * as they were.
     */
    private fun restoreLastChannel() {
        val savedUrl = sessionManager.getLastChannelUrl()?.trim().orEmpty()
        val savedName = sessionManager.getLastChannelName()?.trim().orEmpty()
        val savedChannel = sessionManager.getLastChannelCode()?.trim().orEmpty()
        var lastGroup = sessionManager.prefs.getString("last_channel_group", "") ?: ""
        if (lastGroup.isBlank()) {
            lastGroup = sessionManager.loadLastChannel()?.channelGroup ?: ""
        }
        val savedGroup = lastGroup.trim()

        if (savedUrl.isBlank()) {
            binding.tvPreviewTitle.text = "Sin transmisión"
            binding.tvPreviewMeta.text = "Preparando contenido..."
            return
        }

        previewUrl = savedUrl
        previewTitle = savedName.ifBlank { "Última transmisión" }
        previewChannel = savedChannel
        previewGroup = savedGroup

        binding.tvPreviewTitle.text = previewTitle
        binding.tvPreviewMeta.text = previewGroup.ifBlank { "Última transmisión" }
    }

    /**
     * Stores the raw item values; only the labels get fallbacks, so a blank name still leaves
     * previewTitle blank for saveLastPlayed.
     */
    private fun showPreview(item: ChannelItem) {
        previewUrl = item.url
        previewTitle = item.name
        previewChannel = item.channel
        previewGroup = item.group

        binding.tvPreviewTitle.text = item.name.ifBlank { "Sin nombre" }
        binding.tvPreviewMeta.text = item.group.ifBlank { "Sin categoría" }
    }

    /**
     * Besides clearing the preview fields it erases the saved last channel in the session store.
     */
    fun showNoContent() {
        previewUrl = ""
        previewTitle = ""
        previewChannel = ""
        previewGroup = ""
        binding.tvPreviewTitle.text = "Sin transmisión"
        binding.tvPreviewMeta.text = "No hay contenido disponible"
        sessionManager.clearLastChannel()
    }

    /**
     * Always cancels the pending start and hides the surface. Each call restarts the delay, so
     * calls 1.2 s apart or closer start the preview only once, after the last one.
     */
    fun schedulePreview(delay: Long) {
        handler.removeCallbacks(previewRunnable)
        if (previewUrl.isBlank()) {
            binding.previewVideoLayout.visibility = View.INVISIBLE
            return
        }
        binding.previewVideoLayout.visibility = View.INVISIBLE
        handler.postDelayed(previewRunnable, delay)
    }

    /**
     * Falls back to the container size when the surface has not been measured. A 640x360 surface
     * gives the aspect ratio "640:360", a zero size clears the ratio, and scale 0 lets VLC fit the
     * video to the window.
     */
    fun resizePreviewVideo() {
        val player = mediaPlayer ?: return
        val width = binding.previewVideoLayout.width.takeIf { it > 0 } ?: binding.previewContainer.width
        val height = binding.previewVideoLayout.height.takeIf { it > 0 } ?: binding.previewContainer.height
        try {
            if (width > 0 && height > 0) {
                player.vlcVout.setWindowSize(width, height)
                player.aspectRatio = "$width:$height"
            } else {
                player.aspectRatio = null
            }
            player.setScale(0f)
            player.updateVideoSurfaces()
        } catch (_: Exception) {}
    }

    // ConnectionInfo is a plain Java value class, so destructuring needs these component functions.
    private operator fun ConnectionInfo.component1() = label
    private operator fun ConnectionInfo.component2() = iconRes

    /**
     * Transport priority is Ethernet, then Wi-Fi, then cellular, then any other; no active network
     * or no capabilities shows "SIN RED", and any exception shows "RED". It also refreshes the
     * date and time label.
     */
    fun updateConnectionStatus() {
        val (label, iconRes) = try {
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork
            if (network == null) {
                ConnectionInfo("SIN RED", R.drawable.icon_satelite_red)
            } else {
                val capabilities = cm.getNetworkCapabilities(network)
                when {
                    capabilities == null ->
                        ConnectionInfo("SIN RED", R.drawable.icon_satelite_red)
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ->
                        ConnectionInfo("LAN", R.drawable.icon_cable_green)
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                        ConnectionInfo("WIFI", R.drawable.icon_wifi)
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                        ConnectionInfo("DATOS", R.drawable.icon_satelite_red)
                    else -> ConnectionInfo("RED", R.drawable.icon_satelite_red)
                }
            }
        } catch (_: Exception) {
            ConnectionInfo("RED", R.drawable.icon_satelite_red)
        }
        binding.tvConnectionType.text = label
        binding.imgConnectionType.setImageResource(iconRes)
        binding.tvDateTime.text = SimpleDateFormat("dd/MM/yyyy | HH:mm", Locale.getDefault()).format(Date())
    }

    /**
     * Skipped when there is no preview url, so a previously saved channel is not overwritten with
     * empty values.
     */
    private fun saveLastPlayed() {
        if (previewUrl.isBlank()) return
        sessionManager.saveLastChannel(previewTitle, previewUrl, previewChannel, previewGroup)
    }

    private fun getAppVersion(): String {
        return try {
            // Falls back to "1.0.0" when versionName is null or the package lookup throws.
            packageManager.getPackageInfo(packageName, 0).versionName ?: "1.0.0"
        } catch (_: Exception) {
            "1.0.0"
        }
    }

    /**
     * Truncates toward zero, so with density 1.5, dp(6) gives 9 and dp(5) gives 7.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    /**
     * Applies the panel theme to the header and the five static cards, then rebuilds the dynamic
     * live-category buttons from the cached panel config. It runs again on every onResume, so the
     * removal step keeps the buttons from piling up.
     */
    fun buildMainButtons() {
        val config = PanelConfigManager.getCached(this)
        PanelThemeApplier.applyBrandingToHeader(this, binding.imgMainLogo, binding.tvAppName, config)
        PanelThemeApplier.applyScreen(
            this,
            "main",
            binding.root,
            binding.bgMainImage,
            binding.tvAppName,
            binding.imgMainLogo,
            mapOf(
                "live_tv" to binding.cardLive,
                "movies" to binding.cardMovies,
                "series" to binding.cardSeries,
                "continue_watching" to binding.cardContinueWatching,
                "profile" to binding.cardProfile
            )
        )

        // Botones dinámicos de categorías en vivo definidos en el panel.
        val row = binding.mainButtonsRow
        // Panel entries keyed like the static cards are skipped so no card appears twice; the
        // removal below first copies the tagged children into a list so removing views does not
        // shift the indices being read.
        val coreKeys = setOf("live_tv", "movies", "series", "continue_watching", "profile")
        (0 until row.childCount)
            .map { row.getChildAt(it) }
            .filter { it.tag == dynamicButtonTag }
            .forEach { row.removeView(it) }

        // Keeps entries with a non-blank key outside coreKeys, the target type live_category and a
        // non-blank target value; with no config or no main screen the list is empty and no
        // buttons are added.
        val dynamicButtons = config?.screens?.get("main")?.buttons?.values
            .orEmpty()
            .filter { button ->
                !button.key.isNullOrBlank() &&
                    button.key !in coreKeys &&
                    button.targetType == "live_category" &&
                    !button.targetValue.isNullOrBlank()
            }

        dynamicButtons.forEach { button ->
            val item = LinearLayout(this).apply {
                tag = dynamicButtonTag
                layoutParams = LinearLayout.LayoutParams(dp(96), dp(36)).also {
                    it.marginStart = dp(6)
                    it.marginEnd = dp(2)
                }
                // newDrawable().mutate() gives each button its own copies of the live card's
                // drawables, so state changes on one do not alter the others or cardLive.
                background = binding.cardLive.background?.constantState?.newDrawable()?.mutate()
                foreground = binding.cardLive.foreground?.constantState?.newDrawable()?.mutate()
                gravity = Gravity.CENTER_VERTICAL
                orientation = LinearLayout.HORIZONTAL
                minimumHeight = 0
                setPadding(dp(6), dp(3), dp(6), dp(3))
                isClickable = true
                isFocusable = true
            }

            val icon = ImageView(this).apply {
                layoutParams = LinearLayout.LayoutParams(dp(14), dp(14))
                setImageResource(android.R.drawable.ic_menu_compass)
                setColorFilter(Color.WHITE)
                contentDescription = button.label
            }

            val textBox = LinearLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).also {
                    it.marginStart = dp(5)
                }
                orientation = LinearLayout.VERTICAL
            }

            val title = TextView(this).apply {
                // Uses the label, or the name when the label is blank, or "CATEGORIA" only when
                // the label is null; a null label with a set name still shows "CATEGORIA".
                text = button.label?.let { label -> if (label.isBlank()) (button.name ?: "") else label } ?: "CATEGORIA"
                setTextColor(Color.WHITE)
                textSize = 8f
                typeface = Typeface.DEFAULT_BOLD
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }

            val subtitle = TextView(this).apply {
                text = button.targetValue.orEmpty()
                setTextColor(Color.parseColor("#FFE3DC"))
                textSize = 6.5f
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }

            textBox.addView(title)
            textBox.addView(subtitle)
            item.addView(icon)
            item.addView(textBox)

            // Inserts before the current last child: in a row of five children the first button
            // goes to index 4 and the next to index 5, so the buttons keep config order and the
            // last child stays at the end; an empty row gives index 0.
            val safeIndex = (row.childCount - 1).coerceAtLeast(0)
            row.addView(item, safeIndex)

            // Themed after insertion, with the same button key the click handler passes on.
            PanelThemeApplier.applyButtonFromPanel(this, "main", button.key.orEmpty(), item)
            item.setOnClickListener {
                val intent = Intent(this, DynamicLiveCategoryActivity::class.java).apply {
                    putExtra("category_name", button.targetValue.orEmpty().trim())
                    // Screen title uses the label, the name when the label is blank, or the
                    // trimmed target value when the label is null.
                    putExtra("screen_title", button.label?.let { label -> if (label.isBlank()) (button.name ?: "") else label } ?: button.targetValue.orEmpty().trim())
                    putExtra("button_key", button.key.orEmpty())
                }
                releaseAndLaunch(intent)
            }
        }
    }

    /**
     * Clears navigating so a return from another screen can navigate again. The player is
     * recreated only if onPause released it. When started fresh, this reschedules the preview
     * onStart already scheduled, restarting its 1.2 s delay.
     */
    override fun onResume() {
        super.onResume()
        navigating = false
        binding.tvProfileVersion.text = "v${getAppVersion()}"
        buildMainButtons()
        updateConnectionStatus()
        checkSubscriptionExpiry()
        if (libVlc == null || mediaPlayer == null) {
            initPlayer()
        }
        selectPreviewChannel()
        if (previewUrl.isNotBlank()) {
            schedulePreview(1200)
        } else {
            binding.previewVideoLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * Removing before posting keeps a single loop of each periodic task across repeated starts;
     * the player is always rebuilt here.
     */
    override fun onStart() {
        super.onStart()
        handler.removeCallbacks(refreshRunnable)
        handler.removeCallbacks(clockRunnable)
        handler.post(refreshRunnable)
        handler.post(clockRunnable)
        handler.removeCallbacks(featuredTicker)
        handler.postDelayed(featuredTicker, 4_500L)
        initPlayer()
        selectPreviewChannel()
        if (previewUrl.isNotBlank()) {
            schedulePreview(1200)
        } else {
            binding.previewVideoLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * Saves the current preview channel, cancels any pending start and frees the player off the UI
     * thread.
     */
    override fun onPause() {
        super.onPause()
        saveLastPlayed()
        handler.removeCallbacks(previewRunnable)
        releasePreview(inBackground = true, done = null)
    }

    /**
     * Stops all periodic tasks and the pending preview start, and releases the player again if
     * onPause has not already done so.
     */
    override fun onStop() {
        super.onStop()
        handler.removeCallbacks(refreshRunnable)
        handler.removeCallbacks(clockRunnable)
        handler.removeCallbacks(featuredTicker)
        handler.removeCallbacks(expiryHideRunnable)
        handler.removeCallbacks(previewRunnable)
        releasePreview(inBackground = true, done = null)
    }

    /**
     * Clears every pending callback on the handler, including the tickers, before a last release.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        handler.removeCallbacks(previewRunnable)
        releasePreview(inBackground = true, done = null)
    }

    // Suelta el reproductor actual; con inBackground la liberación corre en un hilo aparte
    private fun releasePreview(inBackground: Boolean, done: (() -> Unit)?) {
        val player = mediaPlayer
        val vlc = libVlc
        mediaPlayer = null
        playingUrl = ""
        previewStartTime = 0L
        libVlc = null
        previewStopped = false
        if (player == null && vlc == null) {
            done?.invoke()
            return
        }
        val releaseTask = {
            try { player?.stop() } catch (_: Exception) {}
            try { player?.detachViews() } catch (_: Exception) {}
            try { player?.release() } catch (_: Exception) {}
            try { vlc?.release() } catch (_: Exception) {}
            done?.invoke()
        }
        if (inBackground) {
            Thread({ releaseTask() }, "MainPreviewRelease").start()
        } else {
            releaseTask()
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
