/*
 * Drives the home screen of the horizontal and vertical variants under Robolectric and checks what
 * it shows and where its tiles lead. Each test saves a session for one variant. It then either
 * goes through the splash to the home or builds the home directly, and waits on a readiness flag
 * the activity exposes before asserting. Display tests read the counts, preview, featured or
 * latest items, expiry banner, network label and clock from the view binding. Navigation tests
 * click a view and check the class and extras of the intent it starts, and helpers find the
 * visible text inside carousel items, which scroll on their own.
 */
package com.example.iptvapp;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import static com.example.iptvapp.PanelTestSupport.advance;
import static com.example.iptvapp.PanelTestSupport.className;
import static com.example.iptvapp.PanelTestSupport.clickAndGetStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home dashboards of both variants and their tiles. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Application from Robolectric, used to save sessions and reach system services; set again
     * before every test.
     */
    private Application app;

    /**
     * Runs before every test, so StubEnv.start and PanelTestSupport.freshProcess have both run
     * before any activity in the test body is built.
     */
    @Before
    public void setUp() throws Exception {
        StubEnv.start();
        PanelTestSupport.freshProcess();
        app = RuntimeEnvironment.getApplication();
    }

    /** Switches the device to Wi-Fi, as the user would, for the network label. */
    private void switchToWifi() {
        // Gives the active network a Wi-Fi transport through the shadow ConnectivityManager. The
        // home's connection label is then expected to read WIFI, so this runs before the looper is
        // advanced and before the label is asserted.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * Formats the current day as dd/MM/yyyy in the default locale. The tests only check that the
     * clock text starts with this string, so the time part the screen shows is not checked.
     */
    private static String today() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
    }

    /**
     * Searches depth-first in child order and returns the text of the first TextView it meets. A
     * ViewGroup's children are searched before its later siblings, and null comes back when the
     * tree holds no TextView. For a card laid out as an image followed by a title, the title is
     * returned; an empty TextView still wins and yields an empty string.
     */
    private static String firstText(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = firstText(((ViewGroup) v).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The item the user sees at the start of a carousel (the carousels scroll on their own). */
    private static View firstItem(RecyclerView carousel) throws InterruptedException {
        // The carousels move by themselves, so position 0 is scrolled back into view and 100 ms of
        // looper time let the RecyclerView lay it out. findViewHolderForAdapterPosition only
        // returns a holder for an item that has been laid out.
        carousel.scrollToPosition(0);
        advance(100);
        return carousel.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void horizontalHomeShowsCountsPreviewFeaturedExpiryNetworkAndClock() throws Exception {
        // Variant 0 is the horizontal layout. The session is saved before the splash is started,
        // so the splash has an account to load before it hands over to MainActivity.
        StubEnv.saveSession(app, 0, "porvencer", "porvencer123");
        com.example.iptvapp.horizontal.MainActivity home = PanelTestSupport.throughSplash(
                com.example.iptvapp.horizontal.SplashLoadingActivity.class, com.example.iptvapp.horizontal.MainActivity.class);
        switchToWifi();
        // The 1.5 s advance lets posted UI work run, such as the clock and network label. The
        // preview is then awaited separately, for up to 5 s.
        advance(1500);
        StubEnv.waitUntil(() -> home.previewReady, 5000);

        // The same counts are expected in the vertical test, where the movie and series carousels
        // also hold 5 and 3 items.
        assertEquals("6", home.binding.tvLiveCount.getText().toString());
        assertEquals("5", home.binding.tvMoviesCount.getText().toString());
        assertEquals("3", home.binding.tvSeriesCount.getText().toString());
        assertEquals(View.VISIBLE, home.binding.previewVideoLayout.getVisibility());
        assertEquals("Deportes Uno", home.binding.tvPreviewTitle.getText().toString());
        // Newest release date first.
        assertEquals("Vecinos en Apuros", home.binding.tvFeaturedMovieTitle.getText().toString());
        // The banner text begins with the number of days left. The horizontal variant writes días
        // with an accent, the vertical one dias without.
        assertEquals(View.VISIBLE, home.binding.expireWarningBanner.getVisibility());
        assertTrue(home.binding.tvExpireWarningMessage.getText().toString().startsWith("Faltan 3 días"));
        assertEquals("WIFI", home.binding.tvConnectionType.getText().toString());
        assertTrue(home.binding.tvDateTime.getText().toString().startsWith(today()));
    }

    @Test
    public void verticalHomeShowsAccountCountsPreviewLatestExpiryNetworkAndClock() throws Exception {
        // Variant 1 selects the vertical layout, which also shows the account name in tvHomeUser.
        StubEnv.saveSession(app, 1, "porvencer", "porvencer123");
        com.example.iptvapp.vertical.MainActivity home = PanelTestSupport.throughSplash(
                com.example.iptvapp.vertical.SplashLoadingActivity.class, com.example.iptvapp.vertical.MainActivity.class);
        switchToWifi();
        advance(1500);
        StubEnv.waitUntil(() -> home.previewReady, 5000);

        assertEquals("porvencer", home.binding.tvHomeUser.getText().toString());
        assertEquals("6", home.binding.tvLiveCount.getText().toString());
        assertEquals("5", home.binding.tvMoviesCount.getText().toString());
        assertEquals("3", home.binding.tvSeriesCount.getText().toString());
        assertEquals(View.VISIBLE, home.binding.previewVideoLayout.getVisibility());
        assertEquals("Deportes Uno", home.binding.tvPreviewTitle.getText().toString());
        // Latest = highest ids first.
        RecyclerView movies = home.binding.recyclerMovieCarousel;
        RecyclerView series = home.binding.recyclerSeriesCarousel;
        // Both carousels hold the whole catalog: their item counts equal the movie and series
        // totals asserted above.
        assertEquals(5, movies.getAdapter().getItemCount());
        // The item at adapter position 0 is the one the ordering puts first, so its title shows
        // which movie sorts to the front.
        assertEquals("Noche Prohibida", firstText(firstItem(movies)));
        assertEquals(3, series.getAdapter().getItemCount());
        assertEquals("Aventuras de Lupita", firstText(firstItem(series)));
        assertEquals(View.VISIBLE, home.binding.expireWarningBanner.getVisibility());
        assertTrue(home.binding.tvExpireWarningMessage.getText().toString().startsWith("Faltan 3 dias"));
        assertEquals("WIFI", home.binding.tvConnectionType.getText().toString());
        assertTrue(home.binding.tvDateTime.getText().toString().startsWith(today()));
    }

    /**
     * Builds MainActivity directly, skipping the splash, and waits up to 10 s for channelsReady.
     * The tile test calls it once per click, so each click starts from a newly created home.
     */
    private com.example.iptvapp.horizontal.MainActivity horizontalHome() throws InterruptedException {
        com.example.iptvapp.horizontal.MainActivity home =
                Robolectric.buildActivity(com.example.iptvapp.horizontal.MainActivity.class).setup().get();
        StubEnv.waitUntil(() -> home.channelsReady, 10000);
        return home;
    }

    @Test
    public void horizontalTilesPreviewAndPosterOpenTheirScreens() throws Exception {
        // The tiles need only a saved session. clickAndGetStarted gives the intent the click
        // started, and className reads its target class.
        StubEnv.saveSession(app, 0, "demo", "demo123");
        assertEquals(com.example.iptvapp.horizontal.TvChannelsActivity.class.getName(),
                className(clickAndGetStarted(horizontalHome().binding.cardLive)));
        assertEquals(com.example.iptvapp.horizontal.MoviesActivity.class.getName(),
                className(clickAndGetStarted(horizontalHome().binding.cardMovies)));
        assertEquals(com.example.iptvapp.horizontal.SeriesActivity.class.getName(),
                className(clickAndGetStarted(horizontalHome().binding.cardSeries)));
        assertEquals(com.example.iptvapp.horizontal.ProfileActivity.class.getName(),
                className(clickAndGetStarted(horizontalHome().binding.cardProfile)));
        // The live preview plays its channel full screen; the featured poster opens that movie.
        // (The continue card opens the continue-watching list: ContinueWatchingTest.)
        com.example.iptvapp.horizontal.MainActivity home = horizontalHome();
        // The channel_name extra must equal the title the preview shows, which ties the
        // full-screen player to the channel on screen.
        Intent live = clickAndGetStarted(home.binding.previewContainer);
        assertEquals(com.example.iptvapp.horizontal.PlayerActivity.class.getName(), className(live));
        assertEquals(home.binding.tvPreviewTitle.getText().toString(), live.getStringExtra("channel_name"));
        // A new home is built because the previous one has already started the player.
        home = horizontalHome();
        Intent movie = clickAndGetStarted(home.binding.posterContainer);
        assertEquals(com.example.iptvapp.horizontal.PlayerMovieDetailActivity.class.getName(), className(movie));
        assertEquals(home.binding.tvFeaturedMovieTitle.getText().toString(), movie.getStringExtra("channel_name"));
    }

    /**
     * Vertical counterpart of horizontalHome: it waits up to 10 s on contentShown instead of
     * channelsReady.
     */
    private com.example.iptvapp.vertical.MainActivity verticalHome() throws InterruptedException {
        com.example.iptvapp.vertical.MainActivity home =
                Robolectric.buildActivity(com.example.iptvapp.vertical.MainActivity.class).setup().get();
        StubEnv.waitUntil(() -> home.contentShown, 10000);
        return home;
    }

    @Test
    public void verticalTilesPreviewAndLatestItemsOpenTheirScreens() throws Exception {
        // Same pattern as the horizontal test, using the vertical navigation views; here the
        // continue tile is checked directly.
        StubEnv.saveSession(app, 1, "demo", "demo123");
        assertEquals(com.example.iptvapp.vertical.TvChannelsActivity.class.getName(),
                className(clickAndGetStarted(verticalHome().binding.navTv)));
        assertEquals(com.example.iptvapp.vertical.MoviesActivity.class.getName(),
                className(clickAndGetStarted(verticalHome().binding.navMovies)));
        assertEquals(com.example.iptvapp.vertical.SeriesActivity.class.getName(),
                className(clickAndGetStarted(verticalHome().binding.navSeries)));
        assertEquals(com.example.iptvapp.vertical.ContinueWatchingActivity.class.getName(),
                className(clickAndGetStarted(verticalHome().binding.navContinue)));
        assertEquals(com.example.iptvapp.vertical.ProfileActivity.class.getName(),
                className(clickAndGetStarted(verticalHome().binding.navProfile)));
        com.example.iptvapp.vertical.MainActivity home = verticalHome();
        Intent live = clickAndGetStarted(home.binding.previewContainer);
        assertEquals(com.example.iptvapp.vertical.PlayerActivity.class.getName(), className(live));
        assertEquals(home.binding.tvPreviewTitle.getText().toString(), live.getStringExtra("channel_name"));
        // Clicking the first movie carousel item opens the movie player with that movie's name,
        // the same first movie the display test found.
        Intent movie = clickAndGetStarted(firstItem(verticalHome().binding.recyclerMovieCarousel));
        assertEquals(com.example.iptvapp.vertical.PlayerMovieDetailActivity.class.getName(), className(movie));
        assertEquals("Noche Prohibida", movie.getStringExtra("channel_name"));
        // For series only the target class is checked; no extra is asserted.
        Intent series = clickAndGetStarted(firstItem(verticalHome().binding.recyclerSeriesCarousel));
        assertEquals(com.example.iptvapp.vertical.PlayerSeriesDetailActivity.class.getName(), className(series));
    }
}
