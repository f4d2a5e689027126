/*
 * Drives the horizontal live TV screens end to end against the stub server. setUp starts the stub
 * environment, saves the demo session, clears the static channel cache so every test loads afresh,
 * and swaps the Retrofit platform, which tearDown restores. Tests either open the list and wait
 * for its six channels, or call play, which loads the list first so the player finds the channels
 * cached, then starts PlayerActivity with the list's extras. Playback is awaited with
 * runClockUntil because the player posts delayed work; the stub's request counts show how often a
 * stream was fetched.
 */
package com.example.iptvapp.live;

import static com.example.iptvapp.live.LiveSupport.choose;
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

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.example.iptvapp.R;
import com.example.iptvapp.StubEnv;
import com.example.iptvapp.horizontal.PlayerActivity;
import com.example.iptvapp.horizontal.TvChannelsActivity;
import com.example.iptvapp.horizontal.utils.ChannelCache;

import app.player.sidepanel.ChannelSidePanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Live TV, horizontal variant: TvChannelsActivity (browse) and PlayerActivity (the Java player). */
@RunWith(RobolectricTestRunner.class)
public class LiveTvHorizontalTest {
    private Context context;
    /**
     * Whatever useRetrofitAndroidPlatform returned, handed back in tearDown so later tests see the
     * previous platform.
     */
    private Object retrofitPlatform;

    @Before
    public void setUp() throws Exception {
        StubEnv.start();
        context = RuntimeEnvironment.getApplication();
        StubEnv.saveSession(context, 0, "demo", "demo123");
        // The cache is a static field that would carry channels over from an earlier test;
        // clearing it makes each test load from the server.
        ChannelCache.cachedEntry = null;
        retrofitPlatform = StubEnv.useRetrofitAndroidPlatform();
    }

    @After
    public void tearDown() throws Exception {
        StubEnv.restoreRetrofitPlatform(retrofitPlatform);
    }

    private TvChannelsActivity openList() throws InterruptedException {
        TvChannelsActivity list = Robolectric.buildActivity(TvChannelsActivity.class).setup().get();
        // waitUntil polls up to 10 s for the status line that reports the stub's six channels.
        assertTrue(StubEnv.waitUntil(() -> status(list).equals("Resultados: 6"), 10000));
        return list;
    }

    private static int loaded(TvChannelsActivity list) {
        // allChannels is the full, unfiltered list, unlike the status count, which follows
        // filters.
        return list.allChannels.size();
    }

    private static String status(TvChannelsActivity list) {
        return list.binding.tvStatus.getText().toString();
    }

    /**
     * Opens the player the way the list does, after the list screen has loaded the channels (so the
     * player finds them in the app's cache, as it does when launched from that screen).
     */
    private PlayerActivity play(String streamId, String name, String group) throws InterruptedException {
        ActivityController<TvChannelsActivity> list = Robolectric.buildActivity(TvChannelsActivity.class).setup();
        assertTrue(StubEnv.waitUntil(() -> loaded(list.get()) == 6, 10000));
        // The list is paused and stopped, as it would be once the player covers it, before the
        // player starts.
        list.pause().stop();
        return Robolectric.buildActivity(PlayerActivity.class,
                playerIntent(context, PlayerActivity.class, streamId, name, group)).setup().get();
    }

    private static boolean playing(PlayerActivity player, String name) throws InterruptedException {
        // All three must hold at once: the full list of six (needed by next and previous), the
        // expected name, and the playing status.
        return runClockUntil(() -> player.channelList.size() == 6
                && player.binding.tvChannelName.getText().toString().equals(name)
                && player.binding.tvPlayerStatus.getText().toString().equals("Reproduciendo"), 10000);
    }

    private static String playerStatus(PlayerActivity player) {
        return player.binding.tvPlayerStatus.getText().toString();
    }

    @Test
    public void clickingAChannelPlaysItInThePlayer() throws Exception {
        // Counted as a difference from this value so earlier entries in the request log don't
        // matter.
        int before = requestsFor("/live/demo/demo123/106.ts");
        TvChannelsActivity list = openList();
        row(list.binding.recyclerChannels, 0).performClick();

        PlayerActivity player = (PlayerActivity) StubEnv.startNext(list);
        // Latest first: stream 106 is the newest.
        assertEquals("Mundo Infantil", player.binding.tvChannelName.getText().toString());
        assertTrue(StubEnv.waitUntil(() -> playerStatus(player).equals("Reproduciendo"), 10000));
        assertEquals(View.GONE, player.binding.loadingPanel.getVisibility());
        // Exactly one new request shows the player opened the stream once and did not retry.
        assertEquals(1, requestsFor("/live/demo/demo123/106.ts") - before);
    }

    @Test
    public void categoriesShowLatestAllOrOneGroup() throws Exception {
        TvChannelsActivity list = openList();
        // Rows: ÚLTIMOS AGREGADOS, TODOS, then the groups by name: Deportes, Infantil, Noticias.
        row(list.binding.recyclerCategories, 2).performClick();
        // Deportes holds 2 of the six channels, and the title follows the chosen category.
        assertEquals("Resultados: 2", status(list));
        assertEquals("TV EN VIVO • Deportes", list.binding.tvScreenTitle.getText().toString());

        row(list.binding.recyclerCategories, 1).performClick();
        assertEquals("Resultados: 6", status(list));
        assertEquals("TV EN VIVO • TODOS", list.binding.tvScreenTitle.getText().toString());
    }

    @Test
    public void searchMatchesNameGroupOrCode() throws Exception {
        TvChannelsActivity list = openList();
        // The count is asserted right after each setText, so filtering happens on every text
        // change: "fútbol" matches one name, "deportes" the group of two, "L-105" one code.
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
        // Stars row 0, stream 106, through the row's own button, so only that channel passes the
        // filter; the filter button's label then offers the way back.
        row(list.binding.recyclerChannels, 0).findViewById(R.id.btnFavorite).performClick();
        list.binding.btnFavoritesFilter.performClick();
        assertEquals("Resultados: 1", status(list));
        assertEquals("VER TODOS", list.binding.btnFavoritesFilter.getText().toString());

        list.binding.btnFavoritesFilter.performClick();
        assertEquals("Resultados: 6", status(list));
    }

    @Test
    public void nextAndPreviousZapThroughTheChannelsByName() throws Exception {
        // Zapping follows name order, not newest first: Mundo Infantil is followed by Noticias 24
        // HD (stream 101), then Canal Informativo, and previous steps back.
        PlayerActivity player = play("106", "Mundo Infantil", "TV • Infantil");
        assertTrue(playing(player, "Mundo Infantil"));

        int before = requestsFor("/live/demo/demo123/101.ts");
        player.binding.btnNext.performClick();
        assertTrue(playing(player, "Noticias 24 HD"));
        assertEquals(1, requestsFor("/live/demo/demo123/101.ts") - before);

        player.binding.btnNext.performClick();
        assertTrue(playing(player, "Canal Informativo"));
        player.binding.btnPrev.performClick();
        assertTrue(playing(player, "Noticias 24 HD"));
    }

    @Test
    public void lockedChannelInTheListNeedsThePin() throws Exception {
        TvChannelsActivity list = openList();
        // Blocks the code of row 0, stream 106, after the list has loaded.
        list.parentalControlManager.setParentalPin("1234");
        list.parentalControlManager.blockChannel("L-106");

        row(list.binding.recyclerChannels, 0).performClick();
        enterPin((AlertDialog) latestDialog(), "0000");
        assertEquals("PIN incorrecto", ShadowToast.getTextOfLatestToast());
        // peek leaves any queued intent in place, unlike get, so nothing was started after the
        // wrong PIN.
        assertNull(shadowOf(list.getApplication()).peekNextStartedActivity());

        row(list.binding.recyclerChannels, 0).performClick();
        enterPin((AlertDialog) latestDialog(), "1234");
        // getNextStartedActivity takes the queued intent; its channel_code shows the locked
        // channel was opened once the right PIN was given.
        assertEquals("L-106", shadowOf(list.getApplication()).getNextStartedActivity().getStringExtra("channel_code"));
    }

    @Test
    public void lockedChannelInThePlayerNeedsThePin() throws Exception {
        PlayerActivity player = play("106", "Mundo Infantil", "TV • Infantil");
        assertTrue(playing(player, "Mundo Infantil"));
        player.parentalControlManager.setParentalPin("1234");
        // L-101 is the channel after Mundo Infantil, so btnNext runs into the lock.
        player.parentalControlManager.blockChannel("L-101");

        player.binding.btnNext.performClick();
        enterPin((AlertDialog) latestDialog(), "0000");
        assertEquals("PIN incorrecto", ShadowToast.getTextOfLatestToast());
        // A wrong PIN leaves the current channel in place.
        assertEquals("Mundo Infantil", player.binding.tvChannelName.getText().toString());

        player.binding.btnNext.performClick();
        enterPin((AlertDialog) latestDialog(), "1234");
        assertTrue(playing(player, "Noticias 24 HD"));
    }

    @Test
    public void aStreamErrorReconnectsThenGivesUp() throws Exception {
        // Stream 999 fails at the stub server, which drives the player's error and reconnect path.
        String stream = "/live/demo/demo123/999.ts";
        int before = requestsFor(stream);
        PlayerActivity player = play("999", "Canal caido", "TV • Noticias");
        assertTrue(runClockUntil(() -> playerStatus(player).equals("Error de reproducción, reconectando..."), 10000));
        assertEquals(View.VISIBLE, player.binding.errorPanel.getVisibility());
        // Two requests are the first try and the first reconnect; the reconnect is posted with a
        // delay, so the fake clock must run for it.
        assertTrue(runClockUntil(() -> requestsFor(stream) - before == 2, 10000));

        assertTrue(runClockUntil(() -> playerStatus(player).equals("Sin conexion con el canal"), 30000));
        assertEquals("No se pudo reconectar el canal.", player.binding.tvErrorMessage.getText().toString());
        // The first try and five reconnects.
        assertEquals(6, requestsFor(stream) - before);
        // Five more seconds with a condition that never holds show that no further request is
        // scheduled after giving up.
        runClockUntil(() -> false, 5000);
        assertEquals(6, requestsFor(stream) - before);
    }

    @Test
    public void decoderBadgeCyclesAutoHardwareSoftwareAndIsKept() throws Exception {
        PlayerActivity player = play("101", "Noticias 24 HD", "TV • Noticias");
        assertTrue(playing(player, "Noticias 24 HD"));
        // With no saved mode and no TV feature, the badge shows SW.
        assertEquals("SW", player.binding.tvQuality.getText().toString());

        // Each tap moves the saved mode on, HARDWARE then SOFTWARE then AUTO, writes it to
        // playback_pref, and playback comes back on the new decoder.
        player.binding.tvQuality.performClick();
        assertEquals("Decodificador: HARDWARE", ShadowToast.getTextOfLatestToast());
        assertEquals("HW", player.binding.tvQuality.getText().toString());
        assertEquals("HARDWARE", context.getSharedPreferences("playback_pref", 0).getString("mode", null));
        assertTrue(playing(player, "Noticias 24 HD"));

        player.binding.tvQuality.performClick();
        assertEquals("SW", player.binding.tvQuality.getText().toString());
        assertEquals("SOFTWARE", context.getSharedPreferences("playback_pref", 0).getString("mode", null));
        player.binding.tvQuality.performClick();
        assertEquals("AUTO", context.getSharedPreferences("playback_pref", 0).getString("mode", null));

        // A saved HARDWARE mode is read by a new player, so its badge starts at HW even on this
        // device without the TV feature.
        context.getSharedPreferences("playback_pref", 0).edit().putString("mode", "HARDWARE").commit();
        PlayerActivity again = play("101", "Noticias 24 HD", "TV • Noticias");
        assertEquals("HW", again.binding.tvQuality.getText().toString());
    }

    @Test
    public void automaticDecoderIsHardwareOnlyOnARoomyTv() throws Exception {
        // The leanback feature with a memory class of 256 makes the automatic decoder hardware.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryClass(256);
        PlayerActivity tv = play("101", "Noticias 24 HD", "TV • Noticias");
        assertEquals("HW", tv.binding.tvQuality.getText().toString());

        // The feature stays set, so only the smaller memory class changes between the two players,
        // and the badge drops to SW.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryClass(128);
        PlayerActivity small = play("101", "Noticias 24 HD", "TV • Noticias");
        assertEquals("SW", small.binding.tvQuality.getText().toString());
    }

    @Test
    public void audioTrackAndSubtitlesAreChosenFromTheirDialogs() throws Exception {
        PlayerActivity player = play("101", "Noticias 24 HD", "TV • Noticias");
        assertTrue(playing(player, "Noticias 24 HD"));

        player.binding.btnAudioTracks.performClick();
        choose((AlertDialog) latestDialog(), "Track 2 - English");
        // Audio is set by track id; the chosen label gives id 2, and the status names the track.
        assertEquals(2, player.mediaPlayer.getAudioTrack());
        assertEquals("Audio: Track 2 - English", playerStatus(player));

        assertEquals(View.VISIBLE, player.binding.btnSubtitles.getVisibility());
        player.binding.btnSubtitles.performClick();
        choose((AlertDialog) latestDialog(), "Track 1 - Español");
        // The subtitle label maps to SPU id 3, so the player sets ids from the dialog's entries
        // rather than list positions; the button then shows as selected.
        assertEquals(3, player.mediaPlayer.getSpuTrack());
        assertEquals("Subtitulos: Track 1 - Español", playerStatus(player));
        assertTrue(player.binding.btnSubtitles.isSelected());
    }

    @Test
    public void sidePanelSearchPicksAChannelToPlay() throws Exception {
        PlayerActivity player = play("106", "Mundo Infantil", "TV • Infantil");
        assertTrue(playing(player, "Mundo Infantil"));
        player.binding.btnOpenPanel.performClick();
        ChannelSidePanel panel = player.channelPanelView;
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The panel opens on the playing channel's group, which holds 2 channels.
        assertEquals("Canales: 2 • Categoría: TV • Infantil", panel.binding.tvPanelInfo.getText().toString());

        row(panel.binding.recyclerCategories, 0).performClick(); // TODOS
        panel.binding.etSearch.setText("fútbol");
        // Unlike the list's search, the panel's count is waited for with the clock rather than
        // checked at once.
        assertTrue(runClockUntil(() -> panel.binding.tvPanelInfo.getText().toString()
                .equals("Canales: 1 • Categoría: TODOS"), 2000));
        row(panel.binding.recyclerChannels, 0).performClick();
        assertTrue(playing(player, "Fútbol Total"));
    }

    @Test
    public void anExpiredAccountEndsPlayback() throws Exception {
        // Replaces the demo session from setUp with the vencido account.
        StubEnv.saveSession(context, 0, "vencido", "vencido123");
        // No cached list, so the player asks the server, which reports the account expired; the
        // stream itself still answers, so only the account re-check can end playback.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class,
                playerIntent(context, PlayerActivity.class, "101", "Noticias 24 HD", "TV • Noticias")).setup().get();
        assertTrue(runClockUntil(player::isFinishing, 10000));
        // The player ends itself, shows the expiry text and clears the saved credentials.
        assertEquals("Su cuenta está vencida", playerStatus(player));
        assertFalse(player.sessionManager.hasCredentials());
    }
}
