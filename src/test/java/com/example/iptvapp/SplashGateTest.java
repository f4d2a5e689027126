/*
 * Checks where each variant's splash screen goes for three starting states: a saved account, no
 * account, and an account past its expiry date. Each case stores or omits a session, builds the
 * splash and reads its first status texts. It then steps the main looper until the splash starts
 * its next activity, and asserts that activity's class and the stored preferences. Each case is a
 * private method run once per variant, 0 for horizontal and 1 for vertical.
 */
package com.example.iptvapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.example.iptvapp.horizontal.utils.ChannelCache;
import com.example.iptvapp.horizontal.utils.SessionStore;
import com.example.iptvapp.vertical.utils.ContentCache;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash of each variant, from the session it finds to the screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class SplashGateTest {
    /**
     * Application context; SessionStore and the caches read the same preferences through it.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, because the splash loads from the stub server and needs it
        // reachable.
        StubEnv.start();
    }

    /** Runs the main looper, moving its clock on, until the splash asks for its next screen. */
    static Intent nextScreen(Activity from, long millis) throws InterruptedException {
        // Real-time deadline. Each pass advances the looper's clock 100 ms and runs due tasks,
        // then sleeps 20 ms so network threads can post results. peekNextStartedActivity leaves
        // the intent queued, and a null return means the splash never moved on within millis.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(from.getApplication()).peekNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private Activity start(int variant) {
        // Variant 0 picks the horizontal splash; any other value picks the vertical one.
        Class<? extends Activity> cls = variant == 0 ? com.example.iptvapp.horizontal.SplashLoadingActivity.class
                : com.example.iptvapp.vertical.SplashLoadingActivity.class;
        return Robolectric.buildActivity(cls).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void savedAccountLoadsListsAndOpensHome(int variant, Class<?> home) throws Exception {
        // The saved session is what lets the splash skip login and load the lists.
        SessionStore store = StubEnv.saveSession(ctx, variant, "demo", "demo123");
        Activity splash = start(variant);
        Intent next = nextScreen(splash, 20000);
        assertNotNull("splash never left", next);
        assertEquals(home.getName(), next.getComponent().getClassName());
        assertTrue(variant == 0 ? ChannelCache.hasCache(ctx, store) : ContentCache.hasCache(ctx, store));
        // A fresh SessionStore reads what the splash wrote. 6, 5 and 3 are the counts the test
        // expects for the stub server's live, movie and series lists.
        SessionStore after = new SessionStore(ctx, variant);
        assertEquals(6, after.prefs.getInt("count_live", -1));
        assertEquals(5, after.prefs.getInt("count_movies", -1));
        assertEquals(3, after.prefs.getInt("count_series", -1));
        assertFalse(after.getLastChannelUrl().isEmpty());
    }

    @Test
    public void savedAccountLoadsListsAndOpensHomeH() throws Exception {
        savedAccountLoadsListsAndOpensHome(0, com.example.iptvapp.horizontal.MainActivity.class);
    }

    @Test
    public void savedAccountLoadsListsAndOpensHomeV() throws Exception {
        savedAccountLoadsListsAndOpensHome(1, com.example.iptvapp.vertical.MainActivity.class);
        // the vertical splash also stores the account's connection limit from the server
        assertEquals("1", new SessionStore(ctx, 1).prefs.getString("max_connections", ""));
    }

    private void goesToLogin(int variant, boolean expired) throws Exception {
        if (expired) {
            SessionStore store = StubEnv.saveSession(ctx, variant, "vencido", "vencido123");
            // the expiry date a login two days before its end would have stored
            String past = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    .format(new Date(System.currentTimeMillis() - 2 * 86_400_000L));
            // past is 2 × 86,400,000 = 172,800,000 ms before now, formatted yyyy-MM-dd. Status
            // stays 1, so only the date sets this account apart from a live one.
            store.updateStatus(past, 1);
        }
        Activity splash = start(variant);
        // Read right after setup, before any looper time passes, so these are the splash's first
        // texts.
        assertEquals(expired ? "Sesion vencida..." : "Redirigiendo al login...", text(splash, R.id.tvSplashStatus));
        assertEquals(expired ? "Limpiando informacion guardada" : "No hay sesion activa", text(splash, R.id.tvFooter));
        Intent next = nextScreen(splash, 10000);
        assertNotNull("splash never left", next);
        assertEquals((variant == 0 ? com.example.iptvapp.horizontal.LoginActivity.class
                : com.example.iptvapp.vertical.LoginActivity.class).getName(), next.getComponent().getClassName());
        // In both cases no credentials may remain: either none were saved, or the expired ones
        // were cleared.
        assertFalse(new SessionStore(ctx, variant).hasCredentials());
    }

    @Test
    public void noSavedAccountGoesToLoginH() throws Exception {
        goesToLogin(0, false);
    }

    @Test
    public void noSavedAccountGoesToLoginV() throws Exception {
        goesToLogin(1, false);
    }

    @Test
    public void expiredAccountIsClearedAndGoesToLoginH() throws Exception {
        goesToLogin(0, true);
    }

    @Test
    public void expiredAccountIsClearedAndGoesToLoginV() throws Exception {
        goesToLogin(1, true);
    }
}
