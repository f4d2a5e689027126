/*
 * Plays one movie full screen on a TV-style layout with LibVLC, taking its title, URL, code, group
 * and artwork from the launching intent. onCreate builds the player, wires the buttons, seek bar,
 * focus, key and touch handlers, and then calls startPlayback to open the URL. Player events,
 * delayed UI tasks and the progress loop then call back into the public methods here. The player
 * is released in onPause and rebuilt in onResume, and every exit path first calls
 * savePlaybackProgress so the next start can resume. The position lives in lastKnownPosition,
 * taken from the player's time when it reports one and otherwise estimated from a start or seek
 * point plus elapsed time.
 */
package com.example.iptvapp.horizontal;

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

import com.example.iptvapp.databinding.ActivityPlayerMovieDetailHBinding;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;

import java.util.ArrayList;

import app.callbacks.DelayedTaskRunnable;
import app.callbacks.PlayerControlClickListener;
import app.callbacks.PlayerEventListener;
import app.callbacks.PlayerFocusChangeListener;
import app.callbacks.PlayerGestureListener;
import app.callbacks.PlayerMovieDetailTask;
import app.callbacks.PlayerSeekBarListener;
import app.callbacks.VolumeBrightnessTouchListener;
import app.core.runnables.ActivityTask;
import kotlin.jvm.internal.Ref;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

/**
 * Horizontal (TV) movie player. Launched by MovieDetailActivity (MovieDetailClickListener),
 * MainActivity (MainMenuClickListener 1) and ContinueWatchingActivity with the extras channel_name,
 * channel_url, channel_code, channel_group, movie_cover and movie_backdrop. The work is done by the
 * shared handlers: PlayerControlClickListener (buttons: 0 back, 1 play/pause, 2 +10 s, 3 -10 s,
 * 4 favorite, 5 audio, 6 subtitles, 7 controls), PlayerEventListener 2 -> ActivityTask 6 (player
 * events, resume from the saved position), ActivityTask 5 (surface re-attach), DelayedTaskRunnable 0
 * (progress loop), PlayerMovieDetailTask (0 focus, 1 aspect, 2 loading text, 3 hide controls,
 * 4 clear status), PlaybackResumeTask 0, PlayerSeekBarListener 0, PlayerGestureListener 0 with
 * VolumeBrightnessTouchListener 0, PlayerFocusChangeListener 1. Progress goes to the
 * "movie_progress" preferences under the keys ContinueWatchingActivity and ActivityTask read.
 */
public final class PlayerMovieDetailActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public static final int FLAG_NONE = 0;

    public ActivityPlayerMovieDetailHBinding binding;
    public ChannelPreferences favoritesManager;
    public AudioManager audioManager;

    /**
     * Owns the native LibVLC instance: createPlayer sets it, releasePlayer releases and nulls it,
     * and startPlayback builds each Media from it, so it must be non-null whenever mediaPlayer is.
     */
    public LibVLC libVLC;
    /** The player; vlcPlayer is the same instance (the handlers use both names). */
    public MediaPlayer mediaPlayer;
    /**
     * Always assigned and nulled together with mediaPlayer, so the two names never point at
     * different players.
     */
    public MediaPlayer vlcPlayer;

    /**
     * The movie fields start as "" and onCreate fills them only through orEmpty, so the trim()
     * calls throughout never meet null.
     */
    public String movieName = "";
    public String movieUrl = "";
    public String movieCode = "";
    public String movieGroup = "";
    public String movieCover = "";
    public String movieBackdrop = "";

    /**
     * Only cleared here, in releasePlayer; showControls reads it to decide on auto-hide,
     * recoverPlayback to drop the loader and updatePlayPauseButton to stop the position clock.
     */
    public boolean isPlaying;
    /**
     * True from releasePlayer until the next createPlayer; startPlayback, seekBy, updateProgress,
     * updateVideoAspect and showControls return early while it holds.
     */
    public boolean isReleased;
    /**
     * While true, updateProgress leaves the seek bar and labels alone.
     */
    public boolean seekInProgress;
    /**
     * Read by dispatchKeyEvent so that a D-pad press with the overlay hidden is consumed just to
     * reveal it; showControls and hideControls keep it in step with the overlay's visibility.
     */
    public boolean controlsVisible = true;
    /** Set by the Opening event: the media is being opened. */
    public boolean isPrepared;
    /** Set on the first playback error, so it is retried (software decoding) only once. */
    public boolean isBuffering;
    /** Set once the saved position has been looked at (resumed or not) for this start. */
    public boolean playbackFailed;

    /** Last known position (ms). */
    public long lastKnownPosition;
    /** Target of the last seek (ms), a base of the position estimate after it. */
    public long lastSeekPosition;
    /** elapsedRealtime when playback started counting, 0 while not counting. */
    public long playbackStartTime;
    /** Position (ms) when playback started counting, a base of the position estimate. */
    public long startPosition;

    /**
     * Holds every timed UI task of this class, so the removeCallbacksAndMessages(null) in
     * releasePlayer cancels them all at once; tasks posted on views (the aspect task, the focus
     * task, the surface re-attach) are not queued here and are not removed by that call.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * A single instance, so removeCallbacks can cancel a pending hide before showControls
     * schedules a new one.
     */
    public final Runnable hideControlsTask = new PlayerMovieDetailTask(this, 3);
    /**
     * A single instance; onResume removes it before posting so only one progress loop runs at a
     * time.
     */
    public final Runnable progressTask = new DelayedTaskRunnable(0, this);

    /**
     * Delegates to the vertical player's formatter, so both players print times the same way.
     */
    public static String formatTime(long ms) {
        return com.example.iptvapp.vertical.PlayerSeriesDetailActivity.formatTime(ms);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake during playback; onResume adds the flag again on every return.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding = ActivityPlayerMovieDetailHBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyFullscreen();

        // The AudioManager is handed on to the touch handlers through this activity.
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        favoritesManager = new ChannelPreferences(this, 0);

        // Extras may be absent; orEmpty turns each null into "", and an empty URL is then caught
        // in startPlayback, which closes the screen.
        Intent intent = getIntent();
        movieName = orEmpty(intent.getStringExtra("channel_name"));
        movieUrl = orEmpty(intent.getStringExtra("channel_url"));
        movieCode = orEmpty(intent.getStringExtra("channel_code"));
        movieGroup = orEmpty(intent.getStringExtra("channel_group"));
        movieCover = orEmpty(intent.getStringExtra("movie_cover"));
        movieBackdrop = orEmpty(intent.getStringExtra("movie_backdrop"));

        // A blank or whitespace-only name shows the fallback title "Película" instead of an empty
        // header.
        binding.tvMovieTitle.setText(movieName.trim().isEmpty() ? "Película" : movieName);

        // Must come before the update calls and startPlayback: those read mediaPlayer, and
        // startPlayback quietly returns when it is null.
        createPlayer();

        // Each listener instance carries the index that selects its action, so one listener class
        // serves every button.
        binding.btnBack.setOnClickListener(new PlayerControlClickListener(this, 0));
        binding.btnPlayPause.setOnClickListener(new PlayerControlClickListener(this, 1));
        binding.btnForward.setOnClickListener(new PlayerControlClickListener(this, 2));
        binding.btnRewind.setOnClickListener(new PlayerControlClickListener(this, 3));
        binding.btnFavorite.setOnClickListener(new PlayerControlClickListener(this, 4));
        binding.btnAudio.setOnClickListener(new PlayerControlClickListener(this, 5));
        binding.btnSubs.setOnClickListener(new PlayerControlClickListener(this, 6));
        binding.videoContainer.setOnClickListener(new PlayerControlClickListener(this, 7));

        binding.seekBar.setOnSeekBarChangeListener(new PlayerSeekBarListener(this, 0));

        View[] controls = {
                binding.btnBack, binding.btnRewind, binding.btnPlayPause, binding.btnForward,
                binding.btnAudio, binding.btnSubs, binding.btnFavorite
        };
        // One focus listener instance is shared by all seven controls.
        PlayerFocusChangeListener focusListener = new PlayerFocusChangeListener(1, this);
        for (View view : controls) {
            view.setClickable(true);
            view.setFocusable(true);
            // Without this, a touch would first give the button focus instead of clicking it.
            view.setFocusableInTouchMode(false);
            view.setOnFocusChangeListener(focusListener);
        }

        // Single tap toggles the controls; vertical drags on the left half change the volume and
        // on the right half the brightness.
        GestureDetector gestureDetector = new GestureDetector(this, new PlayerGestureListener(this, 0));
        binding.videoContainer.setOnTouchListener(
                new VolumeBrightnessTouchListener(gestureDetector, new Ref.FloatRef(), this, 0));

        // Fills the labels and button visibility from the current state, so the controls are
        // consistent before the first player event arrives.
        updateFavoriteButton();
        updatePlayPauseButton();
        updateProgress();
        updateTrackButtons();

        // The first attempt uses hardware decoding; software decoding is only requested by passing
        // true.
        startPlayback(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Fullscreen is applied again each time the activity comes back to the foreground.
        applyFullscreen();

        // The player is released in onPause, so it is rebuilt here whenever it is gone; the new
        // start resumes from the position saved on pause.
        if (!isFinishing() && !isDestroyed() && mediaPlayer == null && !movieUrl.trim().isEmpty()) {
            createPlayer();
            startPlayback(false);
        } else if (!isReleased && !isFinishing() && !isDestroyed() && mediaPlayer != null) {
            // The player survived, so ActivityTask 5 is posted on the video layout to re-attach
            // the surface after layout.
            binding.videoLayout.post(new ActivityTask(this, 5, mediaPlayer));
        }

        showControls();
        // Removed and then posted, so a second resume does not start a second progress loop.
        uiHandler.removeCallbacks(progressTask);
        uiHandler.post(progressTask);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved before release, because saving reads the player's current time.
        savePlaybackProgress(false);
        releasePlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After onPause this is a no-op: savePlaybackProgress returns on the null player and
        // releasePlayer returns at its first guard.
        savePlaybackProgress(false);
        releasePlayer();
    }

    @Override
    public void onBackPressed() {
        // Saves, releases and finishes itself instead of calling super; the later onPause and
        // onDestroy then find nothing left to save or release.
        savePlaybackProgress(false);
        releasePlayer();
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are inspected; key-up events always pass straight through to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    // Not consumed, so after the controls show, the focused button still receives
                    // the press as a click.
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
        isBuffering = false;
        ArrayList<String> options = new ArrayList<>();
        // These global caching and decoder options apply to every Media this instance plays;
        // startPlayback repeats the caching options per Media.
        options.add("--network-caching=4000");
        options.add("--file-caching=4000");
        options.add("--disc-caching=4000");
        options.add("--http-reconnect");
        options.add("--no-video-title-show");
        options.add("--avcodec-skip-frame=nonref");
        options.add("--avcodec-skiploopfilter=nonref");
        // A new LibVLC instance is created per player and released with it in releasePlayer.
        LibVLC vlc = new LibVLC(this, options);
        libVLC = vlc;
        MediaPlayer player = new MediaPlayer(vlc);
        try {
            // A failure to attach the video layout is ignored, so the player and its listener are
            // still set up.
            player.attachViews(binding.videoLayout, null, false, false);
        } catch (Exception ignored) {
        }
        // Events are handed to ActivityTask 6 on the UI thread.
        player.setEventListener(new PlayerEventListener(2, this));
        mediaPlayer = player;
        vlcPlayer = player;
    }

    /**
     * Opens movieUrl. softwareDecoding (the retry after a playback error) turns hardware decoding
     * off and forces avcodec. Each start looks at the saved position again when playing begins.
     */
    public void startPlayback(boolean softwareDecoding) {
        // A start is refused once the player was released or the activity is closing.
        if (isReleased || isFinishing() || isDestroyed()) {
            return;
        }
        // With no URL there is nothing to play, so the screen closes.
        if (movieUrl.trim().isEmpty()) {
            // The empty URL is reported, and the player is released before finish so nothing
            // native stays alive.
            Toast.makeText(this, "URL vacía", Toast.LENGTH_LONG).show();
            releasePlayer();
            finish();
            return;
        }
        MediaPlayer player = mediaPlayer;
        if (player == null) {
            return;
        }
        // A restart (retry) keeps the position reached so far, to resume from it.
        savePlaybackProgress(false);
        try {
            // Resets the per-start flags and the position clock; startPosition takes the last
            // known position so the estimate continues from the point already reached.
            playbackFailed = false;
            isPrepared = false;
            playbackStartTime = 0L;
            startPosition = lastKnownPosition;
            showLoading("Cargando...");
            binding.tvPlayerStatus.setVisibility(View.GONE);
            try {
                // Stops whatever the player was playing before; on a first start there is nothing
                // to stop and any exception is ignored.
                player.stop();
            } catch (Exception ignored) {
            }
            Media media = new Media(libVLC, Uri.parse(movieUrl));
            // The retry path disables hardware decoding and forces avcodec; the normal path
            // enables hardware decoding.
            if (softwareDecoding) {
                media.setHWDecoderEnabled(false, false);
                media.addOption(":codec=avcodec");
            } else {
                media.setHWDecoderEnabled(true, false);
            }
            // Per-media options that repeat the caching and reconnect settings given to LibVLC in
            // createPlayer.
            media.addOption(":network-caching=4000");
            media.addOption(":file-caching=4000");
            media.addOption(":disc-caching=4000");
            media.addOption(":http-reconnect=true");
            media.addOption(":no-video-title-show");
            media.addOption(":fullscreen");
            media.addOption(":video-on-top");
            media.addOption(":input-fast-seek");
            // The player is given the Media before the local reference is released, so the player
            // keeps its own reference to it.
            player.setMedia(media);
            media.release();
            // play() returns without waiting for the stream; progress is then reported through the
            // events handled by ActivityTask 6.
            player.play();
            // Delayed so the surface has its final size before the aspect is applied.
            binding.videoLayout.postDelayed(new PlayerMovieDetailTask(this, 1), 250L);
            // Still opening after a while: the loader says "Cargando...".
            uiHandler.postDelayed(new PlayerMovieDetailTask(this, 2), 2000L);
        } catch (Exception e) {
            hideLoading();
            Toast.makeText(this, "Error iniciando película: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called by ActivityTask 6 on TimeChanged and PositionChanged: the playback moves, so the
     * loader goes, the position is kept and a later error may be retried again.
     */
    public void recoverPlayback() {
        // Called for its side effect of refreshing lastKnownPosition; the returned value is not
        // needed here.
        currentPosition();
        // Clearing the flag allows a later error to be retried again.
        isBuffering = false;
        // The loader is only hidden while playing, and only if it is still showing.
        if (isPlaying && binding.loaderOverlay.getVisibility() == View.VISIBLE) {
            hideLoading();
        }
    }

    public void releasePlayer() {
        // A second call is a no-op, so onPause, onDestroy and back can all call this.
        if (isReleased && mediaPlayer == null && libVLC == null) {
            return;
        }
        // Set first so that callbacks still queued return early through their isReleased checks.
        isReleased = true;
        uiHandler.removeCallbacks(hideControlsTask);
        uiHandler.removeCallbacks(progressTask);
        // Also drops the delayed loading-text task and every other message queued on uiHandler.
        uiHandler.removeCallbacksAndMessages(null);
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            // The listener is cleared before stop() so the Stopped event does not reach a player
            // being torn down.
            try {
                player.setEventListener(null);
            } catch (Exception ignored) {
            }
            try {
                player.stop();
            } catch (Exception ignored) {
            }
            try {
                // Detached before release so the player no longer draws into the layout.
                player.detachViews();
            } catch (Exception ignored) {
            }
            try {
                player.release();
            } catch (Exception ignored) {
            }
        }
        // Nulling both names makes onResume rebuild the player and makes savePlaybackProgress skip
        // its write.
        mediaPlayer = null;
        vlcPlayer = null;
        if (libVLC != null) {
            try {
                libVLC.release();
            } catch (Exception ignored) {
            }
        }
        libVLC = null;
        // isPlaying is cleared and the position clock is stopped, so currentPosition stops
        // estimating.
        isPlaying = false;
        playbackStartTime = 0L;
    }

    /**
     * Writes the movie entry that ContinueWatchingActivity lists and ActivityTask 6 resumes from,
     * under the channel code, or "url_" + the URL's hash when there is no code. resetPosition
     * stores 0 (movie finished); so does a position within the last 15 s. Otherwise nothing is
     * written while there is no position yet, so an earlier saved one is not lost.
     */
    public void savePlaybackProgress(boolean resetPosition) {
        // Every way out saves before the player is released; without a player there is no length
        // to tell a finished movie from one in progress, so nothing is written.
        MediaPlayer player = mediaPlayer;
        // Returns with nothing written when there is no URL or the player is already gone.
        if (movieUrl.trim().isEmpty() || player == null) {
            return;
        }
        // When there is no position yet, nothing is written, so an earlier saved entry is kept.
        long position = resetPosition ? 0L : currentPosition();
        if (!resetPosition && position <= 0L) {
            return;
        }
        long length = 0L;
        try {
            // A length that cannot be read stays 0, which disables the near-end check below.
            length = player.getLength();
        } catch (Exception ignored) {
        }
        // Trace: length 5,400,000 ms and position 5,390,000 ms; the limit is 5,385,000, so the
        // position stored is 0 and the movie will not resume near its end.
        if (length > 0L && position >= length - 15000L) {
            position = 0L;
        }
        // String.hashCode can be negative, giving keys such as "url_-" followed by digits; the
        // same URL always maps to the same key.
        String key = movieCode.trim().isEmpty() ? "url_" + movieUrl.hashCode() : movieCode;
        // The cover falls back to the backdrop when it is blank.
        String cover = movieCover.trim().isEmpty() ? movieBackdrop : movieCover;
        // apply() writes asynchronously, so onPause does not block on disk.
        SharedPreferences prefs = getSharedPreferences("movie_progress", MODE_PRIVATE);
        prefs.edit()
                .putLong(key + "_movie_position", position)
                .putString(key + "_movie_name", movieName)
                .putString(key + "_movie_url", movieUrl)
                .putString(key + "_movie_code", movieCode)
                .putString(key + "_movie_group", movieGroup)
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
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            try {
                // A failing or missing player leaves time at 0, which sends the code to the
                // estimate branch.
                time = player.getTime();
            } catch (Exception ignored) {
            }
        }
        // A positive player time always wins and is stored as is, even if it is lower than the
        // previous value.
        if (time > 0L) {
            lastKnownPosition = time;
        } else if (playbackStartTime > 0L) {
            // Clamped at 0 so a clock reading before playbackStartTime cannot subtract.
            long elapsed = Math.max(0L, SystemClock.elapsedRealtime() - playbackStartTime);
            // Trace: startPosition 60,000, lastSeekPosition 0 and 5,000 ms elapsed give 65,000; if
            // lastKnownPosition is already 66,000 it is kept, because the estimate never lowers
            // the stored value.
            long estimate = Math.max(startPosition, lastSeekPosition) + elapsed;
            if (estimate > lastKnownPosition) {
                lastKnownPosition = estimate;
            }
        }
        return lastKnownPosition;
    }

    public void seekBy(long offsetMs) {
        // Seeking is ignored once the player was released or the activity is closing.
        if (isReleased || isFinishing() || isDestroyed()) {
            return;
        }
        MediaPlayer player = mediaPlayer;
        if (player == null) {
            return;
        }
        try {
            long time = player.getTime();
            long length = player.getLength();
            // Clamped to [0, length]; with an unknown length only the floor applies.
            long target = Math.max(0L, time + offsetMs);
            if (length > 0L && target > length) {
                target = length;
            }
            player.setTime(target);
            // The target becomes the new base of the estimate in currentPosition.
            lastKnownPosition = target;
            lastSeekPosition = target;
            startPosition = target;
            // Only a running clock is restarted; when paused it stays 0 so no time is counted.
            if (playbackStartTime > 0L) {
                playbackStartTime = SystemClock.elapsedRealtime();
            }
            updateProgress();
            showControls();
        } catch (Exception ignored) {
        }
    }

    /** Refreshes the seek bar and time labels; run every 500 ms by DelayedTaskRunnable 0. */
    public void updateProgress() {
        if (isReleased || binding == null) {
            return;
        }
        MediaPlayer player = mediaPlayer;
        // While the user drags, the thumb is not pulled back to the playing position.
        if (player == null || seekInProgress) {
            return;
        }
        try {
            // Refreshes lastKnownPosition before the bar is drawn, even though the bar itself uses
            // the player's time.
            currentPosition();
            // Negative player values are floored at 0, and both values are capped at
            // Integer.MAX_VALUE because the seek bar takes ints.
            long time = Math.max(0L, player.getTime());
            long length = Math.max(0L, player.getLength());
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
    public void updatePlayPauseButton() {
        if (binding == null) {
            return;
        }
        // Trace: paused with playbackStartTime set, currentPosition gives, say, 65,000; the clock
        // stops and both bases become 65,000.
        if (!isPlaying && playbackStartTime > 0L) {
            long position = currentPosition();
            playbackStartTime = 0L;
            startPosition = position;
            lastSeekPosition = position;
        }
        // The button label follows isPlaying: "Pausa" while playing, "Reproducir" otherwise.
        binding.btnPlayPause.setText(isPlaying ? "Pausa" : "Reproducir");
    }

    public void updateFavoriteButton() {
        // The star label follows the favorites store, looked up by the movie code.
        boolean favorite = favoritesManager.isFavorite(movieCode);
        binding.btnFavorite.setText(favorite ? "★ Favorito" : "☆ Favorito");
    }

    public void updateTrackButtons() {
        MediaPlayer player = mediaPlayer;
        // The arrays stay null when there is no player or a query fails, which hides the matching
        // button below.
        MediaPlayer.TrackDescription[] audioTracks = null;
        MediaPlayer.TrackDescription[] spuTracks = null;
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
    public void updateVideoAspect() {
        if (isReleased || isFinishing() || isDestroyed()) {
            return;
        }
        MediaPlayer player = mediaPlayer;
        if (player == null) {
            return;
        }
        // Uses the container's current laid-out size; before layout both values are 0.
        int width = binding.videoContainer.getWidth();
        int height = binding.videoContainer.getHeight();
        try {
            // Before layout the size is 0; then the aspect override is cleared instead.
            if (width > 0 && height > 0) {
                // Trace: a 1920×1080 container sets the window size to 1920×1080 and the aspect
                // ratio to "1920:1080".
                player.getVLCVout().setWindowSize(width, height);
                player.setAspectRatio(width + ":" + height);
            } else {
                player.setAspectRatio(null);
            }
            // A scale of 0 lets LibVLC fit the video to the window instead of using a fixed zoom.
            player.setScale(0.0f);
            player.updateVideoSurfaces();
        } catch (Exception ignored) {
        }
    }

    public void showLoading(String text) {
        // Shows the overlay with the given text; hideLoading clears both.
        binding.loaderOverlay.setVisibility(View.VISIBLE);
        binding.tvLoader.setText(text);
    }

    public void hideLoading() {
        binding.loaderOverlay.setVisibility(View.GONE);
        binding.tvLoader.setText("");
    }

    public void showControls() {
        // Nothing is shown once the player was released or the activity is closing.
        if (isReleased || isFinishing() || isDestroyed()) {
            return;
        }
        controlsVisible = true;
        binding.controlsOverlay.setVisibility(View.VISIBLE);
        // Any pending hide is cancelled first, so each call restarts the 3.5 s countdown.
        uiHandler.removeCallbacks(hideControlsTask);
        // Focus stays on a control that already holds it; otherwise it goes to play/pause.
        View focused = getCurrentFocus();
        if (focused == null || focused == binding.videoContainer) {
            // Posted on the play/pause button so focus is requested after the overlay becomes
            // visible.
            binding.btnPlayPause.post(new PlayerMovieDetailTask(this, 0));
        }
        // The controls hide by themselves only while playing; paused, they stay.
        if (isPlaying) {
            uiHandler.postDelayed(hideControlsTask, 3500L);
        }
    }

    public void hideControls() {
        // Also cancels a pending hide, so a queued hideControlsTask cannot run after a manual
        // hide.
        controlsVisible = false;
        binding.controlsOverlay.setVisibility(View.GONE);
        uiHandler.removeCallbacks(hideControlsTask);
    }

    public void applyFullscreen() {
        // Shares the window setup with the vertical player so both use the same fullscreen mode.
        com.example.iptvapp.vertical.PlayerSeriesDetailActivity.applyFullscreen(getWindow());
    }

    /**
     * Used for every intent extra, so a missing extra becomes "".
     */
    private static String orEmpty(String value) {
        return value != null ? value : "";
    }
}
