/*
 * Runs the vertical home screen. onCreate checks the stored session first and sends the user to
 * LoginActivity when credentials are missing or the account has expired. Otherwise it binds
 * account info, cached counts, the two poster carousels and the panel-driven buttons, then starts
 * an asynchronous channel load that reports to a ChannelsWrapper. A LibVLC player plays one
 * channel in the preview box: initPlayer builds it, selectPreviewChannel or showSessionPreview
 * fill the preview fields, and schedulePreview posts previewStarter on mainHandler. onPause and
 * onStop release the player on a background thread, and onStart and onResume rebuild it. Launching
 * another screen goes through launchAfterRelease, which frees the player before the intent is
 * handled.
 */
package com.example.iptvapp.vertical

import app.callbacks.CallbackRunnable
import app.callbacks.ClickActionListener
import app.callbacks.IntentLauncher
import app.callbacks.PlayerEventListener
import app.adapters.MoviePosterAdapter
import app.coordinator.ChannelsWrapper
import app.handlers.CarouselRunnable
import app.handlers.AnnouncementCallback
import app.handlers.ChannelItemOpenAction
import app.handlers.ConnectionInfo
import app.handlers.DecodeMode
import app.handlers.MainClickListener
import app.handlers.MainPlaybackTask
import app.handlers.PlayerReleaseAction
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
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
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.iptvapp.R
import com.example.iptvapp.databinding.ActivityMainVBinding
import com.example.iptvapp.horizontal.utils.SessionStore
import com.example.iptvapp.vertical.data.ChannelItem
import com.example.iptvapp.vertical.utils.ContentCache
import com.example.iptvapp.vertical.utils.ImageLoader
import com.example.iptvapp.vertical.utils.PanelConfigManager
import com.example.iptvapp.vertical.utils.PanelThemeApplier
import com.example.iptvapp.vertical.utils.SecureAppHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer

class MainActivity : AppCompatActivity() {

    /**
     * Assigned first thing in onCreate. Every method here that touches a view reads it, so none of
     * them may run before onCreate.
     */
    lateinit var binding: ActivityMainVBinding
    /**
     * Assigned in onCreate after the first renderMainButtons call. saveSessionPreview reaches it
     * only when previewUrl is non-blank.
     */
    lateinit var sessionManager: SessionStore
    /**
     * vlc and mediaPlayer are created together by initPlayer and nulled together by releasePlayer.
     * playPreview and applyPreviewSize return early when the one they need is null.
     */
    @JvmField var vlc: LibVLC? = null
    @JvmField var mediaPlayer: MediaPlayer? = null

    @JvmField val liveChannels = arrayListOf<ChannelItem>()
    // The preview is picked from the live channels, so both names hold the same list.
    @JvmField val previewChannels = liveChannels
    val recentItems = arrayListOf<ChannelItem>()
    val seriesItems = arrayListOf<ChannelItem>()
    @JvmField var featuredItems = arrayListOf<ChannelItem>()
    @JvmField var historyItems = arrayListOf<ChannelItem>()

    /**
     * Index into featuredItems. updateFeatured resets it to DEFAULT_VALUE when it falls outside
     * the list, so index 5 with three items shows item 0.
     */
    @JvmField var featuredIndex = DEFAULT_VALUE
    @JvmField var playbackCounter = DEFAULT_VALUE
    @JvmField var featuredItem: ChannelItem? = null

    @JvmField var movieCarouselAdapter: MoviePosterAdapter? = null
    @JvmField var seriesCarouselAdapter: MoviePosterAdapter? = null

    /**
     * These four fields describe the channel the preview shows. A blank previewUrl means there is
     * nothing to play, and schedulePreview, saveSessionPreview, onStart and onResume all check for
     * that.
     */
    @JvmField var previewUrl = ""
    @JvmField var previewName = ""
    @JvmField var previewChannel = ""
    @JvmField var previewGroup = ""
    /**
     * Worked out once in onCreate. activeDecoderMode instead records the concrete mode playPreview
     * resolved for the last stream.
     */
    var detectedDecoderMode = DecodeMode.AUTO
    @JvmField var activeDecoderMode = DecodeMode.SOFTWARE
    /**
     * The url last handed to the player, cleared by releasePlayer. startPreview compares against
     * it to avoid restarting a stream already playing, and a rebuilt player plays the url again.
     */
    @JvmField var lastPlayedUrl = ""
    /**
     * Set from elapsedRealtime when playback starts, and reset to zero on release.
     */
    @JvmField var previewStartTime = 0L
    var initialized = false
    var wasStopped = false
    @JvmField var previewReady = false
    @JvmField var isPreviewActive = false
    /**
     * Lets launchAfterRelease act once. onResume clears it, so a second tap during a pending
     * launch does nothing.
     */
    @JvmField var launchInProgress = false
    /**
     * Marks the tiles that renderMainButtons adds, so a later call removes only those and keeps
     * the fixed buttons.
     */
    val dynamicButtonTag = "dynamic_main_button"

    /**
     * Loaded from prefs in onCreate; they mirror the numbers shown in the count labels.
     */
    @JvmField var liveCount = 0
    @JvmField var movieCount = 0
    @JvmField var seriesCount = 0

    /**
     * Holds the preview start, refresh, retry, notice and banner-hide posts. onDestroy clears
     * every callback and message on it.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    /**
     * One shared instance, because removeCallbacks cancels a pending start by identity. A new
     * instance per post could not be cancelled.
     */
    val previewStarter = MainPlaybackTask(this, 0)

    // Filled by ChannelsWrapper 16 on each content load: every channel, and the movie and series
    // buckets (live channels go to liveChannels).
    @JvmField val allChannels = arrayListOf<ChannelItem>()
    @JvmField val movieChannels = arrayListOf<ChannelItem>()
    @JvmField val seriesChannels = arrayListOf<ChannelItem>()

    // Load state kept by ChannelsWrapper 16: contentLoaded after the first good response,
    // contentShown once refreshHome has shown it.
    @JvmField var isLoading = false
    @JvmField var contentLoaded = false
    @JvmField var contentShown = false

    // When set, preview Opening and Buffering events leave tvMainStatus alone (ActivityTask 17).
    @JvmField var suppressPreviewStatus = false

    // Notice shown after a content load; see loadNotice.
    @JvmField var noticeText = ""

    /**
     * Called by ChannelsWrapper 16 with the channel chosen for the preview. The labels and preview
     * fields are set, and playback is scheduled unless that stream is already playing.
     */
    fun startPreview(item: ChannelItem) {
        showChannelPreview(item)
        // With the 1200 ms delay, several quick calls collapse into one start, because
        // schedulePreview removes any pending previewStarter before posting again.
        if (previewUrl != lastPlayedUrl) schedulePreview(1200L)
    }

    // Called by ChannelsWrapper 16 at the end of a load: the featured movie follows the new list.
    fun refreshHome() {
        contentShown = true
        updateFeatured()
    }

    // The notice is the first announcement of the cached panel config that has a message.
    fun loadNotice() {
        // A missing config or no announcement with text yields an empty string, which
        // showNoticeDelayed treats as nothing to show.
        noticeText = PanelConfigManager.getCached(this)?.announcements
            ?.firstOrNull { !it.message.isNullOrBlank() }?.message.orEmpty()
    }

    /**
     * Shows noticeText after delayMs. isPreviewActive is the flag AnnouncementCallback sets for
     * its dialog, so at most one notice dialog appears per activity.
     */
    fun showNoticeDelayed(delayMs: Long) {
        mainHandler.postDelayed({
            // Checked when the post fires, not when it is queued, because the activity can finish
            // or another dialog can appear during the delay.
            if (isPreviewActive || isFinishing || isDestroyed || noticeText.isBlank()) return@postDelayed
            // Set before the dialog is shown and not cleared in this method, so later calls skip.
            isPreviewActive = true
            AlertDialog.Builder(this)
                .setTitle("Aviso")
                .setMessage(noticeText)
                .setPositiveButton("Aceptar", null)
                .show()
        }, delayMs)
    }

    /**
     * Runs twice in onCreate and again on every resume. Each run reapplies branding, removes the
     * tiles added last time, and adds one tile per qualifying button of the cached main screen.
     */
    fun renderMainButtons() {
        val panelConfig = PanelConfigManager.getCached(this)
        PanelThemeApplier.applyBrandingToHeader(this, binding.imgMainLogo, binding.tvAppName, panelConfig)
        PanelThemeApplier.applyScreen(this, "main", binding.root, binding.bgMainImage, binding.tvAppName, null, emptyMap())

        val mainButtonsRow = binding.mainButtonsRow
        // Keys served by the built-in navigation. A panel button with one of these keys gets no
        // tile.
        val fixedButtons = setOf("live_tv", "movies", "series", "continue_watching", "profile")

        (0 until mainButtonsRow.childCount)
            .map { mainButtonsRow.getChildAt(it) }
            .filter { it.tag == dynamicButtonTag }
            .forEach { mainButtonsRow.removeView(it) }

        // With no cached config or no main screen, only the old tiles are removed and the row
        // keeps its fixed buttons.
        val screen = panelConfig?.screens?.get("main") ?: return
        // Only url buttons, or category-like buttons that carry a target value, get a tile
        val dynamicButtons = screen.buttons.values
            .filter { button ->
                val key = button.key.orEmpty()
                val targetType = button.targetType.orEmpty().lowercase(Locale.US)
                // "web" matches exactly; any type containing "url" matches through contains, which
                // also covers "url" and "external_url".
                val isUrlButton = targetType == "url" || targetType == "web" || targetType == "external_url" || targetType.contains("url")
                // A blank type, a listed category type, or a type containing one of the keywords
                // counts as approved; for example "vod_category" qualifies through the exact list
                // and "canal_hd" through contains.
                val isApprovedType = isUrlButton || targetType.isBlank() || targetType in listOf(
                    "category", "live_category", "tv_category", "movie_category",
                    "movies_category", "vod_category", "series_category", "serie_category"
                ) || listOf("categoria", "category", "live", "canal", "channel", "pelicula", "movie", "vod", "serie")
                    .any { targetType.contains(it) }
                val hasTarget = !button.targetValue.isNullOrBlank()
                // Worked cases: key "promo" with type "url" and no target is kept; key "sports"
                // with "live_category" but a blank target is dropped; key "movies" is dropped as
                // fixed whatever its type.
                key.isNotBlank() && key !in fixedButtons && (isApprovedType && hasTarget || isUrlButton)
            }

        dynamicButtons.forEach { button ->
            val buttonView = LinearLayout(this).apply {
                tag = dynamicButtonTag
                // The size is given in dp and converted per screen: 86 by 72 dp at density 2.0
                // becomes 172 by 144 px.
                layoutParams = LinearLayout.LayoutParams(dpToPx(86), dpToPx(72)).apply {
                    marginEnd = dpToPx(8)
                }
                val key = button.key.orEmpty()
                val palette = intArrayOf(
                    Color.parseColor("#166534"),
                    Color.parseColor("#0F766E"),
                    Color.parseColor("#1D4ED8"),
                    Color.parseColor("#6D28D9"),
                    Color.parseColor("#C2410C"),
                    Color.parseColor("#334155")
                )
                // Masking the sign bit keeps the modulo non-negative, so each key maps to the same
                // color on every render. A hash of -7 becomes 2147483641, and mod 6 gives 1.
                val color = palette[(key.hashCode() and 0x7fffffff) % palette.size]
                background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = dpToPx(7).toFloat()
                    setColor(color)
                    setStroke(dpToPx(1), Color.parseColor("#33FFFFFF"))
                }
                foreground = getDrawable(R.drawable.focus_ring)
                gravity = android.view.Gravity.CENTER
                orientation = LinearLayout.VERTICAL
                setPadding(dpToPx(6), dpToPx(7), dpToPx(6), dpToPx(6))
                isClickable = true
                isFocusable = true
            }
            val iconView = ImageView(this).apply {
                layoutParams = LinearLayout.LayoutParams(dpToPx(24), dpToPx(24))
                setImageResource(android.R.drawable.ic_menu_compass)
                setColorFilter(Color.WHITE)
                contentDescription = button.label
            }
            buttonView.addView(iconView)
            buttonView.addView(TextView(this).apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = dpToPx(7)
                }
                // A blank label falls back to the button name. A null label shows "Categoria" even
                // when a name exists.
                text = button.label?.ifBlank { button.name.orEmpty() } ?: "Categoria"
                gravity = android.view.Gravity.CENTER
                setTextColor(Color.WHITE)
                textSize = 10f
                typeface = Typeface.DEFAULT_BOLD
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
            })
            mainButtonsRow.addView(buttonView)
            // The panel theme is applied after the tile is in the row, so panel styling overrides
            // the defaults set above.
            PanelThemeApplier.applyButtonFromPanel(this, "main", button.key.orEmpty(), buttonView)
            // The click listener receives the whole panel button, so the tile's target comes from
            // the panel data and not from the view.
            buttonView.setOnClickListener(ClickActionListener(this, 5, button))
        }
    }

    /**
     * Fills the preview fields and labels but starts no playback. Callers decide whether to
     * schedule it.
     */
    fun showChannelPreview(item: ChannelItem) {
        previewUrl = item.url
        previewName = item.name
        previewChannel = item.channel
        previewGroup = item.group
        binding.tvPreviewTitle.setText(if (item.name.isNullOrBlank()) "Sin nombre" else item.name)
        binding.tvPreviewMeta.setText(if (item.group.isNullOrBlank()) "Sin categoria" else item.group)
    }

    /**
     * Sizes the video to the layout, or to the container while the layout still measures zero. For
     * example, a 0x0 layout inside a 640x360 container gives window 640x360 and aspect "640:360".
     * Scale 0 is LibVLC's fit-to-window setting.
     */
    fun applyPreviewSize() {
        val player = mediaPlayer ?: return
        val width = binding.previewVideoLayout.width.takeIf { w -> w > 0 } ?: binding.previewContainer.width
        val height = binding.previewVideoLayout.height.takeIf { h -> h > 0 } ?: binding.previewContainer.height
        try {
            if (width > 0 && height > 0) {
                player.vlcVout.setWindowSize(width, height)
                player.aspectRatio = "$width:$height"
            } else {
                // Without a measured size the aspect override is cleared, so the stream's own
                // ratio applies.
                player.aspectRatio = null
            }
            player.setScale(0f)
            player.updateVideoSurfaces()
        } catch (_: Exception) {
        }
    }

    /**
     * Clears the preview fields and the stored last channel. Afterwards schedulePreview and
     * saveSessionPreview both see a blank url and do nothing.
     */
    fun stopPreview() {
        previewUrl = ""
        previewName = ""
        previewChannel = ""
        previewGroup = ""
        binding.tvPreviewTitle.setText("Sin transmision")
        binding.tvPreviewMeta.setText("No hay contenido disponible")
        sessionManager.clearLastChannel()
    }

    // Emulators, low-memory devices and non-TV devices fall back to software decoding
    fun detectDecoderMode(): DecodeMode {
        val hasLeanback = packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)

        val fingerprint = Build.FINGERPRINT
        // A device counts as an emulator when any one of these build-property checks matches.
        val isEmulator = fingerprint.startsWith("generic")
            || fingerprint.lowercase(Locale.ROOT).contains("emulator")
            || Build.MODEL.contains("Emulator", ignoreCase = true)
            || Build.MODEL.contains("Android SDK built for", ignoreCase = true)
            || Build.MANUFACTURER.contains("Genymotion", ignoreCase = true)
            || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
            || "google_sdk".equals(Build.PRODUCT, ignoreCase = true)

        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val lowMemory = activityManager?.let { manager ->
            manager.isLowRamDevice || manager.memoryClass <= 192
        } ?: false

        return when {
            isEmulator || lowMemory || !hasLeanback -> DecodeMode.SOFTWARE
            else -> DecodeMode.HARDWARE
        }
    }

    /**
     * Truncates toward zero: 7 dp at density 1.5 is 10.5 and becomes 10 px.
     */
    fun dpToPx(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    /**
     * Returns "1.0.0" when versionName is null or the package lookup throws.
     */
    fun getAppVersion(): String {
        return try {
            packageManager.getPackageInfo(packageName, 0).versionName ?: "1.0.0"
        } catch (e: Exception) {
            "1.0.0"
        }
    }

    /**
     * Restores the preview from the channel last saved in the session. This is used before the
     * live list has loaded, or when it is empty.
     */
    fun showSessionPreview() {
        val fallbackUrl = sessionManager.lastChannelUrl.trim()
        val fallbackName = sessionManager.lastChannelName.trim()
        val fallbackChannel = sessionManager.lastChannelCode.trim()
        val fallbackGroup = sessionManager.lastChannelGroup.trim()

        // With no saved url the labels change but the preview fields keep their previous values.
        if (fallbackUrl.isBlank()) {
            binding.tvPreviewTitle.setText("Sin transmision")
            binding.tvPreviewMeta.setText("Preparando contenido...")
            return
        }
        previewUrl = fallbackUrl
        previewName = fallbackName.ifBlank { "Ultima transmision" }
        previewChannel = fallbackChannel
        previewGroup = fallbackGroup
        binding.tvPreviewTitle.setText(previewName)
        binding.tvPreviewMeta.setText(fallbackGroup.ifBlank { "Ultima transmision" })
    }

    /**
     * AUTO is resolved through detectDecoderMode on every call, so a TV box with plenty of memory
     * gets HARDWARE and an emulator gets SOFTWARE.
     */
    fun playPreview(mode: DecodeMode) {
        val player = mediaPlayer ?: return
        val libVlc = vlc ?: return

        val finalMode = when (mode) {
            DecodeMode.AUTO -> detectDecoderMode()
            else -> mode
        }
        activeDecoderMode = finalMode

        try {
            val media = Media(libVlc, Uri.parse(previewUrl))
            when (finalMode) {
                DecodeMode.HARDWARE -> {
                    media.setHWDecoderEnabled(true, false)
                }
                // finalMode cannot be AUTO here, since detectDecoderMode returns only SOFTWARE or
                // HARDWARE. The AUTO label keeps the when exhaustive.
                DecodeMode.SOFTWARE, DecodeMode.AUTO -> {
                    media.setHWDecoderEnabled(false, false)
                    media.addOption(":codec=avcodec")
                }
            }

            // These per-media options repeat the library-wide ones set in initPlayer, with 500 ms
            // of caching for network, live and file sources.
            media.addOption(":network-caching=500")
            media.addOption(":live-caching=500")
            media.addOption(":file-caching=500")
            media.addOption(":http-reconnect=true")
            media.addOption(":no-video-title-show")
            media.addOption(":no-spu")
            media.addOption(":drop-late-frames")
            media.addOption(":skip-frames")

            // Failures in stopping or swapping media are swallowed, so play is still attempted.
            try { player.stop() } catch (_: Exception) {}
            try { player.media = media } catch (_: Exception) {}
            // The player holds its own reference once the media is set, so this local reference is
            // released straight away.
            media.release()

            // Recorded before play so startPreview can recognise this stream as current.
            lastPlayedUrl = previewUrl
            previewStartTime = SystemClock.elapsedRealtime()

            // Raise a muted media stream to a third of its range so the preview is audible
            val audioManager = getSystemService(AUDIO_SERVICE) as? AudioManager
            audioManager?.let { am ->
                val maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC).takeIf { it >= 1 } ?: 1
                val currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC)
                if (currentVolume <= 0) {
                    val targetVolume = (maxVolume / 3).takeIf { it >= 1 } ?: 1
                    // FLAG_REMOVE_SOUND_AND_VIBRATE stops the system from playing its
                    // volume-change sound.
                    am.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
                }
            }

            player.setVolume(100)
            player.play()

            // Waits 180 ms so the surface has been laid out before applyPreviewSize reads its
            // size.
            binding.previewVideoLayout.postDelayed({
                applyPreviewSize()
            }, 180)
        } catch (e: Exception) {
            // Any failure while building or starting the media only updates the status line.
            binding.tvMainStatus.setText("No se pudo iniciar la vista previa")
        }
    }

    /**
     * Calls releasePlayer synchronously first, so an older player and library are gone before new
     * ones are created.
     */
    fun initPlayer() {
        releasePlayer()
        vlc = LibVLC(this, listOf(
            "--network-caching=500",
            "--live-caching=500",
            "--file-caching=500",
            "--http-reconnect",
            "--no-video-title-show",
            "--drop-late-frames",
            "--skip-frames",
            "--avcodec-skip-frame=nonref",
            "--avcodec-skiploopfilter=nonref"
        ))
        // vlc was assigned just above, so the non-null assertion holds.
        val player = MediaPlayer(vlc!!)
        try {
            player.attachViews(binding.previewVideoLayout, null, false, false)
        } catch (_: Exception) {
        }
        player.setEventListener(PlayerEventListener(5, this))
        mediaPlayer = player
        // Posting to the view defers this task until after the view's pending layout pass.
        binding.previewVideoLayout.post(MainPlaybackTask(this, 4))
    }

    /**
     * The first item matching any saved value wins, in list order, so an earlier name match beats
     * a later url match. With no match, a list of five picks index 2. An empty list falls back to
     * the session preview.
     */
    fun selectPreviewChannel() {
        if (previewChannels.isEmpty()) {
            showSessionPreview()
            return
        }
        val wanted = sessionManager.lastChannelUrl.trim()
        val wantedCode = sessionManager.lastChannelCode.trim()
        val wantedName = sessionManager.lastChannelName.trim()
        // Saved channel by url, code or name; otherwise the middle of the list
        val selected = previewChannels.firstOrNull { item ->
            (wanted.isNotBlank() && item.url == wanted) ||
                (wantedCode.isNotBlank() && item.channel == wantedCode) ||
                (wantedName.isNotBlank() && item.name == wantedName)
        } ?: previewChannels.getOrNull(previewChannels.size / 2)
        if (selected != null) showChannelPreview(selected)
    }

    /**
     * The fields are cleared before any release work, so callers see no player right away even
     * when the release runs on another thread. When there is nothing to release, onDone runs at
     * once on the calling thread.
     */
    fun releasePlayer(background: Boolean = false, onDone: (() -> Unit)? = null) {
        val player = mediaPlayer
        val libVlc = vlc
        mediaPlayer = null
        lastPlayedUrl = ""
        previewStartTime = 0L
        vlc = null
        previewReady = false
        if (player == null && libVlc == null) {
            onDone?.invoke()
            return
        }
        val releaseAction = PlayerReleaseAction(player, libVlc, onDone, this)
        if (background) {
            // Runs the release on a separate named thread so the main thread does not wait for
            // LibVLC teardown.
            Thread(CallbackRunnable(releaseAction, 2), "MainPreviewRelease").start()
        } else {
            releaseAction()
        }
    }

    fun saveSessionPreview() {
        if (previewUrl.isBlank()) return
        // Persists the current preview so that after a pause selectPreviewChannel can find it
        // again by url, code or name.
        sessionManager.saveLastChannel(previewName, previewUrl, previewChannel, previewGroup)
    }

    /**
     * Cancels any pending start before posting, so at most one start is queued. The video stays
     * invisible in both branches.
     */
    fun schedulePreview(delayMs: Long) {
        mainHandler.removeCallbacks(previewStarter)
        if (previewUrl.isBlank()) {
            binding.previewVideoLayout.visibility = View.INVISIBLE
            return
        }
        binding.previewVideoLayout.visibility = View.INVISIBLE
        mainHandler.postDelayed(previewStarter, delayMs)
    }

    fun updateFeatured() {
        if (featuredItems.isEmpty()) {
            binding.ivFeaturedPoster.setImageResource(R.drawable.placeholder_poster)
            featuredItem = null
            binding.tvFeaturedMovieTitle.setText("Sin peliculas")
            binding.tvFeaturedMovieMeta.setText("No hay agregados recientes")
            return
        }
        if (featuredIndex !in featuredItems.indices) featuredIndex = DEFAULT_VALUE
        // featuredIndex was checked against indices just above, so this read is in range.
        val item = featuredItems[featuredIndex]
        featuredItem = item
        ImageLoader.loadChannelImage(binding.ivFeaturedPoster, item, R.drawable.placeholder_poster)
        binding.tvFeaturedMovieTitle.setText(item.name)
        // Joins genre and release date with " - ". A genre of "Drama" with no date gives "Drama";
        // with both blank the fallback text is shown.
        binding.tvFeaturedMovieMeta.setText(buildString {
            if (item.genre.isNotBlank()) append(item.genre)
            if (item.releaseDate.isNotBlank()) {
                if (isNotEmpty()) append(" - ")
                append(item.releaseDate)
            }
        }.ifBlank { "Ultimas peliculas agregadas" })
    }

    /**
     * Parses the expiry strictly as yyyy-MM-dd. Today is formatted and parsed the same way, so
     * both values sit at the start of a day and subtract to whole days.
     */
    fun checkExpiryWarning() {
        val expire = sessionManager.expires.trim()
        val daysLeft = if (expire.isBlank()) null else try {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            format.isLenient = false
            val expireDate = format.parse(expire)
            val today = if (expireDate != null) format.parse(format.format(Date())) else null
            if (expireDate == null || today == null) {
                null
            } else {
                val expireCal = Calendar.getInstance().apply { time = expireDate }
                val todayCal = Calendar.getInstance().apply { time = today }
                // An expiry three days after today gives 3, which shows "Faltan 3 dias". A past
                // date is negative and shows no banner.
                TimeUnit.MILLISECONDS.toDays(expireCal.timeInMillis - todayCal.timeInMillis).toInt()
            }
        } catch (e: Exception) {
            // An unparseable date, like a blank one, yields null and no banner.
            null
        }
        if (daysLeft != null && daysLeft in 0..5) {
            binding.tvExpireWarningTitle.setText("Cuenta por vencer")
            binding.tvExpireWarningMessage.setText(when (daysLeft) {
                0 -> "Tu cuenta vence hoy. Fecha de corte: ${sessionManager.expires}"
                1 -> "Falta 1 dia para el corte: ${sessionManager.expires}"
                else -> "Faltan $daysLeft dias para el corte: ${sessionManager.expires}"
            })
            binding.expireWarningBanner.visibility = View.VISIBLE
            mainHandler.removeCallbacks(expiryBannerHideTask)
            // Removing first restarts the 3 s hide timer when the banner is shown again.
            mainHandler.postDelayed(expiryBannerHideTask, 3000)
        }
    }

    fun launchAfterRelease(intent: Intent) {
        // A launch already underway, or a finishing activity, ignores the request.
        if (launchInProgress || isFinishing || isDestroyed) return
        launchInProgress = true
        saveSessionPreview()
        mainHandler.removeCallbacks(previewStarter)
        binding.previewVideoLayout.visibility = View.INVISIBLE
        // The intent goes through onDone, so it runs only after releasePlayer has finished with
        // the player.
        releasePlayer(background = true, onDone = IntentLauncher(this, intent, 2) as () -> Unit)
    }

    fun bindAccountInfo() {
        binding.tvHomeUser.setText(sessionManager.account.ifBlank { "Usuario" })
        binding.tvHomeExpire.setText(sessionManager.expires.ifBlank { "-" })
        // Shows the session's connection-limit text as stored, with no fallback.
        binding.tvHomeConnections.setText(sessionManager.maxConnectionsLabel)
        SecureAppHelper.setPlanLimitIcon(binding.imgAccountBadge, sessionManager.expires)
    }

    /**
     * Ethernet is tested before Wi-Fi and Wi-Fi before cellular, so a network with several
     * transports gets the first label. Any exception gives "RED". It also refreshes the date and
     * time label.
     */
    fun updateConnectionStatus() {
        val info = try {
            val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val net = cm.activeNetwork
            if (net == null) {
                ConnectionInfo("SIN RED", R.drawable.ic_network)
            } else {
                val caps = cm.getNetworkCapabilities(net)
                when {
                    caps == null -> ConnectionInfo("SIN RED", R.drawable.ic_network)
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ConnectionInfo("LAN", R.drawable.ic_ethernet)
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionInfo("WIFI", R.drawable.ic_wifi)
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectionInfo("DATOS", R.drawable.ic_network)
                    else -> ConnectionInfo("RED", R.drawable.ic_network)
                }
            }
        } catch (e: Exception) {
            ConnectionInfo("RED", R.drawable.ic_network)
        }
        binding.tvConnectionType.setText(info.label)
        binding.imgConnectionType.setImageResource(info.iconRes)
        binding.tvDateTime.setText(SimpleDateFormat("dd/MM/yyyy | HH:mm", Locale.getDefault()).format(Date()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainVBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // This first render uses whatever config is cached. It runs before the session checks, so
        // the branding is applied even on the path that goes to login.
        renderMainButtons()
        PanelConfigManager.getOrRefresh(this, AnnouncementCallback(this))
        sessionManager = SessionStore(this, 1)
        // Runs before the credential checks, so the series entry is cleared even when the user is
        // sent to login.
        sessionManager.clearLastChannelIfSeries()
        if (!sessionManager.hasCredentials()) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        // An expired account loses its cached content and its session before returning to login.
        if (sessionManager.isExpired()) {
            Toast.makeText(this, "Su cuenta esta vencida", Toast.LENGTH_LONG).show()
            ContentCache.clearCache(this, sessionManager)
            sessionManager.clearSession()
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        detectedDecoderMode = detectDecoderMode()
        binding.tvAppName.setText(getString(R.string.app_name))
        binding.tvAppVersionTop.setText(getAppVersion())
        binding.tvProfileVersion.setText("v${getAppVersion()}")
        bindAccountInfo()
        renderMainButtons()
        binding.previewVideoLayout.visibility = View.INVISIBLE
        binding.previewContainer.clipToOutline = true
        binding.previewContainer.setOnClickListener(MainClickListener(this, 6))
        binding.posterContainer.setOnClickListener(MainClickListener(this, 7))
        // The featured row starts hidden. Nothing in this class shows it again.
        binding.featuredMovieRow.visibility = View.GONE

        movieCarouselAdapter = MoviePosterAdapter(ChannelItemOpenAction(this, 0))
        seriesCarouselAdapter = MoviePosterAdapter(ChannelItemOpenAction(this, 1))
        binding.recyclerMovieCarousel.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerMovieCarousel.adapter = movieCarouselAdapter
        binding.recyclerSeriesCarousel.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerSeriesCarousel.adapter = seriesCarouselAdapter

        SecureAppHelper.applyBottomNavTheme(this, binding.navHome, binding.navTv, binding.navMovies, binding.navSeries, binding.navContinue, binding.navProfile)
        binding.navHome.setOnClickListener(MainClickListener(this, 0))
        binding.navTv.setOnClickListener(MainClickListener(this, 1))
        binding.navMovies.setOnClickListener(MainClickListener(this, 2))
        binding.navSeries.setOnClickListener(MainClickListener(this, 3))
        binding.navContinue.setOnClickListener(MainClickListener(this, 4))
        binding.navProfile.setOnClickListener(MainClickListener(this, 5))

        // The counts come from prefs saved by an earlier load. Any error reading them shows "-" in
        // all three labels.
        try {
            val prefs = sessionManager.prefs
            val nLive = prefs.getInt("count_live", 0)
            val nMovies = prefs.getInt("count_movies", 0)
            val nSeries = prefs.getInt("count_series", 0)
            liveCount = nLive
            movieCount = nMovies
            seriesCount = nSeries
            binding.tvLiveCount.setText(nLive.toString())
            binding.tvMoviesCount.setText(movieCount.toString())
            binding.tvSeriesCount.setText(seriesCount.toString())
        } catch (_: Exception) {
            binding.tvLiveCount.setText("-")
            binding.tvMoviesCount.setText("-")
            binding.tvSeriesCount.setText("-")
        }

        showSessionPreview()
        // Set just before the load starts, after the session checks have passed.
        initialized = true
        binding.tvMainStatus.setText("Cargando informacion...")
        // Loads channels asynchronously. The wrapper receives this activity and fills the lists
        // and counts.
        ContentCache.fetchChannelsAsync(this, sessionManager, ChannelsWrapper(16, this))
        checkExpiryWarning()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing all callbacks and messages stops every pending start, refresh, retry, notice
        // and banner task before the player is released.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.removeCallbacks(previewStarter)
        releasePlayer(background = true)
    }

    override fun onPause() {
        super.onPause()
        // Saves the channel before releasing, so the next resume can pick it again.
        saveSessionPreview()
        mainHandler.removeCallbacks(previewStarter)
        releasePlayer(background = true)
    }

    override fun onResume() {
        super.onResume()
        // Cleared on resume so a tile can launch again after returning from the launched screen.
        launchInProgress = false
        binding.tvProfileVersion.setText("v${getAppVersion()}")
        bindAccountInfo()
        renderMainButtons()
        movieCarouselAdapter?.refresh()
        seriesCarouselAdapter?.refresh()
        if (featuredItems.isNotEmpty()) updateFeatured()
        updateConnectionStatus()
        checkExpiryWarning()
        // onStart has usually built a player already, so it is rebuilt here only when missing.
        if (vlc == null || mediaPlayer == null) initPlayer()
        selectPreviewChannel()
        if (previewUrl.isNotBlank()) schedulePreview(1200L) else binding.previewVideoLayout.visibility = View.INVISIBLE
    }

    override fun onStart() {
        super.onStart()
        // Removing before posting keeps at most one copy of each task queued across repeated
        // starts.
        mainHandler.removeCallbacks(refreshTask)
        mainHandler.removeCallbacks(retryTask)
        mainHandler.post(refreshTask)
        mainHandler.post(retryTask)
        // Builds a fresh player unconditionally; initPlayer releases any existing one first.
        initPlayer()
        selectPreviewChannel()
        if (previewUrl.isNotBlank()) schedulePreview(1200L) else binding.previewVideoLayout.visibility = View.INVISIBLE
    }

    override fun onStop() {
        super.onStop()
        mainHandler.removeCallbacks(refreshTask)
        mainHandler.removeCallbacks(retryTask)
        mainHandler.removeCallbacks(expiryBannerHideTask)
        mainHandler.removeCallbacks(previewStarter)
        // Releases on a background thread so stopping is not held up by player teardown.
        releasePlayer(background = true)
    }

    /**
     * Property initializers run in declaration order while the activity is constructed, so these
     * exist before onCreate even though they are declared last.
     */
    val refreshTask = CarouselRunnable(this, 1)
    val retryTask = CarouselRunnable(this, 0)
    val expiryBannerHideTask = MainPlaybackTask(this, 3)

    companion object {
        // Used as the starting and reset index for featuredIndex and as the initial
        // playbackCounter.
        const val DEFAULT_VALUE = 0
    }
}
