/*
 * Checks how both app variants take branding, theme colours and an announcement from the panel
 * config that the stub server serves, and how long they keep it. setUp starts the stub, calls
 * PanelTestSupport.freshProcess and records how many config requests the stub has already logged,
 * so counts stay relative to that baseline. The screen tests build activities and read their
 * bindings. The last test calls each variant's PanelConfigManager by reflection through a proxy
 * callback. It makes fetches fail by pointing http.proxyPort at a closed port, and backdates the
 * stored config and content cache timestamps to probe the 30-minute and 12-hour lifetimes.
 */
package com.example.iptvapp;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.iptvapp.horizontal.utils.SessionStore;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;

import static com.example.iptvapp.PanelTestSupport.advance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Branding, theme and announcement from the panel config, and "refresh interface". */
@RunWith(RobolectricTestRunner.class)
public class PanelConfigTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        StubEnv.start();
        PanelTestSupport.freshProcess();
        app = RuntimeEnvironment.getApplication();
        // The baseline is read last, after the stub is up, because the stub's request log spans
        // the whole process and earlier tests' requests must not count.
        baseline = configRequestsSoFar();
    }

    /** The config the stub panel serves, as JSON. */
    static JsonObject servedConfig() throws Exception {
        // Reads the same JSON file the stub serves and fills in its {base}, {host} and {port}
        // placeholders with the running stub's address; tests then change a copy before storing
        // it.
        String text = new String(Files.readAllBytes(Paths.get("stubs/data/api_app_config.json")), StandardCharsets.UTF_8)
                .replace("{base}", StubServer.baseUrl()).replace("{host}", "127.0.0.1")
                .replace("{port}", String.valueOf(StubServer.getPort()));
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** Stores cfg as the config an earlier run fetched ageMillis ago (prefs of the variant's manager). */
    static void storeEarlierConfig(Context ctx, int variant, JsonObject cfg, long ageMillis) {
        // Variant 0 writes to panel_config and any other variant to panel_config_v; fetched_at is
        // backdated, so an ageMillis of 31 * 60_000 makes the copy 31 minutes old. commit writes
        // synchronously, so a read made right after sees the entry.
        ctx.getSharedPreferences(variant == 0 ? "panel_config" : "panel_config_v", Context.MODE_PRIVATE).edit()
                .putString("config_json", cfg.toString())
                .putLong("fetched_at", System.currentTimeMillis() - ageMillis).commit();
    }

    /** Requests for the panel config that the stub served so far (in this process). */
    static long configRequestsSoFar() {
        // Counts every logged request that mentions the config endpoint, including requests from
        // earlier tests in this process.
        return StubServer.requests().stream().filter(r -> r.contains("api_app_config.php")).count();
    }

    private long baseline;

    private long configRequests() {
        return configRequestsSoFar() - baseline;
    }

    /**
     * Backgrounds may be state lists, so getCurrent picks the drawable for the current state; a
     * ColorDrawable gives its colour directly, and anything else is cast to GradientDrawable and
     * its default colour is read.
     */
    private static int colorOf(Drawable d) {
        Drawable current = d.getCurrent();
        if (current instanceof ColorDrawable) {
            return ((ColorDrawable) current).getColor();
        }
        return ((GradientDrawable) current).getColor().getDefaultColor();
    }

    /**
     * Depth-first, in child order, returns the first TextView's text, or null when the subtree has
     * none; this reads a card's label without depending on its layout.
     */
    private static String firstText(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = firstText(((ViewGroup) v).getChildAt(i));
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** The single announcement dialog: its title and message. */
    private static String announcement() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Exactly one shown dialog is required, which is how the tests prove the announcement
        // appears only once; title and message are then joined with ": " to compare against
        // NOTICE.
        assertEquals("announcement dialogs", 1, shown.size());
        Dialog d = shown.get(0);
        return ((TextView) d.findViewById(androidx.appcompat.R.id.alertTitle)).getText() + ": "
                + ((TextView) d.findViewById(android.R.id.message)).getText();
    }

    private static final String NOTICE =
            "Mantenimiento programado: El domingo de 02:00 a 04:00 el servicio puede presentar cortes.";

    @Test
    public void horizontalHomeShowsPanelBrandingThemeAndAnnouncementOnce() throws Exception {
        StubEnv.saveSession(app, 0, "demo", "demo123");
        com.example.iptvapp.horizontal.MainActivity home =
                Robolectric.buildActivity(com.example.iptvapp.horizontal.MainActivity.class).setup().get();
        // Waits for both the dialog and the loaded channels, then advances two seconds so any
        // delayed second offer of the notice would already have been counted.
        StubEnv.waitUntil(() -> !ShadowDialog.getShownDialogs().isEmpty() && home.channelsReady, 10000);
        advance(2000);

        // A single config request shows that branding, theme and announcement all came from one
        // fetch.
        assertEquals(1, configRequests());
        assertEquals("Stub IPTV", home.binding.tvAppName.getText().toString());
        assertEquals(Color.parseColor("#0B1220"), colorOf(home.binding.getRoot().getBackground()));
        assertEquals("TV EN VIVO", firstText(home.binding.cardLive));
        assertEquals(Color.parseColor("#1D4ED8"), colorOf(home.binding.cardLive.getBackground()));
        assertEquals(NOTICE, announcement());
    }

    @Test
    public void verticalHomeShowsPanelBrandingThemeAndAnnouncementOnce() throws Exception {
        StubEnv.saveSession(app, 1, "demo", "demo123");
        com.example.iptvapp.vertical.MainActivity home =
                Robolectric.buildActivity(com.example.iptvapp.vertical.MainActivity.class).setup().get();
        StubEnv.waitUntil(() -> !ShadowDialog.getShownDialogs().isEmpty() && home.contentShown, 10000);
        // The home also offers the notice after the content load (1.2 s later).
        advance(2000);

        assertEquals(1, configRequests());
        assertEquals("Stub IPTV", home.binding.tvAppName.getText().toString());
        assertEquals(Color.parseColor("#0B1220"), colorOf(home.binding.getRoot().getBackground()));
        assertEquals(NOTICE, announcement());
    }

    @Test
    public void horizontalRefreshInterfaceBringsTheNewPanelConfig() throws Exception {
        StubEnv.saveSession(app, 0, "demo", "demo123");
        // A copy with a different name, stored as one minute old, is well inside the cache
        // lifetime, so opening the profile must make no request.
        JsonObject old = servedConfig();
        old.getAsJsonObject("branding").addProperty("app_name", "Viejo IPTV");
        storeEarlierConfig(app, 0, old, 60_000L);
        com.example.iptvapp.horizontal.ProfileActivity profile =
                Robolectric.buildActivity(com.example.iptvapp.horizontal.ProfileActivity.class).setup().get();
        advance(500);
        assertEquals(0, configRequests());

        profile.binding.cardRefreshInterface.performClick();
        StubEnv.waitUntil(() -> profile.binding.tvProfileStatus.getText().toString().startsWith("Interfaz actualizada"), 10000);
        assertEquals("Interfaz actualizada desde el panel", profile.binding.tvProfileStatus.getText().toString());
        // A home screen built after the refresh must show the served name, proving the refresh
        // replaced the stored copy used by other screens.
        com.example.iptvapp.horizontal.MainActivity home =
                Robolectric.buildActivity(com.example.iptvapp.horizontal.MainActivity.class).setup().get();
        assertEquals("Stub IPTV", home.binding.tvAppName.getText().toString());
    }

    @Test
    public void verticalRefreshInterfaceBringsTheNewPanelConfig() throws Exception {
        StubEnv.saveSession(app, 1, "demo", "demo123");
        JsonObject old = servedConfig();
        old.getAsJsonObject("branding").addProperty("app_name", "Viejo IPTV");
        storeEarlierConfig(app, 1, old, 60_000L);
        com.example.iptvapp.vertical.ProfileActivity profile =
                Robolectric.buildActivity(com.example.iptvapp.vertical.ProfileActivity.class).setup().get();
        advance(500);
        assertEquals(0, configRequests());

        profile.binding.cardRefreshInterface.performClick();
        StubEnv.waitUntil(() -> profile.binding.tvProfileStatus.getText().toString().startsWith("Interfaz actualizada"), 10000);
        assertEquals("Interfaz actualizada desde el panel", profile.binding.tvProfileStatus.getText().toString());
        com.example.iptvapp.vertical.MainActivity home =
                Robolectric.buildActivity(com.example.iptvapp.vertical.MainActivity.class).setup().get();
        assertEquals("Stub IPTV", home.binding.tvAppName.getText().toString());
    }

    // ---- rules the jobs rest on -----------------------------------------------------------

    private static Class<?> manager(int variant) {
        // Variant 0 maps to the horizontal manager and anything else to the vertical one, the same
        // split that storeEarlierConfig uses.
        return variant == 0 ? com.example.iptvapp.horizontal.utils.PanelConfigManager.class
                : com.example.iptvapp.vertical.utils.PanelConfigManager.class;
    }

    /**
     * Matches only name, argument count and static modifier, then invokes with a null receiver;
     * throws NoSuchMethodException when no public static method fits.
     */
    private static Object call(Class<?> cls, String name, Object... args) throws Exception {
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length && Modifier.isStatic(m.getModifiers())) {
                return m.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** Asks the variant's manager (getOrRefresh, or refreshAsync with flag) and waits for its answer. */
    private Object ask(int variant, String method, Boolean flag) throws Exception {
        Class<?> callbackType = Class.forName(manager(variant).getName() + "$Callback");
        AtomicReference<Object[]> answer = new AtomicReference<>();
        // onResult stores its first argument wrapped in a fresh array, so a null result can still
        // be told apart from no answer yet; every other proxy method returns null.
        Object callback = Proxy.newProxyInstance(callbackType.getClassLoader(), new Class<?>[] {callbackType},
                (proxy, m, args) -> m.getName().equals("onResult") ? answer.getAndSet(new Object[] {args[0]}) : null);
        // A null flag selects the two-argument form such as getOrRefresh, otherwise the boolean is
        // passed as a third argument to refreshAsync.
        if (flag == null) {
            call(manager(variant), method, app, callback);
        } else {
            call(manager(variant), method, app, callback, flag);
        }
        StubEnv.waitUntil(() -> answer.get() != null, 10000);
        return answer.get()[0];
    }

    private static String appName(Object cfg) throws Exception {
        // Uses reflection because the two variants return distinct config classes that share only
        // these method names.
        Object branding = cfg.getClass().getMethod("getBranding").invoke(cfg);
        return (String) branding.getClass().getMethod("getAppName").invoke(branding);
    }

    private static long channelLoads(List<String> before) {
        // Subtracts the live-stream requests already in the earlier snapshot from those in the
        // full log, giving only the loads made since.
        return StubServer.requests().stream().filter(r -> r.contains("action=get_live_streams")).count()
                - before.stream().filter(r -> r.contains("action=get_live_streams")).count();
    }

    /** Runs a content load of the variant's cache as the screens do and waits until it delivers. */
    private void loadContent(int variant, SessionStore session) throws Exception {
        AtomicReference<Object> done = new AtomicReference<>();
        // The horizontal cache takes a Kotlin function that must return Unit, while the vertical
        // one takes a two-argument callback; both store the response that the wait below polls
        // for.
        if (variant == 0) {
            com.example.iptvapp.horizontal.utils.ChannelCache.fetchChannelsAsync(app, session,
                    (response, error) -> {
                        done.set(response);
                        return kotlin.Unit.INSTANCE;
                    });
        } else {
            com.example.iptvapp.vertical.utils.ContentCache.INSTANCE.fetchChannelsAsync(app, session,
                    (response, fromCache) -> done.set(response));
        }
        StubEnv.waitUntil(() -> done.get() != null, 10000);
        // Advances the clock a further 300 ms after delivery before the caller counts requests.
        advance(300);
    }

    /** The content cache of the variant, as stored by an earlier run ageMillis ago. */
    private void ageContentCache(int variant, SessionStore session, long ageMillis) throws Exception {
        android.content.SharedPreferences prefs = variant == 0
                ? com.example.iptvapp.horizontal.utils.ChannelCache.getPreferences(app, session)
                : com.example.iptvapp.vertical.utils.ContentCache.INSTANCE.getPreferences(app, session);
        // Backdates this session's cache_timestamp, then calls freshProcess, as the config checks
        // do before each read of stored data.
        prefs.edit().putLong("cache_timestamp", System.currentTimeMillis() - ageMillis).commit();
        PanelTestSupport.freshProcess();
    }

    @Test
    public void panelConfigKeepsLastGoodAndHonoursInterfaceAndContentCacheLifetimes() throws Exception {
        JsonObject earlier = servedConfig();
        earlier.getAsJsonObject("branding").addProperty("app_name", "Viejo IPTV");
        for (int variant = 0; variant <= 1; variant++) {
            // interface_cache_minutes = 30: a config fetched 29 minutes ago is used as it is ...
            storeEarlierConfig(app, variant, earlier, 29 * 60_000L);
            PanelTestSupport.freshProcess();
            long before = configRequestsSoFar();
            assertEquals("Viejo IPTV", appName(ask(variant, "getOrRefresh", null)));
            // An unchanged count proves no fetch was made, and the old name proves the stored copy
            // was returned.
            assertEquals(before, configRequestsSoFar());
            // ... one fetched 31 minutes ago is fetched again.
            storeEarlierConfig(app, variant, earlier, 31 * 60_000L);
            PanelTestSupport.freshProcess();
            assertEquals("Stub IPTV", appName(ask(variant, "getOrRefresh", null)));
            // Exactly one new request: the 31-minute copy triggered a fetch, and the served name
            // replaced the stored one.
            assertEquals(before + 1, configRequestsSoFar());

            // The panel can't be reached: "refresh interface" gets nothing, the screens that ask
            // for the cached copy on failure get the last good config, which outlives a restart.
            String port = System.getProperty("http.proxyPort");
            int closed;
            // Binding port 0 yields a free port, and closing the socket leaves nothing listening
            // there, so connections through a proxy at that port are refused.
            try (ServerSocket s = new ServerSocket(0)) {
                closed = s.getLocalPort();
            }
            System.setProperty("http.proxyPort", String.valueOf(closed));
            try {
                // With false, a failed fetch answers null; with true, it answers the last good
                // config, which is the Stub IPTV copy fetched just above.
                assertNull(ask(variant, "refreshAsync", false));
                assertEquals("Stub IPTV", appName(ask(variant, "refreshAsync", true)));
                PanelTestSupport.freshProcess();
                assertEquals("Stub IPTV", appName(call(manager(variant), "getCached", app)));
            } finally {
                // The original proxy port is restored even if an assertion fails, because the
                // content loads below and later tests need the stub reachable.
                System.setProperty("http.proxyPort", port);
            }

            // content_cache_hours = 12: content loaded 11 hours ago is kept, 13 hours ago reloaded.
            SessionStore session = StubEnv.saveSession(app, variant, "demo", "demo123");
            // The first load stores content and its timestamp, which the ageing step then
            // backdates to 11 hours.
            loadContent(variant, session);
            ageContentCache(variant, session, 11 * 3_600_000L);
            List<String> fresh = StubServer.requests();
            loadContent(variant, session);
            // No new channel request means content 11 hours old was delivered from the cache.
            assertEquals(0, channelLoads(fresh));
            ageContentCache(variant, session, 13 * 3_600_000L);
            List<String> stale = StubServer.requests();
            loadContent(variant, session);
            // The reload request may arrive after the callback has already fired, hence the extra
            // wait; a count of exactly one rules out a duplicate reload.
            StubEnv.waitUntil(() -> channelLoads(stale) > 0, 5000);
            assertEquals(1, channelLoads(stale));
        }
    }
}
