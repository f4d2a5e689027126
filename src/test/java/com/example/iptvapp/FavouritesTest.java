/*
 * Toggles favourites through the real screens of both variants against the stub server and checks
 * the stars, button labels and filtered lists. Favourites persist across activities and across
 * session variants within one test, so later checks expect items marked earlier in the same test.
 * Screens are started one from another through the started-intent queue with StubEnv.startNext.
 */
package com.example.iptvapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Favourites toggled from lists, detail screens and players, and the favourites filters. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /**
     * The Robolectric application, used to save sessions.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        // The stub server must be running before any screen loads content.
        StubEnv.start();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * True when any row contains the text; used both for names and for the star glyph.
     */
    private static boolean shown(RecyclerView list, String text) {
        return ScreenRows.row(list, text) != null;
    }

    /** TV channel grid: the star marks a favourite, the filter keeps only favourites, a second tap removes it. */
    @Test
    public void horizontalListTogglesAndFilters() throws Exception {
        StubEnv.saveSession(context, 0, "demo", "demo123");
        com.example.iptvapp.horizontal.TvChannelsActivity tv =
                Robolectric.buildActivity(com.example.iptvapp.horizontal.TvChannelsActivity.class).setup().get();
        RecyclerView list = tv.binding.recyclerChannels;
        // Channels load asynchronously, so this polls for up to 15 seconds.
        assertTrue(StubEnv.waitUntil(() -> shown(list, "Deportes Uno"), 15000));
        // Clicks the favourite button inside the row, not the row itself.
        ScreenRows.click(list, "Deportes Uno", R.id.btnFavorite);
        // Once marked, a filled star must appear in some row.
        assertTrue(shown(list, "★"));
        tv.binding.btnFavoritesFilter.performClick();
        // With the filter on, only the channel just marked remains.
        assertEquals(Collections.singletonList("Deportes Uno"), ScreenRows.names(list, R.id.tvName));
        // Unmarking under the filter empties the list at once, so the filter is applied again
        // without being switched off.
        ScreenRows.click(list, "Deportes Uno", R.id.btnFavorite);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Movie detail (both variants): the favourite button toggles; back on the vertical list the filter shows it. */
    @Test
    public void detailScreensToggleFavourite() throws Exception {
        // Horizontal session for the TV movie detail.
        StubEnv.saveSession(context, 0, "demo", "demo123");
        com.example.iptvapp.horizontal.MoviesActivity hMovies =
                Robolectric.buildActivity(com.example.iptvapp.horizontal.MoviesActivity.class).setup().get();
        assertTrue(StubEnv.waitUntil(() -> shown(hMovies.binding.recyclerChannels, "Noche Prohibida"), 15000));
        // Clicking the row itself opens the movie's detail screen.
        ScreenRows.click(hMovies.binding.recyclerChannels, "Noche Prohibida", 0);
        com.example.iptvapp.horizontal.MovieDetailActivity hDetail =
                (com.example.iptvapp.horizontal.MovieDetailActivity) StubEnv.startNext(hMovies);
        hDetail.binding.btnFavorite.performClick();
        // The label switches to its marked form after one tap.
        assertEquals("★ Favorito", hDetail.binding.btnFavorite.getText().toString());

        // Switches to the phone session without clearing the favourites marked above.
        StubEnv.saveSession(context, 1, "demo", "demo123");
        ActivityController<com.example.iptvapp.vertical.MoviesActivity> controller =
                Robolectric.buildActivity(com.example.iptvapp.vertical.MoviesActivity.class).setup();
        com.example.iptvapp.vertical.MoviesActivity vMovies = controller.get();
        RecyclerView list = vMovies.binding.recyclerChannels;
        assertTrue(StubEnv.waitUntil(() -> shown(list, "La Boda de Mi Primo"), 15000));
        ScreenRows.click(list, "La Boda de Mi Primo", 0);
        // Pausing the list before the detail opens follows the lifecycle a real start would cause.
        controller.pause();
        com.example.iptvapp.vertical.MovieDetailActivity vDetail =
                (com.example.iptvapp.vertical.MovieDetailActivity) StubEnv.startNext(vMovies);
        vDetail.binding.btnFavorite.performClick();
        assertEquals("★ Favorito", vDetail.binding.btnFavorite.getText().toString());
        // Back must finish the detail screen.
        vDetail.binding.btnBack.performClick();
        assertTrue(vDetail.isFinishing());
        // The list returns to the foreground before the filter is used, as when the user comes
        // back.
        controller.resume();
        vMovies.binding.btnFavoritesFilter.performClick();
        // Both variants keep favourites in the same store, so the TV detail's pick is listed too.
        assertEquals(new HashSet<>(Arrays.asList("La Boda de Mi Primo", "Noche Prohibida")),
                new HashSet<>(ScreenRows.names(list, R.id.tvName)));
    }

    /** Live players: the star toggles the playing channel; the TV side panel's filter keeps only favourites. */
    @Test
    public void playersToggleFavourite() throws Exception {
        StubEnv.saveSession(context, 0, "demo", "demo123");
        com.example.iptvapp.horizontal.TvChannelsActivity tv =
                Robolectric.buildActivity(com.example.iptvapp.horizontal.TvChannelsActivity.class).setup().get();
        // Channels load asynchronously from the stub server.
        assertTrue(StubEnv.waitUntil(() -> shown(tv.binding.recyclerChannels, "Noticias 24 HD"), 15000));
        ScreenRows.click(tv.binding.recyclerChannels, "Noticias 24 HD", 0);
        com.example.iptvapp.horizontal.PlayerActivity h =
                (com.example.iptvapp.horizontal.PlayerActivity) StubEnv.startNext(tv);
        // Waits until the player holds its channel list before toggling.
        assertTrue(StubEnv.waitUntil(() -> !h.channelList.isEmpty(), 15000));
        h.binding.btnFavoriteCurrent.performClick();
        // A filled star marks the playing channel as favourite.
        assertEquals("★", h.binding.btnFavoriteCurrent.getText().toString());
        // Opens the side panel that lists channels.
        h.binding.btnOpenPanel.performClick();
        RecyclerView panel = h.channelPanelView.binding.recyclerChannels;
        // Before filtering, the panel also lists channels that are not favourites.
        assertTrue(shown(panel, "Canal Informativo"));
        h.channelPanelView.binding.btnOnlyFavorites.performClick();
        // With only favourites on, the channel just marked is the only row left.
        assertEquals(Collections.singletonList("Noticias 24 HD"), ScreenRows.names(panel, R.id.tvName));

        // Switches to the phone session, keeping the favourite marked on the TV player.
        StubEnv.saveSession(context, 1, "demo", "demo123");
        com.example.iptvapp.vertical.TvChannelsActivity vTv =
                Robolectric.buildActivity(com.example.iptvapp.vertical.TvChannelsActivity.class).setup().get();
        assertTrue(StubEnv.waitUntil(() -> shown(vTv.binding.recyclerChannels, "Caricaturas TV"), 15000));
        // Picking the row comes first; the full player is then started from the mini player
        // container.
        ScreenRows.click(vTv.binding.recyclerChannels, "Caricaturas TV", 0);
        vTv.binding.miniPlayerContainer.performClick();
        assertTrue(StubEnv.waitUntil(() -> shadowOf(vTv).peekNextStartedActivity() != null, 5000));
        com.example.iptvapp.vertical.PlayerActivity v = (com.example.iptvapp.vertical.PlayerActivity) StubEnv.startNext(vTv);
        // An empty star: this channel is not yet a favourite, even though another one is.
        assertEquals("☆", v.binding.btnFavoriteCurrent.getText().toString());
        v.binding.btnFavoriteCurrent.performClick();
        assertEquals("★", v.binding.btnFavoriteCurrent.getText().toString());
        // Back on the phone list, the filter must show both the channel marked on the TV player
        // and the one just marked here.
        vTv.binding.btnFavoritesFilter.performClick();
        // Compared as sets because the filtered order is not checked.
        assertEquals(new HashSet<>(Arrays.asList("Caricaturas TV", "Noticias 24 HD")),
                new HashSet<>(ScreenRows.names(vTv.binding.recyclerChannels, R.id.tvName)));
    }

    /**
     * Saves a phone session for the given account, builds a new movies list and waits until the
     * list is filled.
     */
    private com.example.iptvapp.vertical.MoviesActivity verticalMovies(String user, String pass) throws Exception {
        StubEnv.saveSession(context, 1, user, pass);
        com.example.iptvapp.vertical.MoviesActivity movies =
                Robolectric.buildActivity(com.example.iptvapp.vertical.MoviesActivity.class).setup().get();
        assertTrue(StubEnv.waitUntil(() -> shown(movies.binding.recyclerChannels, "Noche Prohibida"), 15000));
        return movies;
    }

    /**
     * A phone list filled from the content saved on the device (the in-memory copy holds another
     * account) still toggles and filters favourites.
     */
    @Test
    public void verticalListFromSavedContentFilters() throws Exception {
        // The first account is loaded.
        verticalMovies("porvencer", "porvencer123");
        // Then a second account, so the in-memory copy now holds its content.
        verticalMovies("ilimitado", "ilimitado123");
        // Back to the first account, so this list is filled from the content saved on the device.
        com.example.iptvapp.vertical.MoviesActivity movies = verticalMovies("porvencer", "porvencer123");
        RecyclerView list = movies.binding.recyclerChannels;
        // Marks a movie with the button inside its row.
        ScreenRows.click(list, "Vecinos en Apuros", R.id.btnFavorite);
        movies.binding.btnFavoritesFilter.performClick();
        // The filter must keep only the movie just marked.
        assertEquals(Collections.singletonList("Vecinos en Apuros"), ScreenRows.names(list, R.id.tvName));
    }
}
