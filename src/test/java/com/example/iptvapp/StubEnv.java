/*
 * Connects the Robolectric tests to the stub server. start brings the server up, makes Retrofit
 * deliver callbacks through its Android platform, and points the JVM's proxy settings at the
 * server. saveSession writes an account the way login would, waitUntil pumps the main looper while
 * background network work finishes, and startNext turns an intent the app started into a running
 * activity. start has to run before any screen that loads from the network.
 */
package com.example.iptvapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.iptvapp.horizontal.utils.SessionStore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Test side of the host: the stub server behind the JVM's proxy settings, and the main looper. */
public final class StubEnv {
    private StubEnv() {
    }

    /** Starts the stub server on a free port and points the proxy and trust-store settings at it; returns its base URL. */
    public static String start() throws Exception {
        // Port 0 leaves the choice of a free port to StubServer; saveSession later reads it back
        // through getPort.
        String base = StubServer.start(0);
        useRetrofitAndroidPlatform();
        StubServer.pointJvmHere();
        return base;
    }

    /** Saves an account on the stub server as the login step does (session prefs of SessionStore). */
    public static SessionStore saveSession(Context context, int variant, String user, String password) {
        SessionStore store = new SessionStore(context, variant);
        // Writes through one store, then returns a new one built after the write, so whatever it
        // loads on construction includes these values. apply() updates the in-memory preferences
        // at once.
        store.prefs.edit().putString("server", "127.0.0.1").putString("port", String.valueOf(StubServer.getPort()))
                .putString("account", user).putString("password", password).putInt("status", 1).apply();
        return new SessionStore(context, variant);
    }

    /** Runs the main looper while background work goes on, until the condition holds or time is up. */
    public static boolean waitUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        // Real-time deadline. Idling without advancing the clock runs only tasks already due, and
        // the 20 ms sleep lets OkHttp threads post results. The last check after the deadline
        // still counts a result that arrived during the final sleep.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }

    /** The next activity the app started from this one, as the host would start it, or null. */
    public static Activity startNext(Activity from) {
        // getNextStartedActivity removes the intent from the queue, so each started activity is
        // built once. No intent, or one without an explicit component, gives null.
        Intent next = shadowOf(from.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Built from the same intent, so its extras reach the new activity.
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
            // If the named class cannot be loaded, the test fails.
            throw new AssertionError(e);
        }
    }

    /**
     * On a device Retrofit hands its callbacks to the main thread (its Android platform, picked
     * when java.vm.name is Dalvik); on the JVM it calls them on OkHttp's threads, where the
     * players' callbacks would touch views off the main thread. This puts Retrofit's Android
     * platform in place and returns the one it replaces, for {@link #restoreRetrofitPlatform}.
     */
    public static Object useRetrofitAndroidPlatform() throws Exception {
        // Platform$Android is built through its declared no-arg constructor, made accessible
        // first.
        Constructor<?> android = Class.forName("retrofit2.Platform$Android").getDeclaredConstructor();
        android.setAccessible(true);
        return swapRetrofitPlatform(android.newInstance());
    }

    public static void restoreRetrofitPlatform(Object platform) throws Exception {
        swapRetrofitPlatform(platform);
    }

    private static Object swapRetrofitPlatform(Object platform) throws Exception {
        // Writing at the field's static base and offset through Unsafe works whether or not
        // PLATFORM is final; reflective Field.set refuses a static final field.
        Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
        // Initialising the class first means its static initializer has already run, so it cannot
        // overwrite the value written here afterwards.
        Field field = Class.forName("retrofit2.Platform", true, StubEnv.class.getClassLoader()).getDeclaredField("PLATFORM");
        Object base = unsafe.staticFieldBase(field);
        long offset = unsafe.staticFieldOffset(field);
        Object old = unsafe.getObject(base, offset);
        unsafe.putObject(base, offset, platform);
        // The replaced value is returned so restoreRetrofitPlatform can put it back.
        return old;
    }
}
