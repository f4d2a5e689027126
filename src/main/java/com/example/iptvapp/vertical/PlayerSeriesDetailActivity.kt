/*
 * Plays one episode of a series full screen with LibVLC and moves through the episode list passed
 * in the launching intent. onCreate reads the intent, builds the player, wires the on-screen
 * buttons, touch gestures and remote keys, then calls startPlayback to load the URL. LibVLC events
 * set isPlaying and the position clock, and progressTask, posted from onResume every 500 ms,
 * refreshes the seek bar and starts the next episode near the end. The position lives in
 * lastPosition, taken from the player time or from an elapsed-time estimate, and saveProgress
 * writes it to the series_progress preferences on pause, destroy, back and episode change. onPause
 * releases the player and onResume builds a new one, so player calls are guarded by isReleased and
 * the activity's finishing state.
 */
package com.example.iptvapp.vertical

import androidx.appcompat.app.AppCompatActivity
import com.example.iptvapp.databinding.ActivityPlayerSeriesDetailVBinding
import com.example.iptvapp.horizontal.utils.ChannelPreferences
import com.example.iptvapp.vertical.utils.PanelThemeApplier
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.Toast
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer

class PlayerSeriesDetailActivity : AppCompatActivity() {

    /**
     * Set in onCreate before any listener or task can run, so the methods below read these without
     * null checks.
     */
    lateinit var binding: ActivityPlayerSeriesDetailVBinding
    lateinit var favoritesManager: ChannelPreferences
    lateinit var audioManager: AudioManager

    /**
     * Both are created together in createPlayer and set to null together in releasePlayer; null
     * between onPause and the next onResume.
     */
    var libVlc: LibVLC? = null
    @JvmField var mediaPlayer: MediaPlayer? = null

    var seriesName = ""
    @JvmField var seriesCode = ""

    var episodeTitle = ""
    @JvmField var episodeUrl = ""
    var seriesGroup = ""
    var seriesCover = ""

    /**
     * Parallel lists from the intent: episodeIndex points into episodeUrls, and a missing title at
     * that index is shown as an empty string.
     */
    var episodeTitles: ArrayList<String> = ArrayList()
    var episodeUrls: ArrayList<String> = ArrayList()
    var episodeIndex = 0

    /**
     * isPlaying follows the LibVLC events; isSeeking is true while the user drags the seek bar and
     * stops progress updates from moving the thumb.
     */
    @JvmField var isPlaying = false
    @JvmField var isSeeking = false
    /**
     * Latches once an end is detected, either by progressTask or by EndReached, so the next
     * episode is started only once per episode.
     */
    @JvmField var episodeEnded = false
    @JvmField var controlsVisible = true
    /**
     * Set by releasePlayer and cleared by createPlayer; checked by every callback that could reach
     * a released player.
     */
    @JvmField var isReleased = false

    /**
     * Positions are in milliseconds. basePosition is the position when the clock started, and
     * playStartMillis is the elapsedRealtime of that start, or 0 when no clock is running.
     */
    @JvmField var lastPosition = 0L
    @JvmField var playStartMillis = 0L
    var basePosition = 0L
    /** Set by startPlayback; the first Playing event of that start seeks to the saved point. */
    var resumePending = false

    @JvmField val handler = Handler(Looper.getMainLooper())

    /**
     * Posted 3500 ms after showControls; the overlay is hidden only while playing, so paused or
     * ended playback keeps the controls on screen.
     */
    @JvmField val hideControlsTask = Runnable {
        if (!isReleased && !isFinishing && !isDestroyed && isPlaying) {
            binding.controlsOverlay.visibility = View.GONE
            controlsVisible = false
        }
    }

    /**
     * Repeats every 500 ms until the activity is released or finishing; onResume posts it and
     * releasePlayer removes it.
     */
    val progressTask = object : Runnable {
        override fun run() {
            if (!isReleased && !isFinishing && !isDestroyed) {
                updateProgressUi()

                if (!isSeeking && mediaPlayer != null && isPlaying && !episodeEnded) {
                    accumulatePosition()
                    val pos = lastPosition
                    val len = try { mediaPlayer?.length ?: 0L } catch (_: Exception) { 0L }
                    // Treats the last 1.5 s as the end, e.g. a length of 3,600,000 ms ends the
                    // episode once the position reaches 3,598,500.
                    if (len > 0L && pos >= len - 1500L) {
                        episodeEnded = true
                        playNextEpisode(true)
                    }
                }

                // Re-posted even while paused, so the seek bar stays current after seeks.
                handler.postDelayed(this, 500L)
            }
        }
    }

    companion object {
        const val UNSET = 0

        @JvmStatic
        @Suppress("DEPRECATION")
        fun applyFullscreen(window: Window) {
            // API 30 and higher hides the bars with WindowInsetsController and lets a swipe show
            // them for a while; older versions use the fullscreen window flag and
            // systemUiVisibility bits.
            if (Build.VERSION.SDK_INT >= 30) {
                window.setDecorFitsSystemWindows(false)
                val insetsController = window.insetsController
                if (insetsController != null) {
                    insetsController.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                    insetsController.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                window.decorView.systemUiVisibility = 5638
            }
        }

        @JvmStatic
        fun formatTime(ms: Long): String {
            // Zero, negative or unknown lengths show as 00:00.
            if (ms <= 0L) {
                return "00:00"
            }
            val totalSeconds = ms / 1000
            val hours = totalSeconds / 3600
            val minutes = totalSeconds % 3600 / 60
            val seconds = totalSeconds % 60
            // Hours appear only when needed: 3,725,000 ms gives 3725 s, so "1:02:05", while 65,000
            // ms gives "01:05".
            return if (hours > 0L) {
                String.format("%d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format("%02d:%02d", minutes, seconds)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the screen awake during playback; onResume sets it again.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding = ActivityPlayerSeriesDetailVBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyFullscreen()

        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        favoritesManager = ChannelPreferences(this, 2)

        seriesName = intent.getStringExtra("series_name").orEmpty()
        seriesCode = intent.getStringExtra("series_code").orEmpty()

        episodeTitle = intent.getStringExtra("episode_title").orEmpty()
        episodeUrl = intent.getStringExtra("episode_url").orEmpty()

        // Missing lists become empty, so playNextEpisode then finds no next episode.
        episodeTitles = intent.getStringArrayListExtra("episode_titles") ?: ArrayList()
        episodeUrls = intent.getStringArrayListExtra("episode_urls") ?: ArrayList()
        episodeIndex = intent.getIntExtra("episode_index", 0)

        seriesGroup = intent.getStringExtra("series_group").orEmpty()
        seriesCover = intent.getStringExtra("series_cover").orEmpty()

        // Blank names fall back to fixed Spanish labels.
        binding.tvSeriesTitle.text = if (seriesName.isBlank()) "Serie" else seriesName
        binding.tvEpisodeTitle.text = if (episodeTitle.isBlank()) "Capitulo" else episodeTitle

        // The player must exist before startPlayback at the end of onCreate, which needs both
        // libVlc and mediaPlayer.
        createPlayer()

        binding.btnBack.setOnClickListener { finish() }

        binding.btnPlayPause.setOnClickListener {
            mediaPlayer?.let {
                if (it.isPlaying) {
                    // Folds the time played so far into lastPosition before pausing, because the
                    // clock stops with the Paused event.
                    accumulatePosition()
                    it.pause()
                } else {
                    // After the end, pressing play restarts the same episode from 0 rather than
                    // resuming at the end.
                    if (episodeEnded) {
                        episodeEnded = false
                        lastPosition = 0L
                        basePosition = 0L
                        it.setTime(0L)
                    }

                    // The clock is cleared here and restarted by the Playing event, and
                    // basePosition is set so that the estimate continues from the last known
                    // point.
                    playStartMillis = 0L
                    basePosition = lastPosition
                    it.play()
                }

                updatePlayPauseButton()
                showControls()
            }
        }

        binding.btnForward.setOnClickListener { seekBy(10000L); showControls() }
        binding.btnRewind.setOnClickListener { seekBy(-10000L); showControls() }

        binding.btnNextEpisode.setOnClickListener {
            playNextEpisode(false)
            showControls()
        }

        binding.btnFavorite.setOnClickListener {
            // Builds the item from the current fields, with the current episode URL as rawUrl and
            // an empty plot.
            favoritesManager.toggleFavoriteSeries(
                com.example.iptvapp.horizontal.model.SeriesItem(
                    name = seriesName,
                    code = seriesCode,
                    group = seriesGroup,
                    cover = seriesCover,
                    plot = "",
                    rawUrl = episodeUrl
                )
            )
            updateFavoriteButton()
            showControls()
        }

        // Switches to the next available audio track
        binding.btnAudio.setOnClickListener {
            val mp = mediaPlayer ?: return@setOnClickListener
            try {
                val tracks = mp.audioTracks
                if (!tracks.isNullOrEmpty()) {
                    // indexOfFirst gives -1 when the current track is not in the list, so the
                    // modulo picks track 0; with 3 tracks and the current at index 2 it wraps to
                    // 0.
                    val current = tracks.indexOfFirst { it.id == mp.audioTrack }
                    mp.setAudioTrack(tracks[(current + 1) % tracks.size].id)
                }
            } catch (_: Exception) {
            }
            showControls()
        }

        // Switches to the next available subtitle track
        binding.btnSubs.setOnClickListener {
            val mp = mediaPlayer ?: return@setOnClickListener
            try {
                val tracks = mp.spuTracks
                if (!tracks.isNullOrEmpty()) {
                    // Same wrap-around as the audio button, applied to subtitle tracks.
                    val current = tracks.indexOfFirst { it.id == mp.spuTrack }
                    mp.setSpuTrack(tracks[(current + 1) % tracks.size].id)
                }
            } catch (_: Exception) {
            }
            showControls()
        }

        // Toggles the overlay on a click; the touch listener set later consumes touches on this
        // view.
        binding.videoContainer.setOnClickListener {
            if (!controlsVisible) showControls() else hideControls()
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) { isSeeking = true }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isSeeking = false

                if (!isReleased && !isFinishing && !isDestroyed) {
                    val mp = mediaPlayer
                    if (mp != null) {
                        try {
                            // The seek bar uses milliseconds, so its progress is the target time
                            // directly.
                            mp.setTime(seekBar?.progress?.toLong() ?: 0L)
                            updateProgressUi()
                            showControls()
                        } catch (_: Exception) {
                        }
                    }
                }
            }
        })

        // Sets the initial button state; the track buttons stay invisible until the Playing event
        // calls updateTrackButtons again.
        updateFavoriteButton()
        updatePlayPauseButton()
        updateProgressUi()
        updateTrackButtons()

        // Makes each control reachable by D-pad focus but not focused by touch, and any focus
        // change onto a control shows and re-times the overlay.
        listOf(
            binding.btnBack,
            binding.btnPlayPause,
            binding.btnForward,
            binding.btnRewind,
            binding.btnNextEpisode,
            binding.btnFavorite,
            binding.btnAudio,
            binding.btnSubs
        ).forEach { view ->
            view.isClickable = true
            view.isFocusable = true
            view.isFocusableInTouchMode = false
            view.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    showControls()
                }
            }
        }

        applyPanelTheme()

        val gestureDetector = GestureDetector(
            this,
            object : GestureDetector.SimpleOnGestureListener() {
                // Returning true from onDown keeps the detector receiving the rest of the gesture,
                // so tap and double tap can fire.
                override fun onDown(e: MotionEvent): Boolean = true

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    if (controlsVisible) hideControls() else showControls()
                    return true
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    // The right half of the video skips forward 10 s and the left half skips back
                    // 10 s.
                    if (e.x > binding.videoContainer.width / 2) {
                        seekBy(10000L)
                        Toast.makeText(this@PlayerSeriesDetailActivity, "+10 segundos", Toast.LENGTH_SHORT).show()
                    } else {
                        seekBy(-10000L)
                        Toast.makeText(this@PlayerSeriesDetailActivity, "-10 segundos", Toast.LENGTH_SHORT).show()
                    }
                    showControls()
                    return true
                }
            }
        )

        // Consumes every touch event and hands it to the gesture detector.
        binding.videoContainer.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            true
        }

        // Starts with hardware decoding, since firstTry is false.
        startPlayback(firstTry = false)
    }

    override fun onResume() {
        super.onResume()

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        applyFullscreen()
        applyPanelTheme()

        // After onPause the player is null, so a return to this screen rebuilds it and reloads the
        // current episode; the saved position is then applied on Playing.
        if (!isFinishing && !isDestroyed && mediaPlayer == null && !episodeUrl.isBlank()) {
            createPlayer()
            startPlayback(firstTry = false)
        } else if (!isReleased && !isFinishing && !isDestroyed) {
            mediaPlayer?.let { mp ->
                binding.videoLayout.post {
                    if (mediaPlayer === mp) {
                        updateAspectRatio()
                    }
                }
            }
        }

        showControls()
        // Restarts the 500 ms refresh that releasePlayer removed in onPause.
        handler.post(progressTask)
    }

    override fun onPause() {
        super.onPause()
        // Progress is saved before release, while the player time can still be read.
        saveProgress(false)
        releasePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        saveProgress(false)
        releasePlayer()
    }

    override fun onBackPressed() {
        saveProgress(false)
        releasePlayer()
        finish()
    }

    /**
     * Key events are only inspected on key down; other actions go straight to the default
     * dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_CENTER,
                KeyEvent.KEYCODE_ENTER,
                KeyEvent.KEYCODE_NUMPAD_ENTER -> showControls()

                // While the overlay is hidden, the first D-pad press only shows it and is
                // consumed, so it does not move focus or act on a control.
                KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_LEFT,
                KeyEvent.KEYCODE_DPAD_RIGHT,
                KeyEvent.KEYCODE_DPAD_UP -> {
                    if (!controlsVisible) {
                        showControls()
                        return true
                    }
                }
            }
        }

        return super.dispatchKeyEvent(event)
    }

    fun applyPanelTheme() {
        // Hands the root view and the buttons, keyed by role names, to the panel theme for the
        // "player_series" screen.
        PanelThemeApplier.applyScreen(
            this,
            "player_series",
            binding.root,
            null,
            null,
            null,
            mapOf(
                "back" to binding.btnBack,
                "audio" to binding.btnAudio,
                "subtitles" to binding.btnSubs,
                "favorite" to binding.btnFavorite,
                "rewind" to binding.btnRewind,
                "play_pause" to binding.btnPlayPause,
                "forward" to binding.btnForward,
                "next_episode" to binding.btnNextEpisode
            )
        )
    }

    fun applyFullscreen() = applyFullscreen(window)

    // Stretches the video output to the container size
    fun updateAspectRatio() {
        // Also called from a delayed post in startPlayback, which may run after release; the guard
        // makes it a no-op then.
        if (isReleased || isFinishing || isDestroyed) return
        val player = mediaPlayer ?: return
        val width = binding.videoContainer.width
        val height = binding.videoContainer.height
        try {
            if (width > 0 && height > 0) {
                player.vlcVout.setWindowSize(width, height)
                // Forces the aspect ratio to the container's own shape, e.g. "1920:1080" for a
                // 1920x1080 container; a zero size clears the forced ratio instead.
                player.setAspectRatio("$width:$height")
            } else {
                player.setAspectRatio(null)
            }
            player.setScale(0.0f)
            player.updateVideoSurfaces()
        } catch (_: Exception) {
        }
    }

    /**
     * Hides the loading overlay shown by startPlayback; called on Playing, on error and when
     * startup throws.
     */
    fun hideLoader() {
        binding.loaderOverlay.visibility = View.GONE
        binding.tvLoader.text = ""
    }

    /**
     * Cancels the pending auto-hide as well, so a later post cannot act on stale state.
     */
    fun hideControls() {
        controlsVisible = false
        binding.controlsOverlay.visibility = View.GONE
        handler.removeCallbacks(hideControlsTask)
    }

    fun playNextEpisode(automatic: Boolean) {
        if (isReleased || isFinishing || isDestroyed) return
        val nextIndex = episodeIndex + 1
        // At the last episode, a button press only shows a toast, while an automatic end shows
        // "Serie finalizada" and keeps the controls up with no auto-hide.
        if (nextIndex >= episodeUrls.size) {
            if (!automatic) {
                Toast.makeText(this, "No hay mas capitulos", Toast.LENGTH_SHORT).show()
            } else {
                binding.tvPlayerStatus.visibility = View.VISIBLE
                binding.tvPlayerStatus.text = "Serie finalizada"
                controlsVisible = true
                binding.controlsOverlay.visibility = View.VISIBLE
                handler.removeCallbacks(hideControlsTask)
            }
            return
        }
        episodeIndex = nextIndex
        episodeUrl = episodeUrls[nextIndex]
        val title = episodeTitles.getOrNull(nextIndex) ?: ""
        episodeTitle = title
        binding.tvEpisodeTitle.text = title
        // Runs after episodeUrl has moved to the next episode, so the stored record names the new
        // episode with position 0, and resumeSavedPosition then finds nothing to resume for it.
        saveProgress(true)
        // Resets the position clock before the new media loads, so the old episode's time cannot
        // leak into the new one.
        lastPosition = 0L
        playStartMillis = 0L
        basePosition = 0L
        episodeEnded = false
        startPlayback(firstTry = false)
    }

    fun updateFavoriteButton() {
        val isFavorite = favoritesManager.isFavorite(seriesCode)
        // The star glyph is written only when the theme gives no icon; the selected state and the
        // theme styling are applied either way.
        if (!PanelThemeApplier.hasButtonIconOverride(this, "player_series", "favorite")) {
            binding.btnFavorite.text = if (isFavorite) "\u2605" else "\u2606"
        }
        binding.btnFavorite.isSelected = isFavorite
        PanelThemeApplier.applyButtonFromPanel(this, "player_series", "favorite", binding.btnFavorite)
    }

    fun updateTrackButtons() {
        val player = mediaPlayer
        // Track lists are read defensively; a missing player or a failing call counts as no tracks
        // and hides the button.
        val audioTracks: Array<MediaPlayer.TrackDescription>? = if (player != null) {
            try { player.audioTracks } catch (_: Exception) { null }
        } else {
            null
        }
        val spuTracks: Array<MediaPlayer.TrackDescription>? = if (player != null) {
            try { player.spuTracks } catch (_: Exception) { null }
        } else {
            null
        }
        binding.btnAudio.visibility = if (audioTracks.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        binding.btnSubs.visibility = if (spuTracks.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }

    fun releasePlayer() {
        // Returns early only when everything is already released, so repeated calls from onPause,
        // onBackPressed and onDestroy do nothing.
        if (isReleased && mediaPlayer == null && libVlc == null) {
            return
        }
        isReleased = true
        isPlaying = false
        playStartMillis = 0L
        handler.removeCallbacks(hideControlsTask)
        handler.removeCallbacks(progressTask)
        // Also removes any other runnable posted to this handler.
        handler.removeCallbacksAndMessages(null)
        try {
            // The listener is removed first, so events raised while stopping and releasing no
            // longer reach this activity.
            mediaPlayer?.setEventListener(null)
        } catch (_: Exception) {
        }
        try {
            mediaPlayer?.stop()
        } catch (_: Exception) {
        }
        try {
            mediaPlayer?.detachViews()
        } catch (_: Exception) {
        }
        try {
            // The player is released before the LibVLC instance it was created from.
            mediaPlayer?.release()
        } catch (_: Exception) {
        }
        mediaPlayer = null
        try {
            libVlc?.release()
        } catch (_: Exception) {
        }
        libVlc = null
    }

    fun saveProgress(resetPosition: Boolean) {
        val prefs = getSharedPreferences("series_progress", MODE_PRIVATE)
        // Takes the estimated position first and then prefers the player's own time when it is
        // above 0.
        accumulatePosition()
        val time = try {
            mediaPlayer?.time ?: 0L
        } catch (_: Exception) {
            0L
        }
        if (time > 0L) {
            lastPosition = time
        }
        val position = if (resetPosition) 0L else lastPosition
        // With resetPosition false, nothing is written until some position above 0 is known, so an
        // unstarted episode does not overwrite earlier progress.
        if (!resetPosition && position <= 0L) {
            return
        }
        // Every key is prefixed with seriesCode, so each series keeps one record: the last
        // episode's URL and title, its position, series details and a timestamp.
        prefs.edit()
            .putString("${seriesCode}_series_name", seriesName)
            .putString("${seriesCode}_series_group", seriesGroup)
            .putString("${seriesCode}_series_cover", seriesCover)
            .putString("${seriesCode}_last_episode_title", episodeTitle)
            .putString("${seriesCode}_last_episode_url", episodeUrl)
            .putLong("${seriesCode}_last_position", position)
            .putLong("${seriesCode}_series_updated_at", System.currentTimeMillis())
            .apply()
    }

    fun seekBy(offsetMs: Long) {
        if (isReleased || isFinishing || isDestroyed) return
        val player = mediaPlayer ?: return
        try {
            val time = player.time
            val length = player.length
            // Clamps to the range 0 to length, e.g. 5000 ms minus 10,000 gives 0; an unknown
            // length of 0 or less leaves only the lower bound.
            player.setTime((time + offsetMs).coerceIn(0L, if (length <= 0L) Long.MAX_VALUE else length))
            updateProgressUi()
            showControls()
        } catch (_: Exception) {
        }
    }

    fun createPlayer() {
        // Clears the released flag first, because startPlayback and the other guarded calls return
        // early while it is set.
        isReleased = false
        // Instance-wide options: 4 s caching, HTTP reconnect, no title overlay, and skipping of
        // non-reference frames and loop filtering in the software decoder.
        val options = arrayListOf(
            "--network-caching=4000",
            "--file-caching=4000",
            "--disc-caching=4000",
            "--http-reconnect",
            "--no-video-title-show",
            "--avcodec-skip-frame=nonref",
            "--avcodec-skiploopfilter=nonref"
        )
        val vlc = LibVLC(this, options)
        libVlc = vlc
        val player = MediaPlayer(vlc)
        try {
            // Attaches the video output to videoLayout; a failure here is ignored and the player
            // is still created.
            player.attachViews(binding.videoLayout, null, false, false)
        } catch (_: Exception) {
        }
        player.setEventListener { event ->
            when (event.type) {
                MediaPlayer.Event.Playing -> {
                    isPlaying = true
                    // Each Playing event restarts the position clock from the current
                    // lastPosition.
                    playStartMillis = SystemClock.elapsedRealtime()
                    basePosition = lastPosition
                    hideLoader()
                    updatePlayPauseButton()
                    updateTrackButtons()
                    updateAspectRatio()
                    // Only the first Playing event after startPlayback resumes the saved point; a
                    // play after a pause leaves the position as is.
                    if (resumePending) {
                        resumePending = false
                        resumeSavedPosition()
                    }
                }
                MediaPlayer.Event.Paused,
                MediaPlayer.Event.Stopped -> {
                    accumulatePosition()
                    isPlaying = false
                    updatePlayPauseButton()
                }
                MediaPlayer.Event.EndReached -> {
                    isPlaying = false
                    updatePlayPauseButton()
                    // Skipped if progressTask already detected the end in its last 1.5 s window.
                    if (!episodeEnded) {
                        episodeEnded = true
                        playNextEpisode(true)
                    }
                }
                MediaPlayer.Event.EncounteredError -> {
                    isPlaying = false
                    hideLoader()
                    updatePlayPauseButton()
                }
            }
        }
        mediaPlayer = player
    }

    fun showLoader(text: String) {
        binding.loaderOverlay.visibility = View.VISIBLE
        binding.tvLoader.text = text
    }

    fun showControls() {
        if (isReleased || isFinishing || isDestroyed) return
        controlsVisible = true
        binding.controlsOverlay.visibility = View.VISIBLE
        // Each call restarts the 3.5 s auto-hide timer.
        handler.removeCallbacks(hideControlsTask)
        val focused = currentFocus
        // Focus on another view is kept; only when nothing, or the video area, has focus does
        // play/pause take it, so remote control keys have a target.
        if (focused != null && focused != binding.videoContainer) {
            handler.postDelayed(hideControlsTask, 3500L)
            return
        }
        binding.btnPlayPause.post { binding.btnPlayPause.requestFocus() }
        handler.postDelayed(hideControlsTask, 3500L)
    }

    fun startPlayback(firstTry: Boolean) {
        if (isReleased || isFinishing || isDestroyed) return
        // A blank URL ends the activity after saving whatever progress exists.
        if (episodeUrl.isBlank()) {
            Toast.makeText(this, "URL vacia", Toast.LENGTH_LONG).show()
            saveProgress(false)
            releasePlayer()
            finish()
            return
        }
        // Arms the resume check for the Playing event of this load.
        resumePending = true
        try {
            playStartMillis = 0L
            basePosition = lastPosition
            showLoader("Cargando...")
            binding.tvPlayerStatus.visibility = View.GONE
            try {
                // Stops the current media before loading the next one into the same player.
                mediaPlayer?.stop()
            } catch (_: Exception) {
            }
            val media = Media(libVlc, Uri.parse(episodeUrl))
            // firstTry selects software decoding with avcodec; otherwise hardware decoding is
            // enabled.
            if (firstTry) {
                media.setHWDecoderEnabled(false, false)
                media.addOption(":codec=avcodec")
            } else {
                media.setHWDecoderEnabled(true, false)
            }
            media.addOption(":network-caching=4000")
            media.addOption(":file-caching=4000")
            media.addOption(":disc-caching=4000")
            media.addOption(":http-reconnect=true")
            media.addOption(":no-video-title-show")
            media.addOption(":fullscreen")
            media.addOption(":video-on-top")
            media.addOption(":input-fast-seek")
            mediaPlayer?.media = media
            // The local Media reference is released once the player has been given it.
            media.release()
            mediaPlayer?.play()
            // Re-applies the aspect ratio after 250 ms, once the view has had a chance to lay out.
            binding.videoLayout.postDelayed({ updateAspectRatio() }, 250L)
        } catch (e: Exception) {
            hideLoader()
            Toast.makeText(this, "Error iniciando capitulo: " + e.message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Continues where the saved progress (series_progress, as saveProgress writes it) left off when
     * it belongs to this episode, 1.2 s after playback starts, as ActivityTask 23 does.
     */
    fun resumeSavedPosition() {
        val prefs = getSharedPreferences("series_progress", MODE_PRIVATE)
        val savedUrl = prefs.getString("${seriesCode}_last_episode_url", "").orEmpty()
        val saved = prefs.getLong("${seriesCode}_last_position", 0L)
        // Resumes only when the stored record names this exact episode and a position above 0; the
        // task is posted 1.2 s later with the saved time.
        if (savedUrl == episodeUrl && saved > 0L) {
            binding.videoLayout.postDelayed(app.callbacks.PlaybackResumeTask(this, saved, 4), 1200L)
        }
    }

    /**
     * Called by ActivityTask 23 on Playing, Paused and Stopped, after isPlaying is set. Once
     * playback stops, the time played since playStartMillis is folded into lastPosition and the
     * clock is cleared, so the next Playing event starts a new count. The button follows isPlaying.
     */
    fun stopProgressUpdates() {
        // Acts only after isPlaying has turned false and a clock is running; like
        // accumulatePosition, it only raises lastPosition.
        if (!isPlaying && playStartMillis > 0L) {
            val elapsed = (SystemClock.elapsedRealtime() - playStartMillis).coerceAtLeast(0L)
            if (basePosition + elapsed > lastPosition) {
                lastPosition = basePosition + elapsed
            }
            playStartMillis = 0L
        }
        updatePlayPauseButton()
    }

    // Estimates the position from elapsed wall time while playing
    fun accumulatePosition() {
        // With a clock running, position = basePosition + elapsed; e.g. base 60,000 ms and 5 s
        // since start give 65,000.
        if (isPlaying && playStartMillis > 0L) {
            val elapsed = (SystemClock.elapsedRealtime() - playStartMillis).coerceAtLeast(0L)
            val position = basePosition + elapsed
            // Never lowers lastPosition, so a late or reset clock cannot move the saved point
            // backwards.
            if (position > lastPosition) {
                lastPosition = position
            }
        }
    }

    fun updatePlayPauseButton() {
        // Falls back from the "pause" or "play" theme key to "play_pause", then to a plain text
        // glyph when the theme configures neither.
        var key = if (isPlaying) "pause" else "play"
        if (!PanelThemeApplier.hasButtonConfig(this, "player_series", key)) {
            key = "play_pause"
            if (!PanelThemeApplier.hasButtonConfig(this, "player_series", "play_pause")) {
                binding.btnPlayPause.text = if (isPlaying) "\u23f8" else "\u25b6"
                return
            }
        }
        PanelThemeApplier.applyButtonFromPanel(this, "player_series", key, binding.btnPlayPause)
    }

    fun updateProgressUi() {
        val player = mediaPlayer ?: return
        if (isSeeking) return
        try {
            accumulatePosition()
            // The player's time wins over the estimate whenever it is above 0; basePosition and
            // the clock are then re-anchored to it so the estimate restarts from real time.
            val time = player.time.coerceAtLeast(0L)
            val length = player.length.coerceAtLeast(0L)
            if (time > 0L) {
                lastPosition = time
                basePosition = time
                if (playStartMillis > 0L) playStartMillis = SystemClock.elapsedRealtime()
            }
            // SeekBar takes Int, so the length and time in milliseconds are capped at
            // Int.MAX_VALUE.
            binding.seekBar.max = if (length > Int.MAX_VALUE) Int.MAX_VALUE else length.toInt()
            binding.seekBar.progress = if (time <= Int.MAX_VALUE) time.toInt() else Int.MAX_VALUE
            binding.tvCurrentTime.text = formatTime(time)
            binding.tvDuration.text = formatTime(length)
        } catch (_: Exception) {
        }
    }

}
