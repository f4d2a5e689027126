/*
 * Drives the horizontal and vertical MoviesActivity under Robolectric against the VOD list the
 * stub server returns for a demo session. Each test saves a session for its variant, builds the
 * activity and waits until the movie list has rows. It then clicks category and movie rows, types
 * into the search box, toggles favourites or answers the PIN dialog. It checks the list contents,
 * the screen title and the Intent recorded for the next started activity. Both variants are
 * expected to behave alike, differing only in the title separator, the status line and how a movie
 * gets locked.
 */
package com.example.iptvapp;

import static com.example.iptvapp.VodTestSupport.answerDialog;
import static com.example.iptvapp.VodTestSupport.clickRow;
import static com.example.iptvapp.VodTestSupport.names;
import static com.example.iptvapp.VodTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.example.iptvapp.horizontal.utils.ChannelPreferences;

import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Browsing movies: MoviesActivity of both variants on the stub server's VOD list. */
@RunWith(RobolectricTestRunner.class)
public class MoviesBrowseTest {
    private Application app;

    /**
     * Runs once for the whole class, so all tests share one stub server; each test still saves its
     * own session before building an activity.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubEnv.start();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * The session must be saved before the activity is built, because the screen reads it while
     * starting; the wait gives the asynchronous VOD load up to ten seconds and fails the test if
     * the list is still empty.
     */
    private com.example.iptvapp.horizontal.MoviesActivity openH() throws Exception {
        StubEnv.saveSession(app, 0, "demo", "demo123");
        com.example.iptvapp.horizontal.MoviesActivity a =
                Robolectric.buildActivity(com.example.iptvapp.horizontal.MoviesActivity.class).setup().get();
        assertTrue(StubEnv.waitUntil(() -> a.binding.recyclerChannels.getAdapter().getItemCount() > 0, 10000));
        return a;
    }

    /**
     * Same as openH, but saves the session for variant 1 and builds the vertical screen.
     */
    private com.example.iptvapp.vertical.MoviesActivity openV() throws Exception {
        StubEnv.saveSession(app, 1, "demo", "demo123");
        com.example.iptvapp.vertical.MoviesActivity a =
                Robolectric.buildActivity(com.example.iptvapp.vertical.MoviesActivity.class).setup().get();
        assertTrue(StubEnv.waitUntil(() -> a.binding.recyclerChannels.getAdapter().getItemCount() > 0, 10000));
        return a;
    }

    /**
     * Returns and removes the Intent of the next activity the application was asked to start, or
     * null if none; since each call consumes one, the PIN tests can check that a rejected attempt
     * started nothing.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void horizontalLatestCategorySearchAndOpen() throws Exception {
        com.example.iptvapp.horizontal.MoviesActivity a = openH();
        // The comparison is order-sensitive, so with no category or search applied the five titles
        // must appear in exactly this sequence.
        assertEquals(Arrays.asList("Noche Prohibida", "La Boda de Mi Primo", "Vecinos en Apuros",
                "Persecución Nocturna", "El Último Rescate"), names(a.binding.recyclerChannels));

        clickRow(a.binding.recyclerCategories, "Comedia");
        // The horizontal title joins section and category with a bullet, while the vertical one
        // uses a hyphen.
        assertEquals("PELÍCULAS • Comedia", a.binding.tvScreenTitle.getText().toString());
        assertEquals(Arrays.asList("La Boda de Mi Primo", "Vecinos en Apuros"), names(a.binding.recyclerChannels));

        clickRow(a.binding.recyclerCategories, "TODOS");
        a.binding.etSearch.setText("rescate");
        assertEquals(Arrays.asList("El Último Rescate"), names(a.binding.recyclerChannels));
        assertEquals("Resultados: 1", a.binding.tvStatus.getText().toString());

        clickRow(a.binding.recyclerChannels, "El Último Rescate");
        // The movie is not locked, so the click starts the detail screen at once.
        Intent detail = nextStarted();
        assertEquals(com.example.iptvapp.horizontal.MovieDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("M-201", detail.getStringExtra("channel_code"));
        // Only the suffix is checked, because the prefix depends on the stub server's address; the
        // path carries the session user, password and stream id.
        assertTrue(detail.getStringExtra("channel_url").endsWith("/movie/demo/demo123/201.mp4"));
        assertEquals("Un equipo de rescate cruza la sierra para salvar a un pueblo aislado.", detail.getStringExtra("movie_plot"));
    }

    @Test
    public void verticalLatestCategorySearchAndOpen() throws Exception {
        com.example.iptvapp.vertical.MoviesActivity a = openV();
        assertEquals(Arrays.asList("Noche Prohibida", "La Boda de Mi Primo", "Vecinos en Apuros",
                "Persecución Nocturna", "El Último Rescate"), names(a.binding.recyclerChannels));

        clickRow(a.binding.recyclerCategories, "Comedia");
        assertEquals("PELÍCULAS - Comedia", a.binding.tvScreenTitle.getText().toString());
        assertEquals(Arrays.asList("La Boda de Mi Primo", "Vecinos en Apuros"), names(a.binding.recyclerChannels));

        clickRow(a.binding.recyclerCategories, "TODOS");
        a.binding.etSearch.setText("rescate");
        assertEquals(Arrays.asList("El Último Rescate"), names(a.binding.recyclerChannels));

        clickRow(a.binding.recyclerChannels, "El Último Rescate");
        Intent detail = nextStarted();
        assertEquals(com.example.iptvapp.vertical.MovieDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("M-201", detail.getStringExtra("channel_code"));
        assertTrue(detail.getStringExtra("channel_url").endsWith("/movie/demo/demo123/201.mp4"));
        assertEquals("Un equipo de rescate cruza la sierra para salvar a un pueblo aislado.", detail.getStringExtra("movie_plot"));
    }

    @Test
    public void horizontalFavouritesFilter() throws Exception {
        com.example.iptvapp.horizontal.MoviesActivity a = openH();
        // The favourite star sits inside the row, so it is found in the row's view and clicked
        // before the filter is turned on.
        row(a.binding.recyclerChannels, "Vecinos en Apuros").findViewById(R.id.btnFavorite).performClick();
        a.binding.btnFavoritesFilter.performClick();
        assertEquals(Arrays.asList("Vecinos en Apuros"), names(a.binding.recyclerChannels));
        assertEquals("VER TODOS", a.binding.btnFavoritesFilter.getText().toString());
        a.binding.btnFavoritesFilter.performClick();
        assertEquals(5, names(a.binding.recyclerChannels).size());
    }

    @Test
    public void verticalFavouritesFilter() throws Exception {
        com.example.iptvapp.vertical.MoviesActivity a = openV();
        row(a.binding.recyclerChannels, "Vecinos en Apuros").findViewById(R.id.btnFavorite).performClick();
        a.binding.btnFavoritesFilter.performClick();
        assertEquals(Arrays.asList("Vecinos en Apuros"), names(a.binding.recyclerChannels));
        a.binding.btnFavoritesFilter.performClick();
        assertEquals(5, names(a.binding.recyclerChannels).size());
    }

    @Test
    public void horizontalLockedMovieNeedsPin() throws Exception {
        // The PIN and the blocked code are written to preferences before the activity is built, so
        // the screen treats M-205 as locked from its first load.
        ChannelPreferences parental = new ChannelPreferences(app, 1);
        parental.setParentalPin("4321");
        parental.blockChannel("M-205");
        com.example.iptvapp.horizontal.MoviesActivity a = openH();

        // Clicking a locked movie only opens the PIN dialog, so nothing is started yet.
        clickRow(a.binding.recyclerChannels, "Noche Prohibida");
        assertNull(nextStarted());
        // A wrong PIN shows a toast and still starts nothing; the next attempt has to click the
        // row again to reopen the dialog.
        answerDialog("0000");
        assertEquals("PIN incorrecto", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        clickRow(a.binding.recyclerChannels, "Noche Prohibida");
        answerDialog("4321");
        assertEquals("M-205", nextStarted().getStringExtra("channel_code"));
    }

    @Test
    public void verticalLockedMovieNeedsPin() throws Exception {
        // Only the PIN is stored beforehand; here the movie is locked through its row's lock
        // button after the list has loaded.
        new ChannelPreferences(app, 3).setParentalPin("4321");
        com.example.iptvapp.vertical.MoviesActivity a = openV();
        row(a.binding.recyclerChannels, "Noche Prohibida").findViewById(R.id.btnLock).performClick();

        clickRow(a.binding.recyclerChannels, "Noche Prohibida");
        assertNull(nextStarted());
        answerDialog("0000");
        assertEquals("PIN incorrecto", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        clickRow(a.binding.recyclerChannels, "Noche Prohibida");
        answerDialog("4321");
        assertEquals("M-205", nextStarted().getStringExtra("channel_code"));
    }
}
