/*
 * Plays one series episode with LibVLC in landscape, moves along the episode playlist passed in
 * the intent, and records how far playback got. onCreate reads the extras, builds the player with
 * createPlayer and starts it with playEpisode. onPause saves and releases the player, and onResume
 * rebuilds and replays it when it is gone. The position lives in lastPosition, taken from the
 * player's time when it reports one and otherwise estimated from playStartedAt, startPosition and
 * lastSeekPosition; seekBy, playEpisode, playNextEpisode and stopProgressUpdates keep these
 * consistent. isReleased is the shared guard that makes queued callbacks and delayed actions
 * return early once the player is torn down.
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

import com.example.iptvapp.databinding.ActivityPlayerSeriesDetailHBinding;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.horizontal.utils.PanelThemeApplier;

import java.util.ArrayList;

import app.callbacks.DelayedTaskRunnable;
import app.callbacks.PlayerEventListener;
import app.callbacks.PlayerFocusChangeListener;
import app.callbacks.PlayerGestureListener;
import app.callbacks.PlayerSeekBarListener;
import app.callbacks.PlayerSeriesControlClickListener;
import app.callbacks.PlayerSeriesDelayedAction;
import app.callbacks.VolumeBrightnessTouchListener;
import app.core.runnables.ActivityTask;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Ref;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

/**
 * Horizontal episode player. Launched by SeriesDetailActivity (via SeriesDetailClickListener and
 * playEpisode) and ContinueWatchingActivity with the series and episode extras. Behaviour follows
 * the vertical twin (vertical/PlayerSeriesDetailActivity.kt); the work is done by the shared
 * handlers: PlayerSeriesControlClickListener (buttons), PlayerEventListener 3 -> ActivityTask 8
 * (player events), ActivityTask 7 (surface re-attach), DelayedTaskRunnable 1 (progress loop),
 * PlayerSeriesDelayedAction (focus, layout, hide controls, hide status), PlayerSeekBarListener 1,
 * PlayerGestureListener 1 with VolumeBrightnessTouchListener 1, PlayerFocusChangeListener 2.
 * Progress goes to the "series_progress" preferences under the keys ContinueWatchingActivity reads.
 */
public final class PlayerSeriesDetailActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    public static final int UNSET = 0;

    /**
     * Set in onCreate. updateProgress and updatePlayPauseButton test it for null; the other view
     * methods assume it is already set.
     */
    public ActivityPlayerSeriesDetailHBinding binding;
    /**
     * Read by updateFavoriteButton with seriesCode as the key, so a favorite marks the whole
     * series, not one episode.
     */
    public ChannelPreferences favoritesManager;
    public AudioManager audioManager;

    /**
     * Created together with mediaPlayer in createPlayer and released with it in releasePlayer.
     * Both are null from onPause until the next onResume rebuilds them.
     */
    public LibVLC libVLC;
    public MediaPlayer mediaPlayer;

    /**
     * Filled from intent extras through orEmpty, so none of these strings is ever null. seriesCode
     * prefixes every key that saveProgress writes.
     */
    public String seriesId = "";
    public String seriesName = "";
    public String seriesCode = "";
    public String seriesGroup = "";
    public String seriesCover = "";
    public String episodeTitle = "";
    /**
     * Replaced from episodeUrls by playNextEpisode. When blank, playEpisode closes the screen and
     * onResume does not rebuild the player.
     */
    public String episodeUrl = "";
    /**
     * episodeTitles and episodeUrls are parallel lists indexed by episodeIndex. Only the size of
     * episodeUrls decides whether a next episode exists.
     */
    public ArrayList<String> episodeTitles = new ArrayList<>();
    public ArrayList<String> episodeUrls = new ArrayList<>();
    public int episodeIndex;

    /**
     * Cleared by releasePlayer and at the end of the series. It decides whether the controls hide
     * by themselves and whether currentPosition may estimate.
     */
    public boolean isPlaying;
    /**
     * While true, updateProgress returns without touching the seek bar or the labels.
     */
    public boolean isSeeking;
    /**
     * Checked at the top of playEpisode, playNextEpisode, seekBy, updateProgress,
     * updateVideoLayout and showControls. createPlayer resets it to false.
     */
    public boolean isReleased;
    /**
     * Starts true. dispatchKeyEvent uses it to swallow the first D-pad press while the overlay is
     * hidden.
     */
    public boolean controlsVisible = true;
    /** Set on the first playback error of an episode, so it is retried (software decoding) once. */
    public boolean hasStarted;

    /** Last known position (ms) of the current episode. */
    public long lastPosition;
    /** Target of the last seek (ms), the base of the position estimate after it. */
    public long lastSeekPosition;
    /** elapsedRealtime when playback (re)started counting, 0 while not counting. */
    public long playStartedAt;
    /** Position (ms) when playback started counting, the base of the position estimate. */
    public long startPosition;

    /**
     * All delayed UI work of this screen is posted here. releasePlayer clears every callback on
     * it, not only the two runnables below.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted by showControls for 3500 ms later while playing. hideControls, releasePlayer and the
     * end-of-series branch remove it.
     */
    public final Runnable hideControlsRunnable = new PlayerSeriesDelayedAction(this, 2);
    /**
     * onResume removes this runnable before posting it, so only one copy of the progress loop is
     * ever queued.
     */
    public final Runnable progressRunnable = new DelayedTaskRunnable(1, this);

    /**
     * Delegates to the vertical player so both orientations show times in the same format.
     */
    public static String formatTime(long ms) {
        return com.example.iptvapp.vertical.PlayerSeriesDetailActivity.formatTime(ms);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while an episode plays; onResume adds the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding = ActivityPlayerSeriesDetailHBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Applied after setContentView, since it works on this activity's window.
        applyFullscreen();

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        favoritesManager = new ChannelPreferences(this, 0);

        Intent intent = getIntent();
        seriesId = orEmpty(intent.getStringExtra("series_id"));
        seriesName = orEmpty(intent.getStringExtra("series_name"));
        seriesCode = orEmpty(intent.getStringExtra("series_code"));
        seriesGroup = orEmpty(intent.getStringExtra("series_group"));
        seriesCover = orEmpty(intent.getStringExtra("series_cover"));
        episodeTitle = orEmpty(intent.getStringExtra("episode_title"));
        episodeUrl = orEmpty(intent.getStringExtra("episode_url"));
        ArrayList<String> titles = intent.getStringArrayListExtra("episode_titles");
        episodeTitles = titles != null ? titles : new ArrayList<>();
        ArrayList<String> urls = intent.getStringArrayListExtra("episode_urls");
        episodeUrls = urls != null ? urls : new ArrayList<>();
        // Defaults to the first episode when the extra is missing.
        episodeIndex = intent.getIntExtra("episode_index", 0);
        // The index must point at episodeUrl in the playlist, or "next episode" would skip wrongly.
        if (episodeIndex < 0 || episodeIndex >= episodeUrls.size()
                || !episodeUrls.get(episodeIndex).equals(episodeUrl)) {
            // For example, index 5 with 3 URLs, or index 1 whose URL differs from episode_url, is
            // replaced by the position of episode_url. If the URL is not in the list at all, the
            // given index is kept.
            int found = episodeUrls.indexOf(episodeUrl);
            if (found >= 0) {
                episodeIndex = found;
            }
        }

        // Blank names fall back to fixed labels; the real strings are kept in the fields for
        // saveProgress.
        binding.tvSeriesTitle.setText(seriesName.trim().isEmpty() ? "Serie" : seriesName);
        binding.tvEpisodeTitle.setText(episodeTitle.trim().isEmpty() ? "Capítulo" : episodeTitle);

        // Created before the update calls below, which read mediaPlayer. It has no media yet at
        // that point, so updateTrackButtons hides both track buttons until tracks are reported.
        createPlayer();

        // The second argument selects the action of each PlayerSeriesControlClickListener and must
        // stay paired with its button.
        binding.btnSubs.setOnClickListener(new PlayerSeriesControlClickListener(this, 0));
        binding.videoContainer.setOnClickListener(new PlayerSeriesControlClickListener(this, 1));
        binding.btnBack.setOnClickListener(new PlayerSeriesControlClickListener(this, 2));
        binding.btnPlayPause.setOnClickListener(new PlayerSeriesControlClickListener(this, 3));
        binding.btnForward.setOnClickListener(new PlayerSeriesControlClickListener(this, 4));
        binding.btnRewind.setOnClickListener(new PlayerSeriesControlClickListener(this, 5));
        binding.btnNextEpisode.setOnClickListener(new PlayerSeriesControlClickListener(this, 6));
        binding.btnFavorite.setOnClickListener(new PlayerSeriesControlClickListener(this, 7));
        binding.btnAudio.setOnClickListener(new PlayerSeriesControlClickListener(this, 8));

        binding.seekBar.setOnSeekBarChangeListener(new PlayerSeekBarListener(this, 1));

        View[] controls = {
                binding.btnBack, binding.btnPlayPause, binding.btnForward, binding.btnRewind,
                binding.btnNextEpisode, binding.btnFavorite, binding.btnAudio, binding.btnSubs
        };
        // One listener instance serves all eight controls.
        PlayerFocusChangeListener focusListener = new PlayerFocusChangeListener(2, this);
        for (View view : controls) {
            view.setClickable(true);
            view.setFocusable(true);
            // Without this, a touch would first give the button focus instead of clicking it.
            view.setFocusableInTouchMode(false);
            view.setOnFocusChangeListener(focusListener);
        }

        // Single tap toggles the controls; vertical drags on the left half change the volume and
        // on the right half the brightness.
        GestureDetector gestureDetector = new GestureDetector(this, new PlayerGestureListener(this, 1));
        binding.videoContainer.setOnTouchListener(
                new VolumeBrightnessTouchListener(gestureDetector, new Ref.FloatRef(), this, 1));

        // Initial control state before any media plays: isPlaying is false so the button reads
        // Reproducir, and the seek bar and labels show 0.
        updateFavoriteButton();
        updatePlayPauseButton();
        updateProgress();
        updateTrackButtons();
        applyPanelTheme();

        // The first attempt always uses hardware decoding.
        playEpisode(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        applyFullscreen();
        applyPanelTheme();

        // The player is released in onPause, so it is rebuilt here whenever it is gone.
        if (!isFinishing() && !isDestroyed() && mediaPlayer == null && !episodeUrl.trim().isEmpty()) {
            // The rebuilt player opens the episode with hardware decoding. startPosition then
            // takes lastPosition as the base of the estimate.
            createPlayer();
            playEpisode(false);
        } else if (!isReleased && !isFinishing() && !isDestroyed() && mediaPlayer != null) {
            // With the player still alive, the surface work is posted on videoLayout so it runs
            // after the view has been laid out.
            binding.videoLayout.post(new ActivityTask(this, 7, mediaPlayer));
        }

        showControls();
        // Removing before posting keeps one progress loop even when onResume runs repeatedly.
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved before release, because saving reads the player's current time.
        saveProgress(false);
        // After this, mediaPlayer and libVLC are null, which is the state onResume tests for a
        // rebuild.
        releasePlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the player already gone, saveProgress stores lastPosition only when it is positive,
        // and releasePlayer returns at once.
        saveProgress(false);
        releasePlayer();
    }

    @Override
    public void onBackPressed() {
        // Does not call super; saving, releasing and finishing are done here directly.
        saveProgress(false);
        releasePlayer();
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key presses are inspected; key releases always pass straight through.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    // The key is still dispatched after this, so the focused button also receives
                    // its click.
                    showControls();
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // With the controls hidden, the first D-pad press only reveals them.
                    if (!controlsVisible) {
                        showControls();
                        // Consumed, so the press does not also move focus.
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
        // hasStarted belongs to one player, so a new player begins without a recorded error.
        hasStarted = false;
        ArrayList<String> options = new ArrayList<>();
        // These options apply to the whole LibVLC instance; playEpisode repeats the caching ones
        // as per-media options.
        options.add("--network-caching=4000");
        options.add("--file-caching=4000");
        options.add("--disc-caching=4000");
        options.add("--http-reconnect");
        options.add("--no-video-title-show");
        // Skips decoding of non-reference frames and loop filtering on them, trading picture
        // quality for lower decoder load.
        options.add("--avcodec-skip-frame=nonref");
        options.add("--avcodec-skiploopfilter=nonref");
        LibVLC vlc = new LibVLC(this, options);
        libVLC = vlc;
        MediaPlayer player = new MediaPlayer(vlc);
        try {
            // Errors are ignored so the player is still stored and its event listener set.
            player.attachViews(binding.videoLayout, null, false, false);
        } catch (Exception ignored) {
        }
        // Events are handed to ActivityTask 8 on the UI thread.
        player.setEventListener(new PlayerEventListener(3, this));
        // Assigned only after the listener is set, so mediaPlayer is never a player without one.
        mediaPlayer = player;
    }

    /**
     * Opens episodeUrl. softwareDecoding (the retry after a playback error) turns hardware decoding
     * off and forces avcodec.
     */
    public void playEpisode(boolean softwareDecoding) {
        // Also stops a delayed retry or next-episode call from reopening a released player.
        if (isReleased || isFinishing() || isDestroyed()) {
            return;
        }
        // With no URL there is nothing to play, so the screen closes.
        if (episodeUrl.trim().isEmpty()) {
            Toast.makeText(this, "URL vacía", Toast.LENGTH_LONG).show();
            saveProgress(false);
            releasePlayer();
            finish();
            return;
        }
        // Read once into a local, so a release in the middle of this method does not change the
        // player used below.
        MediaPlayer player = mediaPlayer;
        if (player == null) {
            return;
        }
        try {
            // Stays 0 until the Playing event, so time spent opening is not counted.
            playStartedAt = 0L;
            // This is the base of the estimate in currentPosition. For example, with lastPosition
            // 120000, the estimate 5000 ms after Playing is 125000.
            startPosition = lastPosition;
            showLoader("Cargando...");
            binding.tvPlayerStatus.setVisibility(View.GONE);
            try {
                // Stops any previous media; on a fresh player there is none, and the error is
                // ignored.
                player.stop();
            } catch (Exception ignored) {
            }
            Media media = new Media(libVLC, Uri.parse(episodeUrl));
            if (softwareDecoding) {
                // The second argument of setHWDecoderEnabled is false, so hardware decoding is not
                // forced. In the else branch libVLC may still fall back to software decoding.
                media.setHWDecoderEnabled(false, false);
                media.addOption(":codec=avcodec");
            } else {
                media.setHWDecoderEnabled(true, false);
            }
            // Per-media options, added after the decoder choice above.
            media.addOption(":network-caching=4000");
            media.addOption(":file-caching=4000");
            media.addOption(":disc-caching=4000");
            media.addOption(":http-reconnect=true");
            media.addOption(":no-video-title-show");
            media.addOption(":fullscreen");
            media.addOption(":video-on-top");
            media.addOption(":input-fast-seek");
            player.setMedia(media);
            // The player keeps its own reference to the media after setMedia, so this one is
            // released right away.
            media.release();
            player.play();
            // Delayed so the surface has its final size before the layout is applied.
            binding.videoLayout.postDelayed(new PlayerSeriesDelayedAction(this, 1), 250L);
        } catch (Exception e) {
            // The loader was shown before the failing step, so it is hidden here; the player is
            // kept for a later attempt.
            hideLoader();
            Toast.makeText(this, "Error iniciando capítulo: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Moves to the next episode of the playlist. automatic is true when the episode ended by itself.
     */
    public void playNextEpisode(boolean automatic) {
        // Guarded like playEpisode, since an end-of-episode event can arrive after release.
        if (isReleased || isFinishing() || isDestroyed()) {
            return;
        }
        int nextIndex = episodeIndex + 1;
        // For example, with 4 URLs and episodeIndex 3, nextIndex 4 is past the end.
        if (nextIndex >= episodeUrls.size()) {
            // A button press only shows a short message; an episode that ended by itself switches
            // to the finished state.
            if (!automatic) {
                Toast.makeText(this, "No hay más capítulos", Toast.LENGTH_SHORT).show();
            } else {
                // Past the last episode the controls stay pinned with a status line.
                isPlaying = false;
                updatePlayPauseButton();
                binding.tvPlayerStatus.setVisibility(View.VISIBLE);
                binding.tvPlayerStatus.setText("Serie finalizada");
                controlsVisible = true;
                binding.controlsOverlay.setVisibility(View.VISIBLE);
                // Removed so the pinned overlay is not hidden again by a timer posted earlier.
                handler.removeCallbacks(hideControlsRunnable);
            }
            return;
        }
        episodeIndex = nextIndex;
        // The URL list is indexed directly; its size was checked above.
        episodeUrl = episodeUrls.get(nextIndex);
        // The titles list may be shorter than the URL list; a missing title becomes empty.
        episodeTitle = nextIndex < episodeTitles.size() && episodeTitles.get(nextIndex) != null
                ? episodeTitles.get(nextIndex) : "";
        // An empty title is shown as empty; the Capítulo fallback applies only in onCreate.
        binding.tvEpisodeTitle.setText(episodeTitle);
        // The new episode is stored as the last one, at position 0.
        saveProgress(true);
        // Reset after saving, so the previous episode's time is not carried into the new episode's
        // estimate.
        lastPosition = 0L;
        lastSeekPosition = 0L;
        startPosition = 0L;
        playStartedAt = 0L;
        hasStarted = false;
        // The next episode starts with hardware decoding again, even if the previous one needed
        // the software retry.
        playEpisode(false);
    }

    public void releasePlayer() {
        // A second call is a no-op, so onPause, onDestroy and back can all call this.
        if (isReleased && mediaPlayer == null && libVLC == null) {
            return;
        }
        // Set first so that callbacks still queued return early through their isReleased checks.
        isReleased = true;
        handler.removeCallbacks(hideControlsRunnable);
        handler.removeCallbacks(progressRunnable);
        // This also drops everything else posted on handler. Runnables posted on views are not on
        // this handler; they rely on the isReleased checks.
        handler.removeCallbacksAndMessages(null);
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            // The listener is cleared before stop() so the Stopped event does not reach a player
            // being torn down.
            try {
                player.setEventListener(null);
            } catch (Exception ignored) {
            }
            try {
                // Stop, detach and release run in this order, each in its own try, so one failure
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
        mediaPlayer = null;
        if (libVLC != null) {
            try {
                // Released after the player, which was built on this instance.
                libVLC.release();
            } catch (Exception ignored) {
            }
        }
        libVLC = null;
        // Reset so that a later currentPosition does not estimate with a stale start time.
        isPlaying = false;
        playStartedAt = 0L;
    }

    /**
     * Writes the series entry that ContinueWatchingActivity and SeriesDetailActivity read.
     * resetPosition stores 0 (episode finished or just switched); otherwise nothing is written
     * while there is no position yet, so an earlier saved one is not lost.
     */
    public void saveProgress(boolean resetPosition) {
        // For example, a player that has not reported a time and is not counting gives 0, so
        // nothing is written. resetPosition always writes 0.
        long position = resetPosition ? 0L : currentPosition();
        if (!resetPosition && position <= 0L) {
            return;
        }
        // ContinueWatchingActivity reads this same preferences file.
        SharedPreferences prefs = getSharedPreferences("series_progress", MODE_PRIVATE);
        // All keys share the seriesCode prefix, so each series has one entry that holds only its
        // latest episode. apply writes in the background, so the call does not block onPause.
        prefs.edit()
                .putString(seriesCode + "_series_name", seriesName)
                .putString(seriesCode + "_series_group", seriesGroup)
                .putString(seriesCode + "_series_cover", seriesCover)
                .putString(seriesCode + "_last_episode_title", episodeTitle)
                .putString(seriesCode + "_last_episode_url", episodeUrl)
                .putLong(seriesCode + "_last_position", position)
                .putLong(seriesCode + "_series_updated_at", System.currentTimeMillis())
                .apply();
    }

    /**
     * The player's time when it reports one, else the estimate from the time played since the
     * last start or seek. Also kept in lastPosition.
     */
    public long currentPosition() {
        long time = 0L;
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            try {
                // The call is guarded, since a released or failing player must not stop the save
                // path.
                time = player.getTime();
            } catch (Exception ignored) {
            }
        }
        // A positive player time always wins over the estimate.
        if (time > 0L) {
            lastPosition = time;
        } else if (isPlaying && playStartedAt > 0L) {
            long elapsed = Math.max(0L, SystemClock.elapsedRealtime() - playStartedAt);
            // For example, with startPosition 60000, lastSeekPosition 90000 and playStartedAt 4000
            // ms ago, the estimate is 94000.
            long estimate = Math.max(startPosition, lastSeekPosition) + elapsed;
            // The estimate only moves lastPosition forward, never back.
            if (estimate > lastPosition) {
                lastPosition = estimate;
            }
        }
        return lastPosition;
    }

    public void seekBy(long offsetMs) {
        if (isReleased || isFinishing() || isDestroyed()) {
            return;
        }
        MediaPlayer player = mediaPlayer;
        if (player == null) {
            return;
        }
        try {
            // Based on the player's own time, not on lastPosition.
            long time = player.getTime();
            long length = player.getLength();
            // Clamped to [0, length]; with an unknown length only the floor applies.
            long target = Math.max(0L, time + offsetMs);
            if (length > 0L && target > length) {
                target = length;
            }
            player.setTime(target);
            lastPosition = target;
            // The seek target becomes the base of all three position fields, so the estimate
            // restarts from it.
            lastSeekPosition = target;
            startPosition = target;
            // Counting restarts only while playing; while paused, playStartedAt stays 0.
            if (playStartedAt > 0L) {
                playStartedAt = SystemClock.elapsedRealtime();
            }
            updateProgress();
            // A seek also restarts the auto-hide timer through showControls.
            showControls();
        } catch (Exception ignored) {
        }
    }

    /** Refreshes the seek bar and time labels; run by DelayedTaskRunnable 1 and TimeChanged. */
    public void updateProgress() {
        if (isReleased || binding == null) {
            return;
        }
        MediaPlayer player = mediaPlayer;
        // While the user drags, the thumb is not pulled back to the playing position.
        if (player == null || isSeeking) {
            return;
        }
        try {
            // Called for its side effect of refreshing lastPosition on each tick.
            currentPosition();
            // Clamped at 0, because libVLC reports -1 while there is no media or length.
            long time = Math.max(0L, player.getTime());
            long length = Math.max(0L, player.getLength());
            // SeekBar takes ints, so values are capped at Integer.MAX_VALUE milliseconds.
            binding.seekBar.setMax(length > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) length);
            binding.seekBar.setProgress(time > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) time);
            binding.tvCurrentTime.setText(formatTime(time));
            binding.tvDuration.setText(formatTime(length));
        } catch (Exception ignored) {
        }
    }

    /**
     * Called by ActivityTask 8 on Playing, Paused and Stopped, after isPlaying is set: refreshes
     * the play/pause button. When playback stops counting, the played time is folded into
     * lastPosition and saved, because every later Playing event resumes from the saved position.
     */
    public void stopProgressUpdates() {
        if (!isPlaying) {
            // Only when counting had started. For example, counting from 60000 for 10000 ms makes
            // 70000 the new base.
            if (playStartedAt > 0L) {
                long position = currentPosition();
                playStartedAt = 0L;
                startPosition = position;
                lastSeekPosition = position;
            }
            // Saves on every non-playing event; with no position yet, nothing is written.
            saveProgress(false);
        }
        updatePlayPauseButton();
    }

    public void updatePlayPauseButton() {
        if (binding == null) {
            return;
        }
        // Labels follow isPlaying, so callers set it before calling this method.
        binding.btnPlayPause.setText(isPlaying ? "Pausa" : "Reproducir");
        // A panel entry for "pause" / "play" restyles the button; without one nothing changes.
        PanelThemeApplier.applyButtonFromPanel(this, "player_series", isPlaying ? "pause" : "play", binding.btnPlayPause);
    }

    public void updateFavoriteButton() {
        // Re-read each time, so it reflects the toggle done by the favorite button.
        boolean favorite = favoritesManager.isFavorite(seriesCode);
        binding.btnFavorite.setText(favorite ? "★ Favorito" : "☆ Favorito");
    }

    public void updateTrackButtons() {
        MediaPlayer player = mediaPlayer;
        MediaPlayer.TrackDescription[] audioTracks = null;
        MediaPlayer.TrackDescription[] spuTracks = null;
        if (player != null) {
            try {
                // Each query is in its own try; a failure counts as no tracks.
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
        // Buttons are hidden until tracks exist, so this runs again once the media has reported
        // them.
        binding.btnSubs.setVisibility(spuTracks == null || spuTracks.length == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    /** Stretches the video output to the container size. */
    public void updateVideoLayout() {
        if (isReleased || isFinishing() || isDestroyed()) {
            return;
        }
        MediaPlayer player = mediaPlayer;
        if (player == null) {
            return;
        }
        // The container size gives the window size and the forced aspect ratio.
        int width = binding.videoContainer.getWidth();
        int height = binding.videoContainer.getHeight();
        try {
            // Before layout the size is 0; then the aspect override is cleared instead.
            if (width > 0 && height > 0) {
                player.getVLCVout().setWindowSize(width, height);
                // For example, a 1920x1080 container gives "1920:1080", stretching the picture to
                // fill it.
                player.setAspectRatio(width + ":" + height);
            } else {
                player.setAspectRatio(null);
            }
            // Scale 0 makes libVLC fit the video to the window.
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
        // The text is cleared as well, so the next showLoader never shows stale text.
        binding.tvLoader.setText("");
    }

    public void showControls() {
        if (isReleased || isFinishing() || isDestroyed()) {
            return;
        }
        controlsVisible = true;
        binding.controlsOverlay.setVisibility(View.VISIBLE);
        // Removed first, so each call restarts the 3500 ms timer from the latest interaction.
        handler.removeCallbacks(hideControlsRunnable);
        // Focus stays on a control that already holds it; otherwise it goes to play/pause.
        View focused = getCurrentFocus();
        if (focused == null || focused == binding.videoContainer) {
            // Posted so focus moves after the overlay is visible.
            binding.btnPlayPause.post(new PlayerSeriesDelayedAction(this, 0));
        }
        // The controls hide by themselves only while playing; paused, they stay.
        if (isPlaying) {
            handler.postDelayed(hideControlsRunnable, 3500L);
        }
    }

    public void hideControls() {
        // Does not touch focus; dispatchKeyEvent reveals the controls again on the next key press.
        controlsVisible = false;
        binding.controlsOverlay.setVisibility(View.GONE);
        handler.removeCallbacks(hideControlsRunnable);
    }

    public void applyPanelTheme() {
        // "player_series" must match the screen key used in updatePlayPauseButton. The map keys
        // name the panel entry for each button.
        PanelThemeApplier.applyScreen(
                this,
                "player_series",
                binding.getRoot(),
                null,
                null,
                null,
                MapsKt.mapOf(
                        new Pair<>("back", binding.btnBack),
                        new Pair<>("audio", binding.btnAudio),
                        new Pair<>("subtitles", binding.btnSubs),
                        new Pair<>("favorite", binding.btnFavorite),
                        new Pair<>("rewind", binding.btnRewind),
                        new Pair<>("play_pause", binding.btnPlayPause),
                        new Pair<>("forward", binding.btnForward),
                        new Pair<>("next_episode", binding.btnNextEpisode)
                )
        );
    }

    public void applyFullscreen() {
        // Delegates to the vertical player so both orientations hide the system bars the same way.
        com.example.iptvapp.vertical.PlayerSeriesDetailActivity.applyFullscreen(getWindow());
    }

    /**
     * Turns missing intent extras into empty strings.
     */
    private static String orEmpty(String value) {
        return value != null ? value : "";
    }
}
