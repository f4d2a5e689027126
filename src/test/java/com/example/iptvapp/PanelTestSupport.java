/*
 * Shared helpers for the Robolectric home and panel tests. They reset the app's static state, walk
 * from a splash screen to a target activity, let looper time pass while background threads run,
 * and capture the Intent a click starts. All of them work on the single Application that
 * RuntimeEnvironment returns and on its main looper.
 */
package com.example.iptvapp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.example.iptvapp.horizontal.utils.ChannelCache;
import com.example.iptvapp.vertical.utils.ContentCache;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for the home and panel tests. */
final class PanelTestSupport {
    private PanelTestSupport() {
    }

    /**
     * The app keeps process-wide state in static fields (panel config of each variant, channel
     * caches); one process runs every test here, so each test starts as a fresh process would.
     */
    static void freshProcess() throws Exception {
        // The same three static fields are cleared in both PanelConfigManager classes by
        // reflection. A renamed field makes getDeclaredField throw, which fails the setUp of every
        // test that calls this.
        for (Class<?> manager : new Class<?>[] {com.example.iptvapp.horizontal.utils.PanelConfigManager.class,
                com.example.iptvapp.vertical.utils.PanelConfigManager.class}) {
            set(manager, "cached", null);
            set(manager, "cachedAt", 0L);
            set(manager, "loadedFromPrefs", false);
        }
        // The cache classes' static fields are assigned directly. ContentCache also has an
        // INSTANCE, whose last key and last source are cleared.
        ChannelCache.cachedEntry = null;
        ChannelCache.pendingKey = null;
        ContentCache.cache = null;
        ContentCache.pendingKey = null;
        ContentCache.INSTANCE.setLastCacheKey(null);
        ContentCache.INSTANCE.setLastSource(null);
    }

    private static void set(Class<?> cls, String name, Object value) throws Exception {
        // The null receiver in f.set works only for static fields; setAccessible lets it write
        // fields that are not accessible from here.
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Starts the splash as the launcher does and follows the screens it opens until cls shows. */
    static <T extends Activity> T throughSplash(Class<? extends Activity> splash, Class<T> cls) throws Exception {
        // Loops until top is an instance of cls or 20 s of wall-clock time have passed. Each pass
        // idles the main looper 100 ms, sleeps 20 ms for background work, then lets
        // StubEnv.startNext build whatever top started, if anything. On timeout cls.cast throws
        // ClassCastException.
        Activity top = Robolectric.buildActivity(splash).setup().get();
        long end = System.currentTimeMillis() + 20000;
        while (!cls.isInstance(top) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            Activity next = StubEnv.startNext(top);
            if (next != null) {
                top = next;
            }
        }
        return cls.cast(top);
    }

    /** Lets the clock run on by millis while background threads work. */
    static void advance(long millis) throws InterruptedException {
        // Steps in 100 ms slices of looper time with a 10 ms real sleep each. advance(250) runs t
        // = 0, 100 and 200, which is three slices and 300 ms of looper time.
        for (long t = 0; t < millis; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** Clicks the view and returns the Intent the app then starts (null if none within 5 s). */
    static Intent clickAndGetStarted(View view) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Drops earlier started Intents so the one returned can only come from this click.
        shadowOf(app).clearNextStartedActivities();
        view.performClick();
        // Peeks without removing, so the Intent is still there for getNextStartedActivity; if none
        // appears, that call returns null.
        StubEnv.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 5000);
        return shadowOf(app).getNextStartedActivity();
    }

    static String className(Intent intent) {
        // A null Intent gives "null" and an Intent without a component gives its toString, so a
        // failed assertEquals shows what was actually started.
        return intent == null || intent.getComponent() == null ? String.valueOf(intent) : intent.getComponent().getClassName();
    }
}
