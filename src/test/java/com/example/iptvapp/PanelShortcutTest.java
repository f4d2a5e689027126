/*
 * Checks that the home-screen buttons built from the panel config start the right screen with the
 * right filter, in both variants under Robolectric. Each test stores a session and builds
 * MainActivity. It then waits for the tagged buttons and the loaded content, and clicks a button
 * through clickAndGetStarted. The captured Intent is used to build the started activity, whose
 * status or title and adapter item names are then checked. setUp has to run StubEnv.start and
 * freshProcess before any activity is built, so config and caches held in static fields by an
 * earlier test cannot leak into this one.
 */
package com.example.iptvapp;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.example.iptvapp.PanelTestSupport.className;
import static com.example.iptvapp.PanelTestSupport.clickAndGetStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Shortcut buttons that the panel config defines on the home screens. */
@RunWith(RobolectricTestRunner.class)
public class PanelShortcutTest {
    /**
     * Application context that the session is saved into; taken again before each test.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        StubEnv.start();
        // Without this reset, a config or content cache left in static fields by a previous test
        // in the same process could let a screen skip its loading.
        PanelTestSupport.freshProcess();
        app = RuntimeEnvironment.getApplication();
    }

    /** The panel button in the home row whose visible text is label. */
    private static View panelButton(ViewGroup row, String label) {
        // Scans only the row's direct children. A child matches when its tag equals
        // dynamic_main_button and its first text in depth-first order equals label exactly, case
        // included. Returns null while no button matches, which the waitUntil conditions depend on
        // while the row is still being filled.
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            if ("dynamic_main_button".equals(child.getTag()) && label.equals(texts(child).get(0))) {
                return child;
            }
        }
        return null;
    }

    /**
     * Collects texts depth-first. A TextView adds its own text and ends the descent there, since
     * Button extends TextView. A ViewGroup recurses into its children in index order. Any other
     * view adds nothing, so an icon next to a label leaves only the label.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** Names of the channels the screen's list holds (the list shows as many as fit). */
    private static List<String> listedChannels(RecyclerView list) throws Exception {
        List<String> names = new ArrayList<>();
        // Reads the adapter's public field items by reflection and calls getName on each entry.
        // This works for any adapter class with those members and reports every held item, not
        // just the rows laid out on screen. A missing field or method throws and fails the test.
        for (Object item : (List<?>) list.getAdapter().getClass().getField("items").get(list.getAdapter())) {
            names.add((String) item.getClass().getMethod("getName").invoke(item));
        }
        return names;
    }

    @Test
    public void horizontalLiveCategoryButtonOpensThatCategoryOnly() throws Exception {
        // Saved under the variant index 0 that the horizontal screens are given in these tests.
        StubEnv.saveSession(app, 0, "demo", "demo123");
        com.example.iptvapp.horizontal.MainActivity home =
                Robolectric.buildActivity(com.example.iptvapp.horizontal.MainActivity.class).setup().get();
        // Waits for the button and for channelsReady together, so the click happens only after the
        // home screen reports its channels loaded.
        StubEnv.waitUntil(() -> panelButton(home.binding.mainButtonsRow, "DEPORTES") != null && home.channelsReady, 10000);
        View deportes = panelButton(home.binding.mainButtonsRow, "DEPORTES");
        assertNotNull(deportes);

        // The started Intent serves twice: its component is checked, and it is passed to
        // buildActivity so the category screen receives the same extras the app sent.
        Intent open = clickAndGetStarted(deportes);
        assertEquals(com.example.iptvapp.horizontal.DynamicLiveCategoryActivity.class.getName(), className(open));
        com.example.iptvapp.horizontal.DynamicLiveCategoryActivity screen =
                Robolectric.buildActivity(com.example.iptvapp.horizontal.DynamicLiveCategoryActivity.class, open).setup().get();
        // The status is awaited by its prefix because it changes once results arrive; the exact
        // text then fixes the count at 2.
        StubEnv.waitUntil(() -> screen.binding.tvStatus.getText().toString().startsWith("Resultados"), 10000);
        assertEquals("Resultados: 2", screen.binding.tvStatus.getText().toString());
        // Compared as sets so the order of the list does not matter; the list must hold exactly
        // the two channels of the DEPORTES category.
        assertEquals(new HashSet<>(Arrays.asList("Deportes Uno", "Fútbol Total")), new HashSet<>(listedChannels(screen.binding.recyclerChannels)));
    }

    @Test
    public void verticalPanelButtonsOpenTheirCategoryOrUrl() throws Exception {
        StubEnv.saveSession(app, 1, "demo", "demo123");
        com.example.iptvapp.vertical.MainActivity home =
                Robolectric.buildActivity(com.example.iptvapp.vertical.MainActivity.class).setup().get();
        // The vertical home reports readiness through contentShown rather than channelsReady.
        StubEnv.waitUntil(() -> panelButton(home.binding.mainButtonsRow, "DEPORTES") != null && home.contentShown, 10000);

        Intent open = clickAndGetStarted(panelButton(home.binding.mainButtonsRow, "DEPORTES"));
        assertEquals(com.example.iptvapp.vertical.DynamicLiveCategoryActivity.class.getName(), className(open));
        com.example.iptvapp.vertical.DynamicLiveCategoryActivity screen =
                Robolectric.buildActivity(com.example.iptvapp.vertical.DynamicLiveCategoryActivity.class, open).setup().get();
        StubEnv.waitUntil(() -> screen.binding.tvStatus.getText().toString().startsWith("Resultados"), 10000);
        assertEquals("Resultados: 2", screen.binding.tvStatus.getText().toString());
        assertEquals(new HashSet<>(Arrays.asList("Deportes Uno", "Fútbol Total")), new HashSet<>(listedChannels(screen.binding.recyclerChannels)));

        // A second MainActivity is built for the AYUDA button with no wait, so this step relies on
        // the row being filled once setup() returns.
        com.example.iptvapp.vertical.MainActivity again =
                Robolectric.buildActivity(com.example.iptvapp.vertical.MainActivity.class).setup().get();
        // A URL target starts an ACTION_VIEW Intent carrying the address instead of one of the
        // app's screens.
        Intent web = clickAndGetStarted(panelButton(again.binding.mainButtonsRow, "AYUDA"));
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.com/ayuda", web.getDataString());
    }

    @Test
    public void verticalMovieAndSeriesButtonsOpenThoseScreensOnTheirCategory() throws Exception {
        StubEnv.saveSession(app, 1, "demo", "demo123");
        // Starts from the config the stub serves and adds two entries under screens.main.buttons,
        // one with a movie_category target and one with a series_category target, each stored
        // under its own key.
        JsonObject cfg = PanelConfigTest.servedConfig();
        JsonObject buttons = cfg.getAsJsonObject("screens").getAsJsonObject("main").getAsJsonObject("buttons");
        buttons.add("comedias", JsonParser.parseString(
                "{\"key\":\"comedias\",\"label\":\"COMEDIAS\",\"target_type\":\"movie_category\",\"target_value\":\"Comedia\"}"));
        buttons.add("dramas", JsonParser.parseString(
                "{\"key\":\"dramas\",\"label\":\"DRAMAS\",\"target_type\":\"series_category\",\"target_value\":\"Drama\"}"));
        // Saved for variant 1 through PanelConfigTest before MainActivity is built, so the home
        // screen builds these added buttons.
        PanelConfigTest.storeEarlierConfig(app, 1, cfg, 60_000L);

        com.example.iptvapp.vertical.MainActivity home =
                Robolectric.buildActivity(com.example.iptvapp.vertical.MainActivity.class).setup().get();
        // Only contentShown is awaited here; the COMEDIAS lookup runs right after it.
        StubEnv.waitUntil(() -> home.contentShown, 10000);
        Intent movies = clickAndGetStarted(panelButton(home.binding.mainButtonsRow, "COMEDIAS"));
        assertEquals(com.example.iptvapp.vertical.MoviesActivity.class.getName(), className(movies));
        com.example.iptvapp.vertical.MoviesActivity moviesScreen =
                Robolectric.buildActivity(com.example.iptvapp.vertical.MoviesActivity.class, movies).setup().get();
        // The title is awaited by its ending, which is the target_value Comedia, and then checked
        // in full with its PELÍCULAS prefix.
        StubEnv.waitUntil(() -> moviesScreen.binding.tvScreenTitle.getText().toString().endsWith("Comedia"), 10000);
        assertEquals("PELÍCULAS - Comedia", moviesScreen.binding.tvScreenTitle.getText().toString());
        // listedChannels also fits the movies adapter, since it needs only items and getName.
        assertEquals(new HashSet<>(Arrays.asList("Vecinos en Apuros", "La Boda de Mi Primo")),
                new HashSet<>(listedChannels(moviesScreen.binding.recyclerChannels)));

        com.example.iptvapp.vertical.MainActivity again =
                Robolectric.buildActivity(com.example.iptvapp.vertical.MainActivity.class).setup().get();
        // Another fresh home screen, because the first one already started MoviesActivity.
        Intent series = clickAndGetStarted(panelButton(again.binding.mainButtonsRow, "DRAMAS"));
        assertEquals(com.example.iptvapp.vertical.SeriesActivity.class.getName(), className(series));
        com.example.iptvapp.vertical.SeriesActivity seriesScreen =
                Robolectric.buildActivity(com.example.iptvapp.vertical.SeriesActivity.class, series).setup().get();
        // The series screen follows the same rule, SERIES followed by the target_value Drama.
        StubEnv.waitUntil(() -> seriesScreen.binding.tvScreenTitle.getText().toString().endsWith("Drama"), 10000);
        assertEquals("SERIES - Drama", seriesScreen.binding.tvScreenTitle.getText().toString());
        assertEquals(new HashSet<>(Arrays.asList("La Hacienda", "Hospital Central")),
                new HashSet<>(listedChannels(seriesScreen.binding.recyclerChannels)));
    }
}
