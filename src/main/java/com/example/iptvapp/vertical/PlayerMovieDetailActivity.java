/*
 * Plays one movie URL with libVLC on a phone layout and keeps its position, so a later start
 * resumes from it. The player and its LibVLC instance live only from resume to pause: onPause
 * saves and releases them, and onResume builds new ones and starts again. Every exit path saves
 * before it releases, because saving needs the player. The position comes from the player's time
 * when it reports one, otherwise from an estimate built from playStartedAt, startPosition and
 * lastSeekPosition, which seeks, pauses and restarts keep current. The fields are public because
 * the handler classes read and write them directly.
 */
package com.example.iptvapp.vertical;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.iptvapp.databinding.ActivityPlayerMovieDetailVBinding;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;

import java.util.ArrayList;

import app.callbacks.DelayedTaskRunnable;
import app.callbacks.PlayerEventListener;
import app.callbacks.PlayerFocusChangeListener;
import app.callbacks.PlayerGestureListener;
import app.callbacks.PlayerSeekBarListener;
import app.callbacks.VolumeBrightnessTouchListener;
import app.core.runnables.ActivityTask;
import app.handlers.MovieDetailClickListener2;
import app.handlers.MovieDetailRunnable;
import kotlin.jvm.internal.Ref;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

/**
 * Vertical (phone) movie player. Launched by MovieDetailActivity (handlers.MovieDetailClickListener),
 * MainActivity (MainClickListener 7, ChannelItemOpenAction) and ContinueWatchingActivity with the
 * extras channel_name, channel_url, channel_code, channel_group, movie_cover and movie_backdrop.
 * The work is done by the shared handlers: MovieDetailClickListener2 (buttons: 0 favorite, 1 audio,
 * 2 subtitles, 3 controls, 4 back, 5 play/pause, 6 +10 s, 7 -10 s), PlayerEventListener 7 ->
 * ActivityTask 20 (player events, resume from the saved position), ActivityTask 21 (surface
 * re-attach), DelayedTaskRunnable 3 (progress loop), MovieDetailRunnable (0 hide controls, 1 clear
 * status, 2 video size, 3 loading text, 4 focus), PlaybackResumeTask 3, PlayerSeekBarListener 2,
 * PlayerGestureListener 2 with VolumeBrightnessTouchListener 2, PlayerFocusChangeListener 4.
 * Progress goes to the "movie_progress" preferences under the keys ContinueWatchingActivity and
 * ActivityTask read.
 */
public final class PlayerMovieDetailActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    public ActivityPlayerMovieDetailVBinding binding;
    public ChannelPreferences favoritesManager;
    public AudioManager audioManager;

    /**
     * Null after releasePlayer; createPlayer builds both anew.
     */
    public LibVLC libVLC;
    public MediaPlayer player;

    /**
     * Never null: onCreate turns missing extras into empty strings, so the blank checks below call
     * trim() directly.
     */
    public String channelName = "";
    public String channelUrl = "";
    public String channelCode = "";
    /** Key of the favorite toggle (the channel code). */
    public String favoriteId = "";
    public String channelGroup = "";
    public String movieCover = "";
    public String movieBackdrop = "";

    /**
     * Drives the play/pause label and whether showControls schedules the auto-hide.
     */
    public boolean isPlaying;
    /**
     * Set by releasePlayer and cleared by createPlayer. While it is set, startPlayback, seekBy,
     * showControls, updateVideoSize and updateProgress return at once.
     */
    public boolean isReleased;
    /**
     * While set, updateProgress leaves the seek bar and time labels alone.
     */
    public boolean isSeeking;
    /**
     * When false, dispatchKeyEvent spends the next D-pad press on revealing the controls.
     */
    public boolean controlsVisible = true;
    /** Set by the Opening event: the media is being opened. */
    public boolean isMuted;
    /** Set on the first playback error, so it is retried (software decoding) only once. */
    public boolean isLocked;
    /** Set once the saved position has been looked at (resumed or not) for this start. */
    public boolean isPlaybackReady;

    /** Last known position (ms). */
    public long lastKnownPosition;
    /** Target of the last seek (ms), a base of the position estimate after it. */
    public long lastSeekPosition;
    /** elapsedRealtime when playback started counting, 0 while not counting. */
    public long playStartedAt;
    /** Position (ms) when playback started counting, a base of the position estimate. */
    public long startPosition;

    /** Runs the controls, status and layout tasks. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Runs the progress loop (DelayedTaskRunnable 3). */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * A single shared instance, so removeCallbacks can cancel the pending auto-hide; a new
     * instance per post could not be removed.
     */
    public final Runnable hideControlsRunnable = new MovieDetailRunnable(this, 0);
    /**
     * Also a single instance: onResume removes it before posting, so only one progress loop runs.
     */
    public final Runnable progressTask = new DelayedTaskRunnable(3, this);

    public static String formatTime(long ms) {
        return PlayerSeriesDetailActivity.formatTime(ms);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding = ActivityPlayerMovieDetailVBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyFullscreen();

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Its isFavorite answer, keyed by favoriteId, decides the star on the favorite button.
        favoritesManager = new ChannelPreferences(this, 2);

        Intent intent = getIntent();
        channelName = orEmpty(intent.getStringExtra("channel_name"));
        channelUrl = orEmpty(intent.getStringExtra("channel_url"));
        channelCode = orEmpty(intent.getStringExtra("channel_code"));
        channelGroup = orEmpty(intent.getStringExtra("channel_group"));
        movieCover = orEmpty(intent.getStringExtra("movie_cover"));
        movieBackdrop = orEmpty(intent.getStringExtra("movie_backdrop"));
        favoriteId = channelCode;

        // A blank name only changes the title shown; the name itself is saved as given.
        binding.tvMovieTitle.setText(channelName.trim().isEmpty() ? "Pelicula" : channelName);

        // Must come before startPlayback, which returns without a player, and after the binding,
        // since the player attaches to videoLayout.
        createPlayer();

        binding.btnFavorite.setOnClickListener(new MovieDetailClickListener2(this, 0));
        binding.btnAudio.setOnClickListener(new MovieDetailClickListener2(this, 1));
        binding.btnSubs.setOnClickListener(new MovieDetailClickListener2(this, 2));
        binding.videoContainer.setOnClickListener(new MovieDetailClickListener2(this, 3));
        binding.btnBack.setOnClickListener(new MovieDetailClickListener2(this, 4));
        binding.btnPlayPause.setOnClickListener(new MovieDetailClickListener2(this, 5));
        binding.btnForward.setOnClickListener(new MovieDetailClickListener2(this, 6));
        binding.btnRewind.setOnClickListener(new MovieDetailClickListener2(this, 7));

        binding.seekBar.setOnSeekBarChangeListener(new PlayerSeekBarListener(this, 2));

        View[] controls = {
                binding.btnBack, binding.btnRewind, binding.btnPlayPause, binding.btnForward,
                binding.btnAudio, binding.btnSubs, binding.btnFavorite
        };
        PlayerFocusChangeListener focusListener = new PlayerFocusChangeListener(4, this);
        for (View view : controls) {
            view.setClickable(true);
            view.setFocusable(true);
            // Without this, a touch would first give the button focus instead of clicking it.
            view.setFocusableInTouchMode(false);
            view.setOnFocusChangeListener(focusListener);
        }

        // Single tap toggles the controls; vertical drags on the left half change the volume and
        // on the right half the brightness.
        GestureDetector gestureDetector = new GestureDetector(this, new PlayerGestureListener(this, 2));
        binding.videoContainer.setOnTouchListener(
                new VolumeBrightnessTouchListener(gestureDetector, new Ref.FloatRef(), this, 2));

        // Gives the buttons and labels their starting state before the media is opened.
        updateFavoriteButton();
        updatePlayPauseIcon();
        updateProgress();
        updateTrackButtons();

        // Hardware decoding comes first; software decoding is used only by the retry after an
        // error.
        startPlayback(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        applyFullscreen();

        // The player is released in onPause, so it is rebuilt here whenever it is gone; the new
        // start resumes from the position saved on pause.
        if (!isFinishing() && !isDestroyed() && player == null && !channelUrl.trim().isEmpty()) {
            createPlayer();
            startPlayback(false);
        } else if (!isReleased && !isFinishing() && !isDestroyed() && player != null) {
            // Also taken on the first resume right after onCreate, where the player already
            // exists. The surface re-attach task goes through the video layout's queue, so it runs
            // after layout.
            binding.videoLayout.post(new ActivityTask(this, 21, player));
        }

        // Removing before posting keeps a single progress loop even if one is already queued.
        showControls();
        uiHandler.removeCallbacks(progressTask);
        uiHandler.post(progressTask);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved before release, because saving reads the player's current time.
        savePlaybackState(false);
        // Released on every pause, so nothing plays while the screen is hidden; onResume builds a
        // new player.
        releasePlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After onPause there is no player, so the save returns early and releasePlayer does
        // nothing.
        savePlaybackState(false);
        releasePlayer();
    }

    @Override
    public void onBackPressed() {
        // Saves and releases before finish, so the onPause and onDestroy that follow find nothing
        // left to do.
        savePlaybackState(false);
        releasePlayer();
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only key-down events are looked at; everything else goes straight to super.
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    // Center and Enter show the controls but still reach super, so the focused
                    // button is clicked as well.
                    showControls();
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // With the controls hidden, the first D-pad press only reveals them.
                    if (!controlsVisible) {
                        showControls();
                        return true;
                    }
                    // With the controls showing, the press goes on to super and moves the focus.
                    break;
                default:
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public void createPlayer() {
        // Cleared so the isReleased guards pass again for the new player.
        isReleased = false;
        isLocked = false;
        // The caching values are in milliseconds. The avcodec options skip frame decoding and the
        // loop filter on non-reference frames to lighten decoding.
        ArrayList<String> options = new ArrayList<>();
        options.add("--network-caching=4000");
        options.add("--file-caching=4000");
        options.add("--disc-caching=4000");
        options.add("--http-reconnect");
        options.add("--no-video-title-show");
        options.add("--avcodec-skip-frame=nonref");
        options.add("--avcodec-skiploopfilter=nonref");
        LibVLC vlc = new LibVLC(this, options);
        libVLC = vlc;
        MediaPlayer player = new MediaPlayer(vlc);
        try {
            // A failure to attach is swallowed: the player is still kept and its events still
            // arrive.
            player.attachViews(binding.videoLayout, null, false, false);
        } catch (Exception ignored) {
        }
        // Events are handed to ActivityTask 20 on the UI thread.
        player.setEventListener(new PlayerEventListener(7, this));
        // Stored last, so this.player never holds a half-built player.
        this.player = player;
    }

    /**
     * Opens channelUrl. softwareDecoding (the retry after a playback error) turns hardware decoding
     * off and forces avcodec. Each start looks at the saved position again when playing begins.
     */
    public void startPlayback(boolean softwareDecoding) {
        if (isReleased || isFinishing() || isDestroyed()) {
            return;
        }
        // With no URL there is nothing to play, so the screen closes.
        if (channelUrl.trim().isEmpty()) {
            Toast.makeText(this, "URL vacia", Toast.LENGTH_LONG).show();
            releasePlayer();
            finish();
            return;
        }
        MediaPlayer player = this.player;
        if (player == null) {
            return;
        }
        // A restart (retry) keeps the position reached so far, to resume from it.
        savePlaybackState(false);
        try {
            isPlaybackReady = false;
            isMuted = false;
            playStartedAt = 0L;
            // The estimate restarts from the last known position, and playStartedAt stays 0 until
            // playback starts counting again.
            startPosition = lastKnownPosition;
            showLoader("Cargando...");
            binding.tvPlayerStatus.setVisibility(View.GONE);
            try {
                // Any exception from stopping is ignored, so the start goes on.
                player.stop();
            } catch (Exception ignored) {
            }
            Media media = new Media(libVLC, Uri.parse(channelUrl));
            if (softwareDecoding) {
                // The second argument false means the decoder choice is requested, not forced.
                media.setHWDecoderEnabled(false, false);
                media.addOption(":codec=avcodec");
            } else {
                media.setHWDecoderEnabled(true, false);
            }
            // Per-media options repeat the global caching and reconnect settings for this media.
            media.addOption(":network-caching=4000");
            media.addOption(":file-caching=4000");
            media.addOption(":disc-caching=4000");
            media.addOption(":http-reconnect=true");
            media.addOption(":no-video-title-show");
            media.addOption(":fullscreen");
            media.addOption(":video-on-top");
            media.addOption(":input-fast-seek");
            player.setMedia(media);
            // The player keeps its own reference after setMedia, so this handle is released at
            // once.
            media.release();
            player.play();
            // Delayed so the surface has its final size before the aspect is applied.
            binding.videoLayout.postDelayed(new MovieDetailRunnable(this, 2), 250L);
            // Still opening after a while: the loader says "Cargando...".
            handler.postDelayed(new MovieDetailRunnable(this, 3), 2000L);
        } catch (Exception e) {
            // The screen stays open with the error shown, and the player is left as it is.
            hideLoader();
            Toast.makeText(this, "Error iniciando pelicula: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called by ActivityTask 20 on TimeChanged and PositionChanged: the playback moves, so the
     * loader goes, the position is kept and a later error may be retried again.
     */
    public void recoverPlayback() {
        currentPosition();
        isLocked = false;
        // The loader is hidden only while playing; a time change while paused leaves it up.
        if (isPlaying && binding.loaderOverlay.getVisibility() == View.VISIBLE) {
            hideLoader();
        }
    }

    public void releasePlayer() {
        // A second call is a no-op, so onPause, onDestroy and back can all call this.
        if (isReleased && player == null && libVLC == null) {
            return;
        }
        // Set first so that callbacks still queued return early through their isReleased checks.
        isReleased = true;
        handler.removeCallbacks(hideControlsRunnable);
        uiHandler.removeCallbacks(progressTask);
        // Clears every pending task on both handlers. Tasks posted to views are not removed by
        // this, which is why updateVideoSize and showControls return early through isReleased.
        handler.removeCallbacksAndMessages(null);
        uiHandler.removeCallbacksAndMessages(null);
        MediaPlayer player = this.player;
        if (player != null) {
            // The listener is cleared before stop() so the Stopped event does not reach a player
            // being torn down.
            try {
                player.setEventListener(null);
            } catch (Exception ignored) {
            }
            try {
                // Stop, detach and release run in that order, each tried on its own so one failure
                // does not skip the rest.
                player.stop();
            } catch (Exception ignored) {
            }
            try {
                player.detachViews();
            } catch (Exception ignored) {
            }
            try {
                player.release();
            } catch (Exception ignored) {
            }
        }
        this.player = null;
        if (libVLC != null) {
            try {
                // Released after the MediaPlayer that was built from it.
                libVLC.release();
            } catch (Exception ignored) {
            }
        }
        libVLC = null;
        // lastKnownPosition is kept, so the next startPlayback begins its estimate from it.
        isPlaying = false;
        playStartedAt = 0L;
    }

    /**
     * Writes the movie entry that ContinueWatchingActivity lists and ActivityTask 20 resumes from,
     * under the channel code, or "url_" + the URL's hash when there is no code. resetPosition
     * stores 0 (movie finished); so does a position within the last 15 s. Otherwise nothing is
     * written while there is no position yet, so an earlier saved one is not lost.
     */
    public void savePlaybackState(boolean resetPosition) {
        // Every way out saves before the player is released; without a player there is no length
        // to tell a finished movie from one in progress, so nothing is written.
        MediaPlayer player = this.player;
        if (channelUrl.trim().isEmpty() || player == null) {
            return;
        }
        long position = resetPosition ? 0L : currentPosition();
        if (!resetPosition && position <= 0L) {
            return;
        }
        long length = 0L;
        try {
            length = player.getLength();
        } catch (Exception ignored) {
        }
        // Example: with a length of 6,000,000 ms, a position of 5,990,000 ms is past 5,985,000, so
        // 0 is stored and the movie starts from the beginning next time. A length that is not
        // positive skips this check.
        if (length > 0L && position >= length - 15000L) {
            position = 0L;
        }
        // The same key prefixes every stored value, so each movie has one entry that every save
        // overwrites.
        String key = channelCode.trim().isEmpty() ? "url_" + channelUrl.hashCode() : channelCode;
        // Falls back to the backdrop when there is no cover.
        String cover = movieCover.trim().isEmpty() ? movieBackdrop : movieCover;
        SharedPreferences prefs = getSharedPreferences("movie_progress", MODE_PRIVATE);
        // apply() writes in the background, while the in-memory preferences show the values at
        // once.
        prefs.edit()
                .putLong(key + "_movie_position", position)
                .putString(key + "_movie_name", channelName)
                .putString(key + "_movie_url", channelUrl)
                .putString(key + "_movie_code", channelCode)
                .putString(key + "_movie_group", channelGroup)
                .putString(key + "_movie_cover", cover)
                .putLong(key + "_movie_updated_at", System.currentTimeMillis())
                .apply();
    }

    /**
     * The player's time when it reports one, else the estimate from the time played since the
     * last start or seek. Also kept in lastKnownPosition.
     */
    public long currentPosition() {
        long time = 0L;
        MediaPlayer player = this.player;
        if (player != null) {
            try {
                time = player.getTime();
            } catch (Exception ignored) {
            }
        }
        // A time of 0 or less counts as unknown and falls back to the estimate.
        if (time > 0L) {
            lastKnownPosition = time;
        } else if (playStartedAt > 0L) {
            long elapsed = Math.max(0L, SystemClock.elapsedRealtime() - playStartedAt);
            // Example: started from 60,000 ms with no later seek and counting for 5,000 ms gives
            // 65,000 ms.
            long estimate = Math.max(startPosition, lastSeekPosition) + elapsed;
            // Kept only when larger, so the estimate never moves the position back.
            if (estimate > lastKnownPosition) {
                lastKnownPosition = estimate;
            }
        }
        // With neither a player time nor counting playback, the last value is returned unchanged.
        return lastKnownPosition;
    }

    public void seekBy(long offsetMs) {
        if (isReleased || isFinishing() || isDestroyed()) {
            return;
        }
        MediaPlayer player = this.player;
        if (player == null) {
            return;
        }
        try {
            // Example: at 5,000 ms, a -10 s seek gives target 0; at 595,000 ms of 600,000, a +10 s
            // seek is capped at 600,000.
            long time = player.getTime();
            long length = player.getLength();
            // Clamped to [0, length]; with an unknown length only the floor applies.
            long target = Math.max(0L, time + offsetMs);
            if (length > 0L && target > length) {
                target = length;
            }
            player.setTime(target);
            // All three bases move to the target, so the estimate carries on from the new place.
            lastKnownPosition = target;
            lastSeekPosition = target;
            startPosition = target;
            // Counting restarts from now only if it was already counting; while paused it stays at
            // 0.
            if (playStartedAt > 0L) {
                playStartedAt = SystemClock.elapsedRealtime();
            }
            updateProgress();
            showControls();
        } catch (Exception ignored) {
        }
    }

    /** Refreshes the seek bar and time labels; run every 500 ms by DelayedTaskRunnable 3. */
    public void updateProgress() {
        if (isReleased || binding == null) {
            return;
        }
        MediaPlayer player = this.player;
        // While the user drags, the thumb is not pulled back to the playing position.
        if (player == null || isSeeking) {
            return;
        }
        try {
            currentPosition();
            // Negative (unknown) values show as 0.
            long time = Math.max(0L, player.getTime());
            long length = Math.max(0L, player.getLength());
            // Clamped to int range for the SeekBar, since a length past Integer.MAX_VALUE ms
            // (about 24.8 days) would otherwise wrap.
            binding.seekBar.setMax(length > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) length);
            binding.seekBar.setProgress(time > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) time);
            binding.tvCurrentTime.setText(formatTime(time));
            binding.tvDuration.setText(formatTime(length));
        } catch (Exception ignored) {
        }
    }

    /**
     * Called after isPlaying changes. When playback stops counting, the played time is folded into
     * the position, so the next Playing event counts from there.
     */
    public void updatePlayPauseIcon() {
        if (binding == null) {
            return;
        }
        // The position (player time, else the estimate) becomes both bases and the clock stops at
        // 0. A later Playing event then counts from that point instead of adding the paused time.
        if (!isPlaying && playStartedAt > 0L) {
            long position = currentPosition();
            playStartedAt = 0L;
            startPosition = position;
            lastSeekPosition = position;
        }
        binding.btnPlayPause.setText(isPlaying ? "Pausa" : "Reproducir");
    }

    public void updateFavoriteButton() {
        // Read from the store on each call rather than kept in a field.
        boolean favorite = favoritesManager.isFavorite(favoriteId);
        binding.btnFavorite.setText(favorite ? "★ Favorito" : "☆ Favorito");
    }

    public void updateTrackButtons() {
        MediaPlayer player = this.player;
        MediaPlayer.TrackDescription[] audioTracks = null;
        MediaPlayer.TrackDescription[] spuTracks = null;
        // Without a player, or when either call fails, that track button is hidden.
        if (player != null) {
            try {
                audioTracks = player.getAudioTracks();
            } catch (Exception ignored) {
            }
            try {
                spuTracks = player.getSpuTracks();
            } catch (Exception ignored) {
            }
        }
        // INVISIBLE rather than GONE keeps the space, so the other buttons do not shift.
        binding.btnAudio.setVisibility(audioTracks == null || audioTracks.length == 0 ? View.INVISIBLE : View.VISIBLE);
        binding.btnSubs.setVisibility(spuTracks == null || spuTracks.length == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    /** Stretches the video output to the container size. */
    public void updateVideoSize() {
        if (isReleased || isFinishing() || isDestroyed()) {
            return;
        }
        MediaPlayer player = this.player;
        if (player == null) {
            return;
        }
        int width = binding.videoContainer.getWidth();
        int height = binding.videoContainer.getHeight();
        try {
            // Before layout the size is 0; then the aspect override is cleared instead.
            if (width > 0 && height > 0) {
                // Tells the video output the surface size before the aspect is set.
                player.getVLCVout().setWindowSize(width, height);
                // The container's own width:height as the aspect ratio (for example 1080:608)
                // stretches the picture to fill it.
                player.setAspectRatio(width + ":" + height);
            } else {
                player.setAspectRatio(null);
            }
            // Scale 0 lets the player fit the video to the surface instead of using a fixed zoom.
            player.setScale(0.0f);
            player.updateVideoSurfaces();
        } catch (Exception ignored) {
        }
    }

    public void showLoader(String text) {
        binding.loaderOverlay.setVisibility(View.VISIBLE);
        binding.tvLoader.setText(text);
    }

    public void hideLoader() {
        binding.loaderOverlay.setVisibility(View.GONE);
        binding.tvLoader.setText("");
    }

    public void showControls() {
        if (isReleased || isFinishing() || isDestroyed()) {
            return;
        }
        controlsVisible = true;
        binding.controlsOverlay.setVisibility(View.VISIBLE);
        // Any pending hide is cancelled first, so each call restarts the 3.5 s countdown.
        handler.removeCallbacks(hideControlsRunnable);
        // Focus stays on a control that already holds it; otherwise it goes to play/pause.
        View focused = getCurrentFocus();
        if (focused == null || focused == binding.videoContainer) {
            // Posted to the button, so the focus moves after any pending layout.
            binding.btnPlayPause.post(new MovieDetailRunnable(this, 4));
        }
        // The controls hide by themselves only while playing; paused, they stay.
        if (isPlaying) {
            handler.postDelayed(hideControlsRunnable, 3500L);
        }
    }

    public void hideControls() {
        controlsVisible = false;
        binding.controlsOverlay.setVisibility(View.GONE);
        handler.removeCallbacks(hideControlsRunnable);
    }

    public void applyFullscreen() {
        // Called from both onCreate and onResume, so full screen is applied again whenever the
        // screen comes back.
        PlayerSeriesDetailActivity.applyFullscreen(getWindow());
    }

    private static String orEmpty(String value) {
        return value != null ? value : "";
    }
}
