/*
 * Drives whole user flows under Robolectric against the stub server: a list opens a detail screen,
 * that starts a player, the player plays for a set time on the idled main looper, and leaving it
 * is expected to record progress. A home screen then opens the continue-watching screen, whose
 * rows and resume positions are checked. Each step takes the next activity from the started-intent
 * queue, so screens must be started in order and each intent consumed once. Session variant 0 goes
 * with the horizontal screens and variant 1 with the vertical ones.
 */
package com.example.iptvapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/** Continue watching (movies and series in progress, newest first) and resuming the last live channel. */
@RunWith(RobolectricTestRunner.class)
public class ContinueWatchingTest {
    /**
     * The Robolectric application, used for sessions, intents and the files directory.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        // The stub server must be running before any screen loads content; each test then saves
        // its own session.
        StubEnv.start();
        context = RuntimeEnvironment.getApplication();
    }

    /** Starts the activity the app asked for last, keeping its controller for the rest of its life. */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from the queue, so a started activity can be
        // taken only once and a later call sees the one after it.
        Intent intent = shadowOf(from.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The controller is returned rather than only the activity so callers can later pause,
        // stop and destroy it.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Lets the player play for the given time, then leaves it as the user would. */
    private static void watch(ActivityController<?> player, BooleanSupplier playing, long seconds) throws Exception {
        // Waits up to 10 seconds for playback to begin, so the idle below counts only time spent
        // playing.
        assertTrue(StubEnv.waitUntil(playing, 10000));
        // Advances the main looper's clock by that many seconds, running any delayed main-thread
        // tasks due in that span; the resume checks later measure this span.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        // The steps follow the order Android uses when a user leaves a screen, so whatever the
        // player does on leaving runs.
        player.pause().stop().destroy();
    }

    private static <T extends Activity> T openFromList(Class<T> listClass, String rowText) throws Exception {
        // Built with no extras, as when the list is opened from the menu.
        T list = Robolectric.buildActivity(listClass).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerChannels);
        // Rows arrive asynchronously from the stub server, so this polls for up to 15 seconds.
        assertTrue(StubEnv.waitUntil(() -> ScreenRows.row(rows, rowText) != null, 15000));
        // Passes 0 where the favourite tests pass a button id, so the row itself is clicked.
        ScreenRows.click(rows, rowText, 0);
        return list;
    }

    /**
     * An episode player started with the extras the series detail screens send. (The detail screens
     * fill their episode lists from Retrofit callbacks, which under Robolectric run off the main
     * thread and may be refused by the view system, so the tests start the player directly.)
     */
    private <T extends Activity> ActivityController<T> playEpisode(Class<T> player, String series, String id,
            String title, String file) {
        // The stream URL follows the stub server's series path for the session's account, with the
        // file name as its last segment.
        String url = StubServer.baseUrl() + "series/demo/demo123/" + file;
        // The episode lists form a one-item playlist holding this episode at index 0, and
        // series_code is built from the id, giving "S-301" for "301".
        Intent play = new Intent(context, player)
                .putExtra("series_name", series).putExtra("series_code", "S-" + id)
                .putExtra("series_group", "Drama").putExtra("series_id", id)
                .putExtra("episode_title", title).putExtra("episode_url", url)
                .putStringArrayListExtra("episode_titles", new ArrayList<>(Arrays.asList(title)))
                .putStringArrayListExtra("episode_urls", new ArrayList<>(Arrays.asList(url)))
                .putExtra("episode_index", 0).putExtra("series_cover", "");
        return Robolectric.buildActivity(player, play).setup();
    }

    private void watchHorizontalMovie(String title, long seconds) throws Exception {
        com.example.iptvapp.horizontal.MoviesActivity list =
                openFromList(com.example.iptvapp.horizontal.MoviesActivity.class, title);
        com.example.iptvapp.horizontal.MovieDetailActivity detail =
                next(list, com.example.iptvapp.horizontal.MovieDetailActivity.class).get();
        detail.binding.btnPlayMovie.performClick();
        ActivityController<com.example.iptvapp.horizontal.PlayerMovieDetailActivity> player =
                next(detail, com.example.iptvapp.horizontal.PlayerMovieDetailActivity.class);
        // The check tolerates a null mediaPlayer while the player is still being created.
        watch(player, () -> player.get().mediaPlayer != null && player.get().mediaPlayer.isPlaying(), seconds);
    }

    @Test
    public void horizontalListsProgressNewestFirstAndResumes() throws Exception {
        // Horizontal session for the screens below.
        StubEnv.saveSession(context, 0, "demo", "demo123");
        // Watched first for 90 seconds, so it must end up listed second.
        watchHorizontalMovie("Vecinos en Apuros", 90);
        // Watched last among the movies, for 150 seconds, so it is the newest and must be listed
        // first.
        watchHorizontalMovie("Persecución Nocturna", 150);

        ActivityController<com.example.iptvapp.horizontal.PlayerSeriesDetailActivity> episode = playEpisode(
                com.example.iptvapp.horizontal.PlayerSeriesDetailActivity.class, "La Hacienda", "301", "El testamento", "3012.mp4");
        // 200 seconds of play, later shown as "Visto hasta 3m": 200 / 60 = 3.33, shown as whole
        // minutes 3.
        watch(episode, () -> episode.get().mediaPlayer != null && episode.get().mediaPlayer.isPlaying(), 200);

        com.example.iptvapp.horizontal.MainActivity home =
                Robolectric.buildActivity(com.example.iptvapp.horizontal.MainActivity.class).setup().get();
        // Drops intents left from the flows above so the wait below can only see the card's start.
        shadowOf(home.getApplication()).clearNextStartedActivities();
        home.binding.cardContinueWatching.performClick();
        // peekNextStartedActivity does not consume the intent, so next() can still take it
        // afterwards.
        assertTrue(StubEnv.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null, 5000));
        com.example.iptvapp.horizontal.ContinueWatchingActivity cw =
                next(home, com.example.iptvapp.horizontal.ContinueWatchingActivity.class).get();
        // Newest first: the 150-second movie watched later precedes the 90-second one.
        assertEquals(Arrays.asList("Persecución Nocturna", "Vecinos en Apuros"), ScreenRows.names(cw.binding.recyclerMovies, R.id.titleView));
        assertEquals(Arrays.asList("La Hacienda"), ScreenRows.names(cw.binding.recyclerSeries, R.id.titleView));
        // The series row also names the episode watched.
        assertTrue(ScreenRows.row(cw.binding.recyclerSeries, "El testamento") != null);
        // 200 seconds of play shown as 3 whole minutes.
        assertTrue(ScreenRows.row(cw.binding.recyclerSeries, "Visto hasta 3m") != null);

        // The movie watched for 90 seconds should open its player at the saved point.
        ScreenRows.click(cw.binding.recyclerMovies, "Vecinos en Apuros", 0);
        ActivityController<com.example.iptvapp.horizontal.PlayerMovieDetailActivity> resumed =
                next(cw, com.example.iptvapp.horizontal.PlayerMovieDetailActivity.class);
        assertTrue(StubEnv.waitUntil(() -> resumed.get().mediaPlayer != null && resumed.get().mediaPlayer.isPlaying(), 10000));
        // Two more seconds of play before reading the position.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        long time = resumed.get().mediaPlayer.getTime();
        // getTime is in milliseconds: 90 s saved plus about 2 s played gives about 92000, checked
        // within 90000 to 95000 to allow slack.
        assertTrue("resumed at " + time, time >= 90000 && time < 95000);

        ScreenRows.click(cw.binding.recyclerSeries, "La Hacienda", 0);
        ActivityController<com.example.iptvapp.horizontal.PlayerSeriesDetailActivity> resumedEpisode =
                next(cw, com.example.iptvapp.horizontal.PlayerSeriesDetailActivity.class);
        assertTrue(StubEnv.waitUntil(() -> resumedEpisode.get().mediaPlayer != null && resumedEpisode.get().mediaPlayer.isPlaying(), 10000));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        long episodeTime = resumedEpisode.get().mediaPlayer.getTime();
        // Same rule for the episode: 200 s saved plus about 2 s, within 200000 to 205000.
        assertTrue("resumed at " + episodeTime, episodeTime >= 200000 && episodeTime < 205000);
    }

    private void watchVerticalMovie(String title, long seconds) throws Exception {
        com.example.iptvapp.vertical.MoviesActivity list =
                openFromList(com.example.iptvapp.vertical.MoviesActivity.class, title);
        com.example.iptvapp.vertical.MovieDetailActivity detail =
                next(list, com.example.iptvapp.vertical.MovieDetailActivity.class).get();
        detail.binding.btnPlayMovie.performClick();
        ActivityController<com.example.iptvapp.vertical.PlayerMovieDetailActivity> player =
                next(detail, com.example.iptvapp.vertical.PlayerMovieDetailActivity.class);
        // The vertical movie player exposes its playback through player rather than mediaPlayer.
        watch(player, () -> player.get().player != null && player.get().player.isPlaying(), seconds);
    }

    /** Phone variant: same lists plus the search box; a series opens in its player at the saved point. */
    @Test
    public void verticalListsProgressSearchesAndResumes() throws Exception {
        // Phone session for the screens below.
        StubEnv.saveSession(context, 1, "demo", "demo123");
        // Order of play: movie for 70 s, episode for 130 s, then a second movie for 50 s, which
        // makes the second movie the newest.
        watchVerticalMovie("La Boda de Mi Primo", 70);
        ActivityController<com.example.iptvapp.vertical.PlayerSeriesDetailActivity> episode = playEpisode(
                com.example.iptvapp.vertical.PlayerSeriesDetailActivity.class, "Hospital Central", "302", "Primera guardia", "3111.mkv");
        watch(episode, () -> episode.get().mediaPlayer != null && episode.get().mediaPlayer.isPlaying(), 130);
        watchVerticalMovie("El Último Rescate", 50);

        com.example.iptvapp.vertical.ContinueWatchingActivity cw =
                Robolectric.buildActivity(com.example.iptvapp.vertical.ContinueWatchingActivity.class).setup().get();
        // Two movies plus one series give a pending count of 3.
        assertEquals("3", cw.binding.tvPendingCount.getText().toString());
        // The movie watched last is listed first even though it played the shortest time.
        assertEquals(Arrays.asList("El Último Rescate", "La Boda de Mi Primo"), ScreenRows.names(cw.binding.recyclerMovies, R.id.tvTitle));
        assertEquals(Arrays.asList("Hospital Central"), ScreenRows.names(cw.binding.recyclerSeries, R.id.tvTitle));

        // Lower-case "hospital" must still find "Hospital Central", while no movie title matches.
        cw.binding.etSearchPending.setText("hospital");
        // Lets main-thread work posted by the text change run before the lists are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, cw.binding.recyclerMovies.getAdapter().getItemCount());
        // With no matching movie, the empty label for movies must be visible.
        assertEquals(android.view.View.VISIBLE, cw.binding.tvMoviesEmpty.getVisibility());
        assertEquals(Arrays.asList("Hospital Central"), ScreenRows.names(cw.binding.recyclerSeries, R.id.tvTitle));

        // Opening the series from the filtered list should resume its player.
        ScreenRows.click(cw.binding.recyclerSeries, "Hospital Central", 0);
        ActivityController<com.example.iptvapp.vertical.PlayerSeriesDetailActivity> resumed =
                next(cw, com.example.iptvapp.vertical.PlayerSeriesDetailActivity.class);
        assertTrue(StubEnv.waitUntil(() -> resumed.get().mediaPlayer != null && resumed.get().mediaPlayer.isPlaying(), 10000));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        long time = resumed.get().mediaPlayer.getTime();
        // 130 s saved plus about 2 s played, so the position must fall between 130000 and 135000
        // ms.
        assertTrue("resumed at " + time, time >= 130000 && time < 135000);
    }

    /**
     * Checks that an intent starts the given player class with the channel's name and a URL ending
     * in its stream path.
     */
    private static void assertPlayerFor(Intent intent, Class<?> player, String name, String streamPath) {
        assertNotNull(intent);
        assertEquals(player.getName(), intent.getComponent().getClassName());
        assertEquals(name, intent.getStringExtra("channel_name"));
        assertTrue(intent.getStringExtra("channel_url").endsWith(streamPath));
    }

    /** The last live channel played (session and files/last_playback.json) is offered again by the home screen's preview. */
    @Test
    public void lastLiveChannelResumedFromHome() throws Exception {
        // Horizontal session first.
        StubEnv.saveSession(context, 0, "demo", "demo123");
        com.example.iptvapp.horizontal.TvChannelsActivity hList =
                openFromList(com.example.iptvapp.horizontal.TvChannelsActivity.class, "Deportes Uno");
        ActivityController<com.example.iptvapp.horizontal.PlayerActivity> hPlayer =
                next(hList, com.example.iptvapp.horizontal.PlayerActivity.class);
        // Five seconds of live play, then leaving the player.
        watch(hPlayer, () -> hPlayer.get().mediaPlayer != null && hPlayer.get().mediaPlayer.isPlaying(), 5);
        // Leaving the live player must have written last_playback.json in the app's files
        // directory.
        assertTrue(new java.io.File(context.getFilesDir(), "last_playback.json").exists());
        com.example.iptvapp.horizontal.MainActivity hMain =
                Robolectric.buildActivity(com.example.iptvapp.horizontal.MainActivity.class).setup().get();
        // The preview title is filled asynchronously, so it is polled for up to 15 seconds.
        assertTrue(StubEnv.waitUntil(() -> hMain.binding.tvPreviewTitle.getText().toString().equals("Deportes Uno"), 15000));
        // Clears earlier intents so the wait below sees only the preview's start.
        shadowOf(hMain.getApplication()).clearNextStartedActivities();
        // Tapping the preview must start the live player for the saved channel.
        hMain.binding.previewContainer.performClick();
        assertTrue(StubEnv.waitUntil(() -> shadowOf(hMain).peekNextStartedActivity() != null, 5000));
        assertPlayerFor(shadowOf(hMain).getNextStartedActivity(), com.example.iptvapp.horizontal.PlayerActivity.class,
                "Deportes Uno", "/103.ts");

        // Switches to the phone session, keeping files and stub server state from above.
        StubEnv.saveSession(context, 1, "demo", "demo123");
        com.example.iptvapp.vertical.TvChannelsActivity vList =
                openFromList(com.example.iptvapp.vertical.TvChannelsActivity.class, "Fútbol Total");
        // After the row is picked, the full player is started from the mini player container.
        vList.binding.miniPlayerContainer.performClick();
        assertTrue(StubEnv.waitUntil(() -> shadowOf(vList).peekNextStartedActivity() != null, 5000));
        ActivityController<com.example.iptvapp.vertical.PlayerActivity> vPlayer =
                next(vList, com.example.iptvapp.vertical.PlayerActivity.class);
        // Leaving this player must replace the saved last channel.
        watch(vPlayer, () -> vPlayer.get().mediaPlayer != null && vPlayer.get().mediaPlayer.isPlaying(), 5);
        com.example.iptvapp.vertical.MainActivity vMain =
                Robolectric.buildActivity(com.example.iptvapp.vertical.MainActivity.class).setup().get();
        // The phone home must now show the channel played last, not the one from the horizontal
        // flow.
        assertTrue(StubEnv.waitUntil(() -> vMain.binding.tvPreviewTitle.getText().toString().equals("Fútbol Total"), 15000));
        shadowOf(vMain.getApplication()).clearNextStartedActivities();
        vMain.binding.previewContainer.performClick();
        assertTrue(StubEnv.waitUntil(() -> shadowOf(vMain).peekNextStartedActivity() != null, 5000));
        assertPlayerFor(shadowOf(vMain).getNextStartedActivity(), com.example.iptvapp.vertical.PlayerActivity.class,
                "Fútbol Total", "/104.ts");
    }
}
