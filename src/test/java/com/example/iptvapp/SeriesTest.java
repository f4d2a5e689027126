/*
 * Drives both layouts of the series screens through Robolectric against the stub server. A list
 * screen loads the catalogue, a tapped row starts the detail screen, and a tapped episode or
 * button starts the player. The helpers chain in that order: each builds the next activity from
 * the intent the previous one started, then waits in real time for background loads. listH and
 * listV save a session first, so the screen finds an account. Playback time is simulated by
 * advancing the main looper's clock, and what the player stores is checked in the series_progress
 * preferences, under keys prefixed by the series code such as S-301.
 */
package com.example.iptvapp;

import static com.example.iptvapp.VodTestSupport.clickRow;
import static com.example.iptvapp.VodTestSupport.dragSeekBar;
import static com.example.iptvapp.VodTestSupport.launchNext;
import static com.example.iptvapp.VodTestSupport.names;
import static com.example.iptvapp.VodTestSupport.row;
import static com.example.iptvapp.VodTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.example.iptvapp.horizontal.PlayerSeriesDetailActivity;
import com.example.iptvapp.horizontal.SeriesActivity;
import com.example.iptvapp.horizontal.SeriesDetailActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Series of both variants: SeriesActivity, SeriesDetailActivity with get_series_info's
 * seasons and episodes, and the episode player, on the stub server's series 301-303.
 */
@RunWith(RobolectricTestRunner.class)
public class SeriesTest {
    /**
     * Length the tests give every episode: 30 × 60 × 1000 = 1,800,000 ms. Advancing LENGTH + 1000
     * = 1,801,000 ms from near an episode's start passes its end, which is what the next-episode
     * tests rely on to trigger auto-advance.
     */
    private static final long LENGTH = 30L * 60L * 1000L;
    /**
     * Set before each test; the session helpers and progress() read preferences through this
     * application context.
     */
    private Application app;

    @BeforeClass
    public static void server() throws Exception {
        // Runs once for the whole class, so every test shares one stub server and its port; each
        // test still saves its own session through listH or listV.
        StubEnv.start();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Saves a horizontal (variant 0) session before building the activity, so the account is
     * already stored when setup() runs the activity's lifecycle. It then waits up to 10 s of real
     * time for the series list to fill, and the assertion fails the test if the list stays empty.
     */
    private SeriesActivity listH() throws Exception {
        StubEnv.saveSession(app, 0, "demo", "demo123");
        SeriesActivity a = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        assertTrue(StubEnv.waitUntil(() -> a.binding.recyclerChannels.getAdapter().getItemCount() > 0, 10000));
        return a;
    }

    /**
     * Same as listH, but with variant 1 and the vertical package's activity.
     */
    private com.example.iptvapp.vertical.SeriesActivity listV() throws Exception {
        StubEnv.saveSession(app, 1, "demo", "demo123");
        com.example.iptvapp.vertical.SeriesActivity a =
                Robolectric.buildActivity(com.example.iptvapp.vertical.SeriesActivity.class).setup().get();
        assertTrue(StubEnv.waitUntil(() -> a.binding.recyclerChannels.getAdapter().getItemCount() > 0, 10000));
        return a;
    }

    /**
     * Opens the list and taps the named series, then builds the detail activity from the intent
     * that tap started; StubEnv.startNext consumes that intent. It waits until the episodes of
     * get_series_info have arrived.
     */
    private SeriesDetailActivity detailH(String name) throws Exception {
        SeriesActivity list = listH();
        clickRow(list.binding.recyclerChannels, name);
        SeriesDetailActivity d = (SeriesDetailActivity) StubEnv.startNext(list);
        assertTrue(StubEnv.waitUntil(() -> d.episodeAdapter.getItemCount() > 0, 10000));
        return d;
    }

    private com.example.iptvapp.vertical.SeriesDetailActivity detailV(String name) throws Exception {
        com.example.iptvapp.vertical.SeriesActivity list = listV();
        clickRow(list.binding.recyclerChannels, name);
        com.example.iptvapp.vertical.SeriesDetailActivity d = (com.example.iptvapp.vertical.SeriesDetailActivity) StubEnv.startNext(list);
        assertTrue(StubEnv.waitUntil(() -> d.episodeAdapter.getItemCount() > 0, 10000));
        return d;
    }

    @SuppressWarnings("unchecked")
    private ActivityController<PlayerSeriesDetailActivity> playH(SeriesDetailActivity d) throws Exception {
        // The cast narrows the controller that launchNext returns. The wait holds until the player
        // reports isPlaying, so callers can read its media and time straight away.
        ActivityController<PlayerSeriesDetailActivity> c = (ActivityController<PlayerSeriesDetailActivity>) launchNext(d);
        assertTrue(StubEnv.waitUntil(() -> c.get().isPlaying, 10000));
        return c;
    }

    @SuppressWarnings("unchecked")
    private ActivityController<com.example.iptvapp.vertical.PlayerSeriesDetailActivity> playV(
            com.example.iptvapp.vertical.SeriesDetailActivity d) throws Exception {
        ActivityController<com.example.iptvapp.vertical.PlayerSeriesDetailActivity> c =
                (ActivityController<com.example.iptvapp.vertical.PlayerSeriesDetailActivity>) launchNext(d);
        assertTrue(StubEnv.waitUntil(() -> c.get().isPlaying, 10000));
        return c;
    }

    /**
     * Advances the paused main looper's clock by millis and runs every task that falls due,
     * standing in for that much playback on the player's timers.
     */
    private static void play(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Preferences where the player keeps progress; each key is the series code plus a suffix, e.g.
     * S-301_last_position.
     */
    private SharedPreferences progress() {
        return app.getSharedPreferences("series_progress", Context.MODE_PRIVATE);
    }

    private static String episode(String url) {
        // Keeps the part after the last slash, so a/b/3012.mp4 gives 3012.mp4; with no slash,
        // lastIndexOf is -1 and the whole string comes back.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    // --- browse ---

    @Test
    public void horizontalBrowseCategorySearchFavouritesAndOpen() throws Exception {
        SeriesActivity a = listH();
        assertEquals(Arrays.asList("Aventuras de Lupita", "Hospital Central", "La Hacienda"), names(a.binding.recyclerChannels));
        clickRow(a.binding.recyclerCategories, "Drama");
        assertEquals(Arrays.asList("Hospital Central", "La Hacienda"), names(a.binding.recyclerChannels));
        // Resets the category to all before searching, so the search below runs over every series
        // and not just Drama.
        clickRow(a.binding.recyclerCategories, "TODOS");
        // The lowercase query still finds Lupita, so the search ignores case.
        a.binding.etSearch.setText("lupita");
        assertEquals(Arrays.asList("Aventuras de Lupita"), names(a.binding.recyclerChannels));
        // Clearing the search brings Hospital Central back into the list, so row() can find it for
        // the favourite tap.
        a.binding.etSearch.setText("");
        row(a.binding.recyclerChannels, "Hospital Central").findViewById(R.id.btnFavorite).performClick();
        // With exactly one favourite marked, the filter must leave only that series.
        a.binding.btnFavoritesFilter.performClick();
        assertEquals(Arrays.asList("Hospital Central"), names(a.binding.recyclerChannels));

        clickRow(a.binding.recyclerChannels, "Hospital Central");
        // The tap only records an intent; getNextStartedActivity reads it to check the target
        // class and the extras the detail screen receives. S-302 is Hospital Central's code.
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(SeriesDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("S-302", detail.getStringExtra("channel_code"));
        assertEquals("La vida de los médicos de guardia en un hospital público.", detail.getStringExtra("series_plot"));
    }

    @Test
    public void verticalBrowseCategorySearchFavouritesAndOpen() throws Exception {
        // Mirrors the horizontal test step for step on the vertical package's activities,
        // expecting the same names, code and plot.
        com.example.iptvapp.vertical.SeriesActivity a = listV();
        assertEquals(Arrays.asList("Aventuras de Lupita", "Hospital Central", "La Hacienda"), names(a.binding.recyclerChannels));
        clickRow(a.binding.recyclerCategories, "Drama");
        assertEquals(Arrays.asList("Hospital Central", "La Hacienda"), names(a.binding.recyclerChannels));
        clickRow(a.binding.recyclerCategories, "TODOS");
        a.binding.etSearch.setText("lupita");
        assertEquals(Arrays.asList("Aventuras de Lupita"), names(a.binding.recyclerChannels));
        a.binding.etSearch.setText("");
        row(a.binding.recyclerChannels, "Hospital Central").findViewById(R.id.btnFavorite).performClick();
        a.binding.btnFavoritesFilter.performClick();
        assertEquals(Arrays.asList("Hospital Central"), names(a.binding.recyclerChannels));

        clickRow(a.binding.recyclerChannels, "Hospital Central");
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(com.example.iptvapp.vertical.SeriesDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("S-302", detail.getStringExtra("channel_code"));
        assertEquals("La vida de los médicos de guardia en un hospital público.", detail.getStringExtra("series_plot"));
    }

    // --- detail: seasons and episodes of get_series_info ---

    @Test
    public void horizontalDetailSeasonsAndEpisodes() throws Exception {
        // The detail screen opens on the first season, so its episodes show before any spinner
        // selection; rows are compared as the strings rows() builds, such as E1|El parque|.
        SeriesDetailActivity d = detailH("Aventuras de Lupita");
        assertEquals("Aventuras de Lupita", d.binding.tvSeriesTitle.getText().toString());
        assertEquals(2, d.binding.spinnerSeasons.getAdapter().getCount());
        assertEquals("Temporada 2", d.binding.spinnerSeasons.getAdapter().getItem(1));
        assertEquals(Arrays.asList("E1|El parque|", "E2|El mercado|"), rows(d.binding.recyclerEpisodes));
        // setSelection only queues the spinner's selection callback; idling the main looper runs
        // it, so the episode list and status then show season 2.
        d.binding.spinnerSeasons.setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("E1|La feria|", "E2|Día de lluvia|"), rows(d.binding.recyclerEpisodes));
        // The status joins the season label with its episode count, here 2.
        assertEquals("Temporada 2 | Capítulos: 2", d.binding.tvEpisodesStatus.getText().toString());
    }

    @Test
    public void verticalDetailSeasonsAndEpisodes() throws Exception {
        com.example.iptvapp.vertical.SeriesDetailActivity d = detailV("Aventuras de Lupita");
        assertEquals("Aventuras de Lupita", d.binding.tvSeriesTitle.getText().toString());
        assertEquals(2, d.binding.spinnerSeasons.getAdapter().getCount());
        assertEquals("Temporada 2", d.binding.spinnerSeasons.getAdapter().getItem(1));
        assertEquals(Arrays.asList("E1|El parque|", "E2|El mercado|"), rows(d.binding.recyclerEpisodes));
        d.binding.spinnerSeasons.setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("E1|La feria|", "E2|Día de lluvia|"), rows(d.binding.recyclerEpisodes));
        // The vertical layout writes Capitulos without the accent that the horizontal test
        // expects.
        assertEquals("Temporada 2 | Capitulos: 2", d.binding.tvEpisodesStatus.getText().toString());
    }

    // --- play an episode, progress saved to series_progress ---

    @Test
    public void horizontalPlayEpisodeSavesProgress() throws Exception {
        // La Hacienda is series S-301 on the stub server, which is why the progress keys below
        // carry that code.
        SeriesDetailActivity d = detailH("La Hacienda");
        clickRow(d.binding.recyclerEpisodes, "El testamento");
        ActivityController<PlayerSeriesDetailActivity> c = playH(d);
        PlayerSeriesDetailActivity p = c.get();
        assertEquals("3012.mp4", episode(p.episodeUrl));
        assertEquals("El testamento", p.binding.tvEpisodeTitle.getText().toString());
        // 20 s of simulated playback; the player's own time at that moment is the position the
        // preferences must then hold.
        play(20000);
        long at = p.mediaPlayer.getTime();
        // Back is pressed and the lifecycle is then run through destroy, so whichever of those
        // steps writes the progress has run before the preferences are read.
        p.binding.btnBack.performClick();
        c.pause().stop().destroy();
        // The longs widen to the double overload, so the saved position may differ from the time
        // read above by up to 1000 ms.
        assertEquals(at, progress().getLong("S-301_last_position", 0), 1000);
        assertEquals("El testamento", progress().getString("S-301_last_episode_title", ""));
        assertEquals("3012.mp4", episode(progress().getString("S-301_last_episode_url", "")));
        assertEquals("La Hacienda", progress().getString("S-301_series_name", ""));
        // The horizontal variant joins the group with a bullet; the vertical test below expects a
        // hyphen.
        assertEquals("SERIE • Drama", progress().getString("S-301_series_group", ""));
    }

    @Test
    public void verticalPlayEpisodeSavesProgress() throws Exception {
        com.example.iptvapp.vertical.SeriesDetailActivity d = detailV("La Hacienda");
        clickRow(d.binding.recyclerEpisodes, "El testamento");
        ActivityController<com.example.iptvapp.vertical.PlayerSeriesDetailActivity> c = playV(d);
        com.example.iptvapp.vertical.PlayerSeriesDetailActivity p = c.get();
        assertEquals("3012.mp4", episode(p.episodeUrl));
        assertEquals("El testamento", p.binding.tvEpisodeTitle.getText().toString());
        play(20000);
        long at = p.mediaPlayer.getTime();
        p.binding.btnBack.performClick();
        c.pause().stop().destroy();
        assertEquals(at, progress().getLong("S-301_last_position", 0), 1000);
        assertEquals("El testamento", progress().getString("S-301_last_episode_title", ""));
        assertEquals("3012.mp4", episode(progress().getString("S-301_last_episode_url", "")));
        assertEquals("La Hacienda", progress().getString("S-301_series_name", ""));
        assertEquals("SERIE - Drama", progress().getString("S-301_series_group", ""));
    }

    @Test
    public void verticalSeekBackKeepsTheEpisodeAndLeavingKeepsItsPosition() throws Exception {
        com.example.iptvapp.vertical.SeriesDetailActivity d = detailV("La Hacienda");
        clickRow(d.binding.recyclerEpisodes, "El testamento");
        ActivityController<com.example.iptvapp.vertical.PlayerSeriesDetailActivity> c = playV(d);
        com.example.iptvapp.vertical.PlayerSeriesDetailActivity p = c.get();
        // Twenty minutes in, the seek bar is dragged back to the 5-minute mark, and 12 more
        // minutes bring playback to about 17 minutes. That is under LENGTH's 30, so the same
        // episode must still be playing.
        play(20 * 60_000L);
        dragSeekBar(p.binding.seekBar, 5 * 60_000);
        play(12 * 60_000L);
        assertEquals("El testamento", p.binding.tvEpisodeTitle.getText().toString());
        long at = p.mediaPlayer.getTime();
        // Ten simulated minutes pass between stop and destroy, yet the saved position must still
        // match the time read before stop.
        c.pause().stop();
        play(10 * 60_000L);
        c.destroy();
        assertEquals(at, progress().getLong("S-301_last_position", 0), 1000);
    }

    // --- next episode, auto-advance at the end, end of the series ---

    @Test
    public void horizontalNextEpisodeAndAutoAdvance() throws Exception {
        // Starting from Tormenta, the next button must move to El regreso (3021.mp4), and the
        // stored last-episode title must follow at once, before any playback time passes.
        SeriesDetailActivity d = detailH("La Hacienda");
        clickRow(d.binding.recyclerEpisodes, "Tormenta");
        PlayerSeriesDetailActivity p = playH(d).get();
        p.binding.btnNextEpisode.performClick();
        // Waits again so the new media has loaded before its URI is read.
        assertTrue(StubEnv.waitUntil(() -> p.isPlaying, 10000));
        assertEquals("3021.mp4", episode(p.mediaPlayer.getMedia().getUri().toString()));
        assertEquals("El regreso", p.binding.tvEpisodeTitle.getText().toString());
        assertEquals("El regreso", progress().getString("S-301_last_episode_title", ""));

        // Running past the end of El regreso must start La venta with no user action.
        play(LENGTH + 1000);
        assertTrue(StubEnv.waitUntil(() -> p.isPlaying, 10000));
        assertEquals("La venta", p.binding.tvEpisodeTitle.getText().toString());
        assertEquals("3022.mp4", episode(p.mediaPlayer.getMedia().getUri().toString()));

        // After La venta the test expects no further episode, so the status must report the end of
        // the series instead of another load.
        play(LENGTH + 1000);
        assertEquals("Serie finalizada", p.binding.tvPlayerStatus.getText().toString());
    }

    @Test
    public void verticalNextEpisodeAndAutoAdvance() throws Exception {
        // Same sequence on the vertical player, expecting the same episodes and the same
        // end-of-series text.
        com.example.iptvapp.vertical.SeriesDetailActivity d = detailV("La Hacienda");
        clickRow(d.binding.recyclerEpisodes, "Tormenta");
        com.example.iptvapp.vertical.PlayerSeriesDetailActivity p = playV(d).get();
        p.binding.btnNextEpisode.performClick();
        assertTrue(StubEnv.waitUntil(() -> p.isPlaying, 10000));
        assertEquals("3021.mp4", episode(p.mediaPlayer.getMedia().getUri().toString()));
        assertEquals("El regreso", p.binding.tvEpisodeTitle.getText().toString());
        assertEquals("El regreso", progress().getString("S-301_last_episode_title", ""));

        play(LENGTH + 1000);
        assertTrue(StubEnv.waitUntil(() -> p.isPlaying, 10000));
        assertEquals("La venta", p.binding.tvEpisodeTitle.getText().toString());
        assertEquals("3022.mp4", episode(p.mediaPlayer.getMedia().getUri().toString()));

        play(LENGTH + 1000);
        assertEquals("Serie finalizada", p.binding.tvPlayerStatus.getText().toString());
    }

    // --- play last: the last episode played, from where it was left ---

    @Test
    public void horizontalPlayLastResumesLastEpisode() throws Exception {
        SeriesDetailActivity d = detailH("La Hacienda");
        clickRow(d.binding.recyclerEpisodes, "El testamento");
        // A first playback stores the position and the episode, closed the same way as in the
        // progress test.
        ActivityController<PlayerSeriesDetailActivity> first = playH(d);
        play(20000);
        long at = first.get().mediaPlayer.getTime();
        first.get().binding.btnBack.performClick();
        first.pause().stop().destroy();

        // btnPlayLast on the still-open detail screen starts the player again; playH builds it
        // from that new intent.
        d.binding.btnPlayLast.performClick();
        PlayerSeriesDetailActivity p = playH(d).get();
        assertEquals("3012.mp4", episode(p.episodeUrl));
        assertEquals("El testamento", p.binding.tvEpisodeTitle.getText().toString());
        // After 1.5 s the time must be at or past the stored one. With a stored position near 20
        // s, that holds only if playback resumed there and not from zero.
        play(1500);
        assertTrue(p.mediaPlayer.getTime() >= at);
    }

    @Test
    public void verticalPlayLastResumesLastEpisode() throws Exception {
        // Vertical counterpart with the same expectations.
        com.example.iptvapp.vertical.SeriesDetailActivity d = detailV("La Hacienda");
        clickRow(d.binding.recyclerEpisodes, "El testamento");
        ActivityController<com.example.iptvapp.vertical.PlayerSeriesDetailActivity> first = playV(d);
        play(20000);
        long at = first.get().mediaPlayer.getTime();
        first.get().binding.btnBack.performClick();
        first.pause().stop().destroy();

        d.binding.btnPlayLast.performClick();
        com.example.iptvapp.vertical.PlayerSeriesDetailActivity p = playV(d).get();
        assertEquals("3012.mp4", episode(p.episodeUrl));
        assertEquals("El testamento", p.binding.tvEpisodeTitle.getText().toString());
        play(1500);
        assertTrue(p.mediaPlayer.getTime() >= at);
    }
}
