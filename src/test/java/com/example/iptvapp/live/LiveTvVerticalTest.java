/*
 * Drives the vertical live-TV screens under Robolectric against a stubbed environment. Each test
 * starts with a saved demo session, an emptied static channel cache and the Retrofit Android
 * platform swapped in, which tearDown puts back. List tests open TvChannelsActivity, wait for the
 * status to report six results, click rows or controls, and poll until the mini player shows the
 * channel as playing. Player tests load the list first so the channel cache is filled, then launch
 * PlayerActivity with the extras a list would send and poll its views and media player. Stream
 * traffic is checked through request counts per stream path.
 */
package com.example.iptvapp.live;

import static com.example.iptvapp.live.LiveSupport.enterPin;
import static com.example.iptvapp.live.LiveSupport.latestDialog;
import static com.example.iptvapp.live.LiveSupport.playerIntent;
import static com.example.iptvapp.live.LiveSupport.requestsFor;
import static com.example.iptvapp.live.LiveSupport.row;
import static com.example.iptvapp.live.LiveSupport.runClockUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.iptvapp.R;
import com.example.iptvapp.StubEnv;
import com.example.iptvapp.horizontal.utils.SessionStore;
import com.example.iptvapp.vertical.DynamicLiveCategoryActivity;
import com.example.iptvapp.vertical.LoginActivity;
import com.example.iptvapp.vertical.PlayerActivity;
import com.example.iptvapp.vertical.TvChannelsActivity;
import com.example.iptvapp.vertical.utils.ContentCache;

import app.sidepanel.SidePanelView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.videolan.libvlc.MediaPlayer;

/** Live TV, vertical variant: TvChannelsActivity with its mini player, and PlayerActivity (Kotlin). */
@RunWith(RobolectricTestRunner.class)
public class LiveTvVerticalTest {
    private Context context;
    /**
     * Holds whatever useRetrofitAndroidPlatform returned, kept opaque, only so tearDown can hand
     * it back.
     */
    private Object retrofitPlatform;

    @Before
    public void setUp() throws Exception {
        StubEnv.start();
        context = RuntimeEnvironment.getApplication();
        // The session is saved for user 1 with the demo credentials, which reappear in the stream
        // paths checked below as /live/demo/demo123/<id>.ts.
        StubEnv.saveSession(context, 1, "demo", "demo123");
        // Clearing the static cache makes each test load channels anew;
        // anExpiredAccountEndsPlayback depends on no list being cached.
        ContentCache.cache = null;
        // The returned value is restored in tearDown so the swap does not outlive this test.
        retrofitPlatform = StubEnv.useRetrofitAndroidPlatform();
    }

    @After
    public void tearDown() throws Exception {
        StubEnv.restoreRetrofitPlatform(retrofitPlatform);
    }

    // ---------------------------------------------------------------- list and mini player

    private TvChannelsActivity openList() throws InterruptedException {
        TvChannelsActivity list = Robolectric.buildActivity(TvChannelsActivity.class).setup().get();
        assertTrue(StubEnv.waitUntil(() -> status(list).equals("Resultados: 6"), 10000));
        return list;
    }

    private static int loaded(TvChannelsActivity list) {
        // Counts the channels the activity has loaded, not the rows left after a filter.
        return list.channels.size();
    }

    private static String status(TvChannelsActivity list) {
        // The status reads "Resultados: N", where N is the number of rows currently shown after
        // filtering.
        return list.binding.tvStatus.getText().toString();
    }

    private static boolean miniPlaying(TvChannelsActivity list, String name) throws InterruptedException {
        // All four conditions must hold at the same moment, and runClockUntil keeps advancing the
        // clock for up to 10 seconds until they do.
        return runClockUntil(() -> list.binding.tvMiniPlayerTitle.getText().toString().equals(name)
                && list.binding.tvMiniPlayerStatus.getText().toString().equals("Reproduciendo")
                && list.mediaPlayer != null && list.mediaPlayer.isPlaying(), 10000);
    }

    @Test
    public void clickingAChannelPlaysItInTheMiniPlayer() throws Exception {
        TvChannelsActivity list = openList();
        // Rows, latest first: 106 Mundo Infantil, 105 Caricaturas TV, ...
        row(list.binding.recyclerChannels, 1).performClick();
        // Index 1 is the second row, Caricaturas TV, whose stream id is 105.
        assertTrue(miniPlaying(list, "Caricaturas TV"));
        // The click also records the channel in the session manager as the last one watched.
        assertEquals("Caricaturas TV", list.sessionManager.getLastChannelName());
        assertEquals(LiveSupport.liveUrl("105"), list.mediaPlayer.getMedia().getUri().toString());
    }

    @Test
    public void miniPlayerOpensTheFullScreenPlayer() throws Exception {
        TvChannelsActivity list = openList();
        row(list.binding.recyclerChannels, 1).performClick();
        assertTrue(miniPlaying(list, "Caricaturas TV"));

        // The intent carries the channel code, which for stream 105 is "L-105".
        list.binding.miniPlayerContainer.performClick();
        assertTrue(runClockUntil(() -> shadowOf(list.getApplication()).peekNextStartedActivity() != null, 5000));
        Intent sent = shadowOf(list.getApplication()).peekNextStartedActivity();
        assertEquals("L-105", sent.getStringExtra("channel_code"));
        // By the time the full screen player has been started, the list's mini player field is
        // already null.
        assertNull(list.mediaPlayer);

        // The intent just peeked is turned into a running PlayerActivity, which must play the same
        // channel.
        PlayerActivity player = (PlayerActivity) StubEnv.startNext(list);
        assertTrue(vPlaying(player, "Caricaturas TV"));
    }

    @Test
    public void categoriesShowLatestAllOrOneGroup() throws Exception {
        TvChannelsActivity list = openList();
        // Rows: ULTIMOS AGREGADOS, TODOS, then Deportes, Infantil, Noticias.
        row(list.binding.recyclerCategories, 2).performClick();
        assertEquals("Resultados: 2", status(list));
        assertEquals("TV EN VIVO - Deportes", list.binding.tvScreenTitle.getText().toString());

        row(list.binding.recyclerCategories, 1).performClick();
        assertEquals("Resultados: 6", status(list));
        assertEquals("TV EN VIVO - TODOS", list.binding.tvScreenTitle.getText().toString());
    }

    @Test
    public void searchMatchesNameGroupOrCode() throws Exception {
        TvChannelsActivity list = openList();
        // Each assertion follows setText directly, so filtering happens on the text change itself;
        // lowercase "deportes" still matches the group Deportes, and "L-105" matches a channel
        // code.
        list.binding.etSearch.setText("fútbol");
        assertEquals("Resultados: 1", status(list));
        list.binding.etSearch.setText("deportes");
        assertEquals("Resultados: 2", status(list));
        list.binding.etSearch.setText("L-105");
        assertEquals("Resultados: 1", status(list));
    }

    @Test
    public void favouritesFilterKeepsTheStarredChannels() throws Exception {
        TvChannelsActivity list = openList();
        // Row 0 is Mundo Infantil; tapping its star marks it as a favourite.
        row(list.binding.recyclerChannels, 0).findViewById(R.id.btnFavorite).performClick();
        list.binding.btnFavoritesFilter.performClick();
        assertEquals("Resultados: 1", status(list));
        assertEquals("TODOS", list.binding.btnFavoritesFilter.getText().toString());

        list.binding.btnFavoritesFilter.performClick();
        assertEquals("Resultados: 6", status(list));
    }

    @Test
    public void lockedChannelInTheListNeedsThePin() throws Exception {
        TvChannelsActivity list = openList();
        // The PIN and the block are set on the activity's own manager after the list has loaded;
        // L-105 is the channel in row 1.
        list.parentalControlManager.setParentalPin("1234");
        list.parentalControlManager.blockChannel("L-105");

        row(list.binding.recyclerChannels, 1).performClick();
        enterPin((AlertDialog) latestDialog(), "0000");
        // A wrong PIN gives only a toast; the second click opens a new prompt, and latestDialog
        // picks the newest one.
        assertEquals("PIN incorrecto", ShadowToast.getTextOfLatestToast());

        row(list.binding.recyclerChannels, 1).performClick();
        enterPin((AlertDialog) latestDialog(), "1234");
        assertTrue(miniPlaying(list, "Caricaturas TV"));
    }

    @Test
    public void bothListsPlayAgainAfterThePauseAndCanStillBeLeft() throws Exception {
        // The controller is kept, not just the activity, so the lifecycle can be driven step by
        // step in pauseResumeAndLeave.
        ActivityController<TvChannelsActivity> tv = Robolectric.buildActivity(TvChannelsActivity.class).setup();
        assertTrue(StubEnv.waitUntil(() -> status(tv.get()).equals("Resultados: 6"), 10000));
        // The player is passed as a supplier and read afresh on each poll, because the activity's
        // media player field can be null or a different object after the pause.
        pauseResumeAndLeave(tv, () -> tv.get().mediaPlayer, tv.get().binding.recyclerChannels, tv.get().binding.navProfile);

        // DynamicLiveCategoryActivity takes its group from the "category_name" extra; Deportes
        // holds two channels.
        ActivityController<DynamicLiveCategoryActivity> sports = Robolectric.buildActivity(DynamicLiveCategoryActivity.class,
                new Intent(context, DynamicLiveCategoryActivity.class).putExtra("category_name", "Deportes")).setup();
        assertTrue(StubEnv.waitUntil(() -> sports.get().binding.tvStatus.getText().toString().equals("Resultados: 2"), 10000));
        pauseResumeAndLeave(sports, () -> sports.get().mediaPlayer, sports.get().binding.recyclerChannels, sports.get().binding.navProfile);
    }

    private static void pauseResumeAndLeave(ActivityController<?> screen, Supplier<MediaPlayer> player, RecyclerView rows, View nav)
            throws InterruptedException {
        row(rows, 0).performClick();
        assertTrue(runClockUntil(() -> player.get() != null && player.get().isPlaying(), 10000));
        // onStop comes a moment after onPause, when the release begun at the pause has finished
        screen.pause();
        Thread.sleep(300);
        // Stop, restart, start and resume follow the pause as they do when a screen returns from
        // the background; playback must then resume without another click.
        screen.stop().restart().start().resume();
        assertTrue(runClockUntil(() -> player.get() != null && player.get().isPlaying(), 10000));
        nav.performClick();
        // The navigation button must still start another screen. getNextStartedActivity also
        // removes that intent, so the second screen's check does not see the first screen's.
        assertTrue(runClockUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null, 5000));
    }

    // ---------------------------------------------------------------- full screen player

    /**
     * Opens the player with the extras the list sends, after the list screen has loaded the
     * channels (so the player finds them in the app's cache, as it does when opened from there).
     */
    private PlayerActivity play(String streamId, String name, String group) throws InterruptedException {
        ActivityController<TvChannelsActivity> list = Robolectric.buildActivity(TvChannelsActivity.class).setup();
        // Waits on the loaded count instead of the status text, because the player only needs the
        // channels in the cache.
        assertTrue(StubEnv.waitUntil(() -> loaded(list.get()) == 6, 10000));
        // The list is paused and stopped before the player starts, as it is when another activity
        // covers it.
        list.pause().stop();
        return Robolectric.buildActivity(PlayerActivity.class,
                playerIntent(context, PlayerActivity.class, streamId, name, group)).setup().get();
    }

    /** Playing: the loading view is gone and the status shows the decoder in use. */
    private static boolean vPlaying(PlayerActivity player, String name) throws InterruptedException {
        // "SW" is the decoder status a default test device gets;
        // automaticDecoderIsHardwareOnlyOnARoomyTv shows when it becomes "HW".
        return runClockUntil(() -> player.channelList.size() == 6
                && player.binding.tvChannelName.getText().toString().equals(name)
                && player.binding.loadingPanel.getVisibility() == View.GONE
                && player.mediaPlayer != null && player.mediaPlayer.isPlaying()
                && player.binding.tvPlayerStatus.getText().toString().equals("SW"), 10000);
    }

    @Test
    public void playerPlaysTheChannelItIsGiven() throws Exception {
        PlayerActivity player = play("103", "Deportes Uno", "TV - Deportes");
        assertTrue(vPlaying(player, "Deportes Uno"));
        // The group extra is shown exactly as it was passed, prefix included.
        assertEquals("TV - Deportes", player.binding.tvChannelGroup.getText().toString());
        assertEquals(LiveSupport.liveUrl("103"), player.mediaPlayer.getMedia().getUri().toString());
    }

    @Test
    public void nextAndPreviousZapThroughTheChannelsByName() throws Exception {
        PlayerActivity player = play("106", "Mundo Infantil", "TV - Infantil");
        assertTrue(vPlaying(player, "Mundo Infantil"));

        // Sorted by name, the order is Canal Informativo, Caricaturas TV, Deportes Uno, Fútbol
        // Total, Mundo Infantil, Noticias 24 HD. So Next from Mundo Infantil gives Noticias 24 HD,
        // then wraps to Canal Informativo, and Prev wraps back.
        player.binding.btnNext.performClick();
        assertTrue(vPlaying(player, "Noticias 24 HD"));
        player.binding.btnNext.performClick();
        assertTrue(vPlaying(player, "Canal Informativo"));
        player.binding.btnPrev.performClick();
        assertTrue(vPlaying(player, "Noticias 24 HD"));
        // Noticias 24 HD is stream 101.
        assertEquals(LiveSupport.liveUrl("101"), player.mediaPlayer.getMedia().getUri().toString());
        // the old stream's Stopped must not replay the new one once it plays
        int asked = requestsFor("/live/demo/demo123/101.ts");
        // The condition is never true, so this only advances the clock by 3 seconds; no further
        // request for stream 101 may arrive in that time.
        runClockUntil(() -> false, 3000);
        assertEquals(asked, requestsFor("/live/demo/demo123/101.ts"));
    }

    @Test
    public void lockedChannelInThePlayerNeedsThePin() throws Exception {
        PlayerActivity player = play("106", "Mundo Infantil", "TV - Infantil");
        assertTrue(vPlaying(player, "Mundo Infantil"));
        player.parentalControlManager.setParentalPin("1234");
        // L-101 is Noticias 24 HD, the channel Next moves to from Mundo Infantil.
        player.parentalControlManager.blockChannel("L-101");

        player.binding.btnNext.performClick();
        enterPin((AlertDialog) latestDialog(), "0000");
        assertEquals("PIN incorrecto", ShadowToast.getTextOfLatestToast());
        // The rejected switch leaves the current channel on screen.
        assertEquals("Mundo Infantil", player.binding.tvChannelName.getText().toString());

        player.binding.btnNext.performClick();
        enterPin((AlertDialog) latestDialog(), "1234");
        assertTrue(vPlaying(player, "Noticias 24 HD"));
    }

    @Test
    public void aStreamErrorShowsTheErrorAndReconnects() throws Exception {
        String stream = "/live/demo/demo123/999.ts";
        // The count is taken before the player opens, so only the requests made by this test are
        // measured.
        int before = requestsFor(stream);
        PlayerActivity player = play("999", "Canal caido", "TV - Noticias");
        assertTrue(runClockUntil(() -> player.binding.errorPanel.getVisibility() == View.VISIBLE, 10000));
        assertEquals("Error de reproduccion", player.binding.tvErrorMessage.getText().toString());
        // At least three requests after the error screen appears show repeated reconnect attempts.
        assertTrue(runClockUntil(() -> requestsFor(stream) - before >= 3, 10000));
    }

    @Test
    public void automaticDecoderIsHardwareOnlyOnARoomyTv() throws Exception {
        PlayerActivity phone = play("101", "Noticias 24 HD", "TV - Noticias");
        assertEquals("SW", phone.binding.tvQuality.getText().toString());

        // Both the TV feature and a memory class of 256 are set before the second player opens;
        // the test does not tell which of the two conditions matters.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryClass(256);
        PlayerActivity tv = play("101", "Noticias 24 HD", "TV - Noticias");
        assertEquals("HW", tv.binding.tvQuality.getText().toString());
    }

    @Test
    public void sidePanelSearchPicksAChannelToPlay() throws Exception {
        PlayerActivity player = play("106", "Mundo Infantil", "TV - Infantil");
        assertTrue(vPlaying(player, "Mundo Infantil"));
        player.binding.btnOpenPanel.performClick();
        SidePanelView panel = player.channelPanel;
        assertEquals(View.VISIBLE, panel.getVisibility());

        row(panel.binding.recyclerCategories, 0).performClick(); // TODOS
        panel.binding.etSearch.setText("fútbol");
        // The panel info is polled for up to 2 seconds instead of being read right after setText.
        assertTrue(runClockUntil(() -> panel.binding.tvPanelInfo.getText().toString()
                .equals("Canales: 1 - Categoria: TODOS"), 2000));
        row(panel.binding.recyclerChannels, 0).performClick();
        assertTrue(vPlaying(player, "Fútbol Total"));
    }

    @Test
    public void anExpiredAccountSendsTheListsToLogin() throws Exception {
        // The date is two days of 86,400,000 milliseconds each before now, in the yyyy-MM-dd form
        // passed to updateStatus.
        String past = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() - 2 * 86_400_000L));
        for (Class<? extends Activity> screen : List.of(TvChannelsActivity.class, DynamicLiveCategoryActivity.class)) {
            // The session is saved again on each pass because the previous screen cleared the
            // credentials; updateStatus marks it with the past expiry date.
            StubEnv.saveSession(context, 1, "vencido", "vencido123").updateStatus(past, 1);
            Activity list = Robolectric.buildActivity(screen).setup().get();
            // Each screen must finish on its own, send the user to LoginActivity and leave no
            // stored credentials.
            assertTrue(StubEnv.waitUntil(list::isFinishing, 10000));
            Intent next = shadowOf(list.getApplication()).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertFalse(new SessionStore(context, 1).hasCredentials());
        }
    }

    @Test
    public void anExpiredAccountEndsPlayback() throws Exception {
        // The expiry is not set locally here; with the cache cleared in setUp, the player learns
        // of it only from the server.
        StubEnv.saveSession(context, 1, "vencido", "vencido123");
        // No cached list, so the player asks the server, which reports the account expired; the
        // stream itself still answers, so only the account re-check can end playback.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class,
                playerIntent(context, PlayerActivity.class, "101", "Noticias 24 HD", "TV - Noticias")).setup().get();
        assertTrue(runClockUntil(player::isFinishing, 10000));
        // Playback ends with the expiry message in the player status and the stored credentials
        // removed.
        assertEquals("Su cuenta esta vencida", player.binding.tvPlayerStatus.getText().toString());
        assertFalse(player.sessionManager.hasCredentials());
    }
}
