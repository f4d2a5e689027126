/*
 * Drives the movie detail screen and the movie player of both variants under Robolectric, moving
 * playback forward by running the main looper. Helpers open a variant's MoviesActivity with a
 * saved demo session, click a row by title to reach the detail screen, press play and wait until
 * the player reports isPlaying. The tests then check screen text, play/pause and seek controls,
 * progress saved in the movie_progress prefs, audio and subtitle choice, swipe gestures for volume
 * and brightness, and the error shown for a stream that cannot be played. Horizontal and vertical
 * tests mirror each other and differ mainly in player field names and accents.
 */
package com.example.iptvapp;

import static com.example.iptvapp.VodTestSupport.clickRow;
import static com.example.iptvapp.VodTestSupport.dragSeekBar;
import static com.example.iptvapp.VodTestSupport.launchNext;
import static com.example.iptvapp.VodTestSupport.pickInDialog;
import static com.example.iptvapp.VodTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.iptvapp.horizontal.MovieDetailActivity;
import com.example.iptvapp.horizontal.MoviesActivity;
import com.example.iptvapp.horizontal.PlayerMovieDetailActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The movie detail screen and the movie player of both variants, reached the way the
 * user reaches them: MoviesActivity row, MovieDetailActivity, its play button.
 */
@RunWith(RobolectricTestRunner.class)
public class MoviePlayerTest {
    /**
     * Length of the movie in ms: 30 × 60 × 1000 = 1,800,000, which the player shows as 30:00.
     */
    private static final long LENGTH = 30L * 60L * 1000L;
    /**
     * Base URL from StubEnv, set once per class. missingMovie appends movie/... to it without a
     * slash, so it is expected to end with one.
     */
    private static String base;
    private Application app;

    /** AudioManager.adjustVolume as the device applies it: a step of the music stream. */
    @Implements(AudioManager.class)
    public static class StepVolumeShadow extends ShadowAudioManager {
        @Implementation
        protected void adjustVolume(int direction, int flags) {
            adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, flags);
        }
    }

    @BeforeClass
    public static void server() throws Exception {
        // The server is started once for the whole class, and its base URL is kept for
        // missingMovie.
        base = StubEnv.start();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Saves a horizontal session, waits up to 10 s for the list to fill, clicks the row with that
     * title and launches the activity the click started.
     */
    private MovieDetailActivity detailH(String name) throws Exception {
        StubEnv.saveSession(app, 0, "demo", "demo123");
        MoviesActivity list = Robolectric.buildActivity(MoviesActivity.class).setup().get();
        assertTrue(StubEnv.waitUntil(() -> list.binding.recyclerChannels.getAdapter().getItemCount() > 0, 10000));
        clickRow(list.binding.recyclerChannels, name);
        return (MovieDetailActivity) StubEnv.startNext(list);
    }

    private com.example.iptvapp.vertical.MovieDetailActivity detailV(String name) throws Exception {
        StubEnv.saveSession(app, 1, "demo", "demo123");
        com.example.iptvapp.vertical.MoviesActivity list =
                Robolectric.buildActivity(com.example.iptvapp.vertical.MoviesActivity.class).setup().get();
        assertTrue(StubEnv.waitUntil(() -> list.binding.recyclerChannels.getAdapter().getItemCount() > 0, 10000));
        clickRow(list.binding.recyclerChannels, name);
        return (com.example.iptvapp.vertical.MovieDetailActivity) StubEnv.startNext(list);
    }

    /**
     * Presses play on the detail screen, launches the player that was started and waits up to 10 s
     * for isPlaying, so callers begin with playback under way.
     */
    private PlayerMovieDetailActivity playH(MovieDetailActivity detail) throws Exception {
        detail.binding.btnPlayMovie.performClick();
        PlayerMovieDetailActivity p = (PlayerMovieDetailActivity) StubEnv.startNext(detail);
        assertTrue(StubEnv.waitUntil(() -> p.isPlaying, 10000));
        return p;
    }

    private com.example.iptvapp.vertical.PlayerMovieDetailActivity playV(com.example.iptvapp.vertical.MovieDetailActivity detail)
            throws Exception {
        detail.binding.btnPlayMovie.performClick();
        com.example.iptvapp.vertical.PlayerMovieDetailActivity p =
                (com.example.iptvapp.vertical.PlayerMovieDetailActivity) StubEnv.startNext(detail);
        assertTrue(StubEnv.waitUntil(() -> p.isPlaying, 10000));
        return p;
    }

    /**
     * Runs the main looper's posted work for the given virtual time; in these tests playback moves
     * with this clock.
     */
    private static void play(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Prefs the players write progress to, keyed by the channel code plus a suffix:
     * M-201_movie_position, _name, _url, _group and _cover.
     */
    private SharedPreferences progress() {
        return app.getSharedPreferences("movie_progress", Context.MODE_PRIVATE);
    }

    /** A vertical drag of 60 px at x on the view (upwards when up). */
    private static void drag(View view, float x, boolean up) {
        // Touch goes down at y = 300, then moves and lifts at 240 (up) or 360 (down), 50 ms apart.
        // x chooses the half of the view; the gesture tests use 10 px from the left or the right
        // edge.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, up ? 240 : 360, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, up ? 240 : 360, 0));
    }

    /** A single tap in the middle of the view, confirmed once the double-tap time has passed. */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        play(500);
    }

    // --- detail and play ---

    @Test
    public void horizontalDetailShowsMovieAndPlaysIt() throws Exception {
        MovieDetailActivity d = detailH("El Último Rescate");
        assertEquals("Volver|El Último Rescate|Acción, Aventura|PELÍCULA • Acción|⭐ 7.4|2023-05-12|01:48:00|"
                + "Un equipo de rescate cruza la sierra para salvar a un pueblo aislado.|Reproducir|☆ Favorito|",
                texts(d.binding.getRoot()));
        d.binding.btnFavorite.performClick();
        assertEquals("★ Favorito", d.binding.btnFavorite.getText().toString());

        PlayerMovieDetailActivity p = playH(d);
        // The stream URL ends in movie/account/password/stream id, here demo/demo123/201.
        assertTrue(p.movieUrl.endsWith("/movie/demo/demo123/201.mp4"));
        assertEquals("El Último Rescate", p.binding.tvMovieTitle.getText().toString());
        assertEquals("★ Favorito", p.binding.btnFavorite.getText().toString());
        assertEquals("Pausa", p.binding.btnPlayPause.getText().toString());
        assertEquals(View.GONE, p.binding.loaderOverlay.getVisibility());
        // After 5 s of looper time the seek bar must read between 4000 and 5000, which allows for
        // its update lagging playback. The time label must be formatTime of that same value.
        play(5000);
        int shown = p.binding.seekBar.getProgress();
        assertTrue(shown >= 4000 && shown <= 5000);
        assertEquals(PlayerMovieDetailActivity.formatTime(shown), p.binding.tvCurrentTime.getText().toString());
        assertEquals("30:00", p.binding.tvDuration.getText().toString());
    }

    @Test
    public void verticalDetailShowsMovieAndPlaysIt() throws Exception {
        com.example.iptvapp.vertical.MovieDetailActivity d = detailV("El Último Rescate");
        assertEquals("Volver|El Último Rescate|Acción, Aventura|PELICULA - Acción|★ 7.4|2023-05-12|01:48:00|"
                + "Un equipo de rescate cruza la sierra para salvar a un pueblo aislado.|Reproducir|☆ Favorito|",
                texts(d.binding.getRoot()));
        d.binding.btnFavorite.performClick();
        assertEquals("★ Favorito", d.binding.btnFavorite.getText().toString());

        com.example.iptvapp.vertical.PlayerMovieDetailActivity p = playV(d);
        assertTrue(p.channelUrl.endsWith("/movie/demo/demo123/201.mp4"));
        assertEquals("El Último Rescate", p.binding.tvMovieTitle.getText().toString());
        assertEquals("★ Favorito", p.binding.btnFavorite.getText().toString());
        assertEquals("Pausa", p.binding.btnPlayPause.getText().toString());
        assertEquals(View.GONE, p.binding.loaderOverlay.getVisibility());
        play(5000);
        int shown = p.binding.seekBar.getProgress();
        assertTrue(shown >= 4000 && shown <= 5000);
        assertEquals(com.example.iptvapp.vertical.PlayerMovieDetailActivity.formatTime(shown), p.binding.tvCurrentTime.getText().toString());
        assertEquals("30:00", p.binding.tvDuration.getText().toString());
    }

    // --- pause, seek, ±10 s, controls that hide ---

    @Test
    public void horizontalPauseSeekAndControls() throws Exception {
        PlayerMovieDetailActivity p = playH(detailH("El Último Rescate"));
        // 15 s without input hides the controls, and a single tap on the video brings them back.
        play(15000);
        assertEquals(View.GONE, p.binding.controlsOverlay.getVisibility());
        tap(p.binding.videoContainer);
        assertEquals(View.VISIBLE, p.binding.controlsOverlay.getVisibility());

        // Forward adds 10 s and two rewinds take away 20 s, so the net move is before − 10000 ms.
        long before = p.mediaPlayer.getTime();
        p.binding.btnForward.performClick();
        assertEquals(before + 10000, p.mediaPlayer.getTime());
        p.binding.btnRewind.performClick();
        p.binding.btnRewind.performClick();
        assertEquals(before - 10000, p.mediaPlayer.getTime());

        // While paused, 5 s of looper time leave the position unchanged and the controls stay
        // visible; the button reads Reproducir until play resumes.
        p.binding.btnPlayPause.performClick();
        play(5000);
        assertEquals("Reproducir", p.binding.btnPlayPause.getText().toString());
        assertEquals(before - 10000, p.mediaPlayer.getTime());
        assertEquals(View.VISIBLE, p.binding.controlsOverlay.getVisibility());
        p.binding.btnPlayPause.performClick();
        play(1000);
        assertTrue(p.mediaPlayer.getTime() > before - 10000);

        // Dragging the seek bar to 600000 ms puts the player at exactly 10 minutes, so after 1 s
        // more the time label starts with 10:0.
        dragSeekBar(p.binding.seekBar, 600000);
        assertEquals(600000, p.mediaPlayer.getTime());
        play(1000);
        assertTrue(p.binding.tvCurrentTime.getText().toString().startsWith("10:0"));
    }

    @Test
    public void verticalPauseSeekAndControls() throws Exception {
        com.example.iptvapp.vertical.PlayerMovieDetailActivity p = playV(detailV("El Último Rescate"));
        play(15000);
        assertEquals(View.GONE, p.binding.controlsOverlay.getVisibility());
        tap(p.binding.videoContainer);
        assertEquals(View.VISIBLE, p.binding.controlsOverlay.getVisibility());

        long before = p.player.getTime();
        p.binding.btnForward.performClick();
        assertEquals(before + 10000, p.player.getTime());
        p.binding.btnRewind.performClick();
        p.binding.btnRewind.performClick();
        assertEquals(before - 10000, p.player.getTime());

        p.binding.btnPlayPause.performClick();
        play(5000);
        assertEquals("Reproducir", p.binding.btnPlayPause.getText().toString());
        assertEquals(before - 10000, p.player.getTime());
        assertEquals(View.VISIBLE, p.binding.controlsOverlay.getVisibility());
        p.binding.btnPlayPause.performClick();
        play(1000);
        assertTrue(p.player.getTime() > before - 10000);

        dragSeekBar(p.binding.seekBar, 600000);
        assertEquals(600000, p.player.getTime());
        play(1000);
        assertTrue(p.binding.tvCurrentTime.getText().toString().startsWith("10:0"));
    }

    // --- progress saved on leaving, resumed on the next start ---

    @Test
    public void horizontalProgressSavedAndResumed() throws Exception {
        MovieDetailActivity d = detailH("El Último Rescate");
        PlayerMovieDetailActivity p = playH(d);
        // After 20 s, going back saves the current position with the name, URL, group and cover
        // under M-201. The group text differs between variants in accent and separator.
        play(20000);
        long at = p.mediaPlayer.getTime();
        p.binding.btnBack.performClick();
        assertEquals(at, progress().getLong("M-201_movie_position", 0));
        assertEquals("El Último Rescate", progress().getString("M-201_movie_name", ""));
        assertEquals(p.movieUrl, progress().getString("M-201_movie_url", ""));
        assertEquals("PELÍCULA • Acción", progress().getString("M-201_movie_group", ""));
        assertTrue(progress().getString("M-201_movie_cover", "").endsWith("/img/rescate_big.png"));

        // Playing the same detail again resumes at or after the saved position and shows the
        // resume status.
        PlayerMovieDetailActivity again = playH(d);
        play(1500);
        assertTrue(again.mediaPlayer.getTime() >= at);
        assertEquals("Continuando donde quedó...", again.binding.tvPlayerStatus.getText().toString());
    }

    @Test
    public void verticalProgressSavedAndResumed() throws Exception {
        com.example.iptvapp.vertical.MovieDetailActivity d = detailV("El Último Rescate");
        com.example.iptvapp.vertical.PlayerMovieDetailActivity p = playV(d);
        play(20000);
        long at = p.player.getTime();
        p.binding.btnBack.performClick();
        assertEquals(at, progress().getLong("M-201_movie_position", 0));
        assertEquals("El Último Rescate", progress().getString("M-201_movie_name", ""));
        assertEquals(p.channelUrl, progress().getString("M-201_movie_url", ""));
        assertEquals("PELICULA - Acción", progress().getString("M-201_movie_group", ""));
        assertTrue(progress().getString("M-201_movie_cover", "").endsWith("/img/rescate_big.png"));

        com.example.iptvapp.vertical.PlayerMovieDetailActivity again = playV(d);
        play(1500);
        assertTrue(again.player.getTime() >= at);
        assertEquals("Continuando donde quedo...", again.binding.tvPlayerStatus.getText().toString());
    }

    @Test
    public void aPlayerBackFromTheBackgroundResumesWhereItStopped() throws Exception {
        // Covers both variants with the same steps. The activity controller lets the test drive
        // pause, stop and restart itself.
        for (int variant = 0; variant < 2; variant++) {
            Activity detail = variant == 0 ? detailH("El Último Rescate") : detailV("El Último Rescate");
            detail.findViewById(R.id.btnPlayMovie).performClick();
            ActivityController<? extends Activity> c = launchNext(detail);
            Activity p = c.get();
            assertTrue(StubEnv.waitUntil(() -> p instanceof PlayerMovieDetailActivity ? ((PlayerMovieDetailActivity) p).isPlaying
                    : ((com.example.iptvapp.vertical.PlayerMovieDetailActivity) p).isPlaying, 10000));
            play(20000);
            // Pausing writes the position, which after 20 s of play must be past 15 s.
            c.pause();
            long at = progress().getLong("M-201_movie_position", 0);
            assertTrue(at > 15000);
            c.stop();
            // Ten minutes in the background, then restart and resume, must leave the saved value
            // at exactly what was stored on pause.
            play(10 * 60_000L);
            // back in front, the player is made again and resumes from where it was left
            c.restart().resume();
            assertEquals(at, progress().getLong("M-201_movie_position", 0));
        }
    }

    @Test
    public void horizontalNearTheEndStartsOver() throws Exception {
        MovieDetailActivity d = detailH("El Último Rescate");
        // Seeds a position 5 s before the end (1,800,000 − 5000 = 1,795,000 ms) for this movie's
        // URL. The player then starts below 5 s and stores 0; the default of -1 tells a stored 0
        // from a missing key.
        progress().edit().putString("M-201_movie_url", d.channelUrl).putLong("M-201_movie_position", LENGTH - 5000).apply();
        PlayerMovieDetailActivity p = playH(d);
        play(1500);
        assertTrue(p.mediaPlayer.getTime() < 5000);
        assertEquals(0, progress().getLong("M-201_movie_position", -1));
    }

    @Test
    public void verticalNearTheEndStartsOver() throws Exception {
        com.example.iptvapp.vertical.MovieDetailActivity d = detailV("El Último Rescate");
        progress().edit().putString("M-201_movie_url", d.channelUrl).putLong("M-201_movie_position", LENGTH - 5000).apply();
        com.example.iptvapp.vertical.PlayerMovieDetailActivity p = playV(d);
        play(1500);
        assertTrue(p.player.getTime() < 5000);
        assertEquals(0, progress().getLong("M-201_movie_position", -1));
    }

    // --- audio and subtitle choice ---

    @Test
    public void horizontalAudioAndSubtitleChoice() throws Exception {
        // This movie is expected to show the audio button, so it is used for the track dialogs.
        PlayerMovieDetailActivity p = playH(detailH("Persecución Nocturna"));
        assertEquals(View.VISIBLE, p.binding.btnAudio.getVisibility());
        p.binding.btnAudio.performClick();
        pickInDialog("Track 2 - English");
        // Track 2 - English gives audio track id 2, while subtitle Track 1 - Español gives spu id
        // 3, so the ids do not follow the label numbers; Off gives -1.
        assertEquals(2, p.mediaPlayer.getAudioTrack());
        assertEquals("Idioma cambiado", ShadowToast.getTextOfLatestToast());

        p.binding.btnSubs.performClick();
        pickInDialog("Track 1 - Español");
        assertEquals(3, p.mediaPlayer.getSpuTrack());
        assertTrue(p.binding.btnSubs.isSelected());
        p.binding.btnSubs.performClick();
        pickInDialog("Subtítulos: Off");
        assertEquals(-1, p.mediaPlayer.getSpuTrack());
    }

    @Test
    public void verticalAudioAndSubtitleChoice() throws Exception {
        com.example.iptvapp.vertical.PlayerMovieDetailActivity p = playV(detailV("Persecución Nocturna"));
        assertEquals(View.VISIBLE, p.binding.btnAudio.getVisibility());
        p.binding.btnAudio.performClick();
        pickInDialog("Track 2 - English");
        assertEquals(2, p.player.getAudioTrack());

        p.binding.btnSubs.performClick();
        pickInDialog("Track 1 - Español");
        assertEquals(3, p.player.getSpuTrack());
        p.binding.btnSubs.performClick();
        pickInDialog("Subtitulos: Off");
        assertEquals(-1, p.player.getSpuTrack());
    }

    // --- volume (left half) and brightness (right half) gestures ---

    @Test
    @Config(shadows = StepVolumeShadow.class)
    public void horizontalVolumeAndBrightnessGestures() throws Exception {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Music volume starts at 5. One upward drag on the left gives 6 and two downward drags
        // give 4, one step per 60 px drag.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        PlayerMovieDetailActivity p = playH(detailH("El Último Rescate"));
        View video = p.binding.videoContainer;
        drag(video, 10, true);
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        drag(video, 10, false);
        drag(video, 10, false);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        drag(video, video.getWidth() - 10, true);
        // The brightness values fit a step of 0.03 per drag from 0.50: 0.50 + 0.03 = 0.53, then
        // 0.53 − 0.06 = 0.47, checked to within 0.001.
        assertEquals(0.53f, p.getWindow().getAttributes().screenBrightness, 0.001f);
        drag(video, video.getWidth() - 10, false);
        drag(video, video.getWidth() - 10, false);
        assertEquals(0.47f, p.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    @Config(shadows = StepVolumeShadow.class)
    public void verticalVolumeAndBrightnessGestures() throws Exception {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        com.example.iptvapp.vertical.PlayerMovieDetailActivity p = playV(detailV("El Último Rescate"));
        View video = p.binding.videoContainer;
        drag(video, 10, true);
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        drag(video, 10, false);
        drag(video, 10, false);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        drag(video, video.getWidth() - 10, true);
        assertEquals(0.53f, p.getWindow().getAttributes().screenBrightness, 0.001f);
        drag(video, video.getWidth() - 10, false);
        drag(video, video.getWidth() - 10, false);
        assertEquals(0.47f, p.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    // --- a stream the server no longer has: one retry, then the error ---

    private Intent missingMovie(Class<?> detail) {
        // Extras the detail screen reads in place of a list row: name, code M-299, group and a
        // stream URL for id 299.
        return new Intent(app, detail).putExtra("channel_name", "Película retirada").putExtra("channel_code", "M-299")
                .putExtra("channel_group", "PELÍCULA • Acción").putExtra("channel_url", base + "movie/demo/demo123/299.mp4");
    }

    @Test
    public void horizontalMissingStreamShowsError() throws Exception {
        StubEnv.saveSession(app, 0, "demo", "demo123");
        MovieDetailActivity d = Robolectric.buildActivity(MovieDetailActivity.class, missingMovie(MovieDetailActivity.class)).setup().get();
        d.binding.btnPlayMovie.performClick();
        PlayerMovieDetailActivity p = (PlayerMovieDetailActivity) StubEnv.startNext(d);
        // Waits up to 15 s to leave room for the retry before the error status appears. The status
        // stays visible, a toast explains and the loader is hidden.
        assertTrue(StubEnv.waitUntil(() -> "Error de reproducción".contentEquals(p.binding.tvPlayerStatus.getText()), 15000));
        assertEquals(View.VISIBLE, p.binding.tvPlayerStatus.getVisibility());
        assertEquals("No se pudo reproducir la película", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, p.binding.loaderOverlay.getVisibility());
    }

    @Test
    public void verticalMissingStreamShowsError() throws Exception {
        StubEnv.saveSession(app, 1, "demo", "demo123");
        com.example.iptvapp.vertical.MovieDetailActivity d = Robolectric.buildActivity(
                com.example.iptvapp.vertical.MovieDetailActivity.class, missingMovie(com.example.iptvapp.vertical.MovieDetailActivity.class)).setup().get();
        d.binding.btnPlayMovie.performClick();
        com.example.iptvapp.vertical.PlayerMovieDetailActivity p = (com.example.iptvapp.vertical.PlayerMovieDetailActivity) StubEnv.startNext(d);
        // The vertical checks match only the start of the texts, so both accented and unaccented
        // wording pass.
        assertTrue(StubEnv.waitUntil(() -> p.binding.tvPlayerStatus.getText().toString().startsWith("Error de reproducci"), 15000));
        assertEquals(View.VISIBLE, p.binding.tvPlayerStatus.getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No se pudo reproducir la pel"));
        assertEquals(View.GONE, p.binding.loaderOverlay.getVisibility());
    }
}
