/*
 * Runs the profile screens of both variants against the stub server under Robolectric and checks
 * the job each card starts. The jobs are account details, content and interface refresh, the
 * update check with download and hand-off to the installer, the speed test, the support link,
 * logout and mode change. Each test stores a session for variant 0 or 1 through openH or openV and
 * clicks a card. Because results arrive after the click returns, the tests then wait on the status
 * line text. Dialog buttons are pressed through ShadowAlertDialog, and the main looper is idled so
 * the click's effects have run before the next check.
 */
package com.example.iptvapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.example.iptvapp.horizontal.utils.SessionStore;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

/** The profile screen of both variants. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        StubEnv.start();
        context = RuntimeEnvironment.getApplication();
    }

    private com.example.iptvapp.horizontal.ProfileActivity openH(String user, String pass) {
        // Unlike openV, this returns right after setup(), with no wait for loaded data.
        StubEnv.saveSession(context, 0, user, pass);
        return Robolectric.buildActivity(com.example.iptvapp.horizontal.ProfileActivity.class).setup().get();
    }

    /** The vertical profile, once its stored-info load has reported. */
    private com.example.iptvapp.vertical.ProfileActivity openV(String user, String pass) throws Exception {
        StubEnv.saveSession(context, 1, user, pass);
        com.example.iptvapp.vertical.ProfileActivity a =
                Robolectric.buildActivity(com.example.iptvapp.vertical.ProfileActivity.class).setup().get();
        // The status line gains a TV: count once the stored-info load has reported; if it never
        // does within 15 s the test fails here.
        assertTrue(StubEnv.waitUntil(() -> text(a.binding.tvProfileStatus).contains("TV:"), 15000));
        return a;
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    private static boolean statusIs(TextView status, String expected, long ms) throws Exception {
        // True once the status equals expected exactly, false when the limit passes, which the
        // assertTrue around every call turns into a failure.
        return StubEnv.waitUntil(() -> text(status).equals(expected), ms);
    }

    private static void clickLatestDialog(int which) {
        // Presses the given button, for example BUTTON_POSITIVE, on the latest AlertDialog. It
        // then idles the main looper so work posted by the button's handler has run before the
        // caller checks the result.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(which).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void horizontalProfileShowsAccount() {
        SessionStore store = StubEnv.saveSession(context, 0, "demo", "demo123");
        // Expiry and connection limit are written into the session prefs before the screen is
        // built; the expiry shown must be this stored value.
        store.prefs.edit().putString("expires", "2030-01-31").putString("max_connections", "2").commit();
        com.example.iptvapp.horizontal.ProfileActivity a =
                Robolectric.buildActivity(com.example.iptvapp.horizontal.ProfileActivity.class).setup().get();
        assertEquals("demo", text(a.binding.tvUserValue));
        assertEquals("2030-01-31", text(a.binding.tvExpireValue));
        assertEquals("1.0.0", text(a.binding.tvVersionValue));
        assertEquals("Sin actualizacion aun", text(a.binding.tvLastUpdateValue));
        assertEquals("Cuenta activa", text(a.binding.tvProfileStatus));
    }

    @Test
    public void verticalProfileShowsAccountFromServer() throws Exception {
        // For porvencer the expected expiry is three days from today and the connections are 2;
        // the counts are 6 TV, 5 movies and 3 series.
        com.example.iptvapp.vertical.ProfileActivity a = openV("porvencer", "porvencer123");
        assertEquals("Contenido actualizado | TV: 6 | Peliculas: 5 | Series: 3", text(a.binding.tvProfileStatus));
        assertEquals("porvencer", text(a.binding.tvUserValue));
        // The expected date is computed from LocalDate.now() at the time of the check.
        assertEquals(LocalDate.now().plusDays(3).toString(), text(a.binding.tvExpireValue));
        assertEquals("Habilitadas: 2", text(a.binding.tvConnectionsValue));
        assertEquals("1.0.0", text(a.binding.tvVersionValue));
        // Only the shape is checked, two digits, slash, two digits, slash, four digits and a
        // space, because the time part depends on when the load ran.
        assertTrue(text(a.binding.tvLastUpdateValue).matches("\\d\\d/\\d\\d/\\d{4} .*"));
    }

    @Test
    public void refreshContentBothVariants() throws Exception {
        com.example.iptvapp.horizontal.ProfileActivity h = openH("porvencer", "porvencer123");
        h.binding.cardRefreshContent.performClick();
        // Awaited by the 100% prefix, then the full text fixes the Live, Películas and Series
        // counts.
        assertTrue(StubEnv.waitUntil(() -> text(h.binding.tvProfileStatus).startsWith("Contenido actualizado 100%"), 15000));
        assertEquals("Contenido actualizado 100% | Live: 6 | Películas: 5 | Series: 3", text(h.binding.tvProfileStatus));
        assertEquals(LocalDate.now().plusDays(3).toString(), text(h.binding.tvExpireValue));
        // Once the refresh has finished, the logout card must be enabled.
        assertTrue(h.binding.cardLogout.isEnabled());

        // The vertical screen with the demo account must report the same counts after its refresh.
        com.example.iptvapp.vertical.ProfileActivity v = openV("demo", "demo123");
        v.binding.cardRefreshContent.performClick();
        assertTrue(StubEnv.waitUntil(() -> text(v.binding.tvProfileStatus).startsWith("Contenido actualizado 100%"), 15000));
        assertEquals("Contenido actualizado 100% | Live: 6 | Películas: 5 | Series: 3", text(v.binding.tvProfileStatus));
        assertTrue(v.binding.cardLogout.isEnabled());
    }

    @Test
    public void refreshInterfaceBothVariants() throws Exception {
        com.example.iptvapp.horizontal.ProfileActivity h = openH("demo", "demo123");
        h.binding.cardRefreshInterface.performClick();
        // Success shows only in the status line; the card must then be enabled so it can be
        // pressed again.
        assertTrue(statusIs(h.binding.tvProfileStatus, "Interfaz actualizada desde el panel", 15000));
        assertTrue(h.binding.cardRefreshInterface.isEnabled());

        com.example.iptvapp.vertical.ProfileActivity v = openV("demo", "demo123");
        v.binding.cardRefreshInterface.performClick();
        assertTrue(statusIs(v.binding.tvProfileStatus, "Interfaz actualizada desde el panel", 15000));
        assertTrue(v.binding.cardRefreshInterface.isEnabled());
    }

    private void assertInstallerStarted(Activity profile, TextView status) throws Exception {
        // The downloaded APK must go out as an ACTION_VIEW Intent with the APK MIME type and a
        // content URI. That URI's authority is the package name plus .provider, and the status
        // line then shows the installing message.
        assertTrue(StubEnv.waitUntil(() -> shadowOf(profile).peekNextStartedActivity() != null, 15000));
        Intent install = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals(context.getPackageName() + ".provider", install.getData().getAuthority());
        assertEquals("Descarga completa. Instalando actualización...", text(status));
    }

    /** The stub lists Aplicacion_V9.9.9.apk, an APK of this app: the app offers it, downloads it and hands it to the installer. */
    @Test
    public void updateOfferedDownloadedAndInstalled() throws Exception {
        com.example.iptvapp.horizontal.ProfileActivity h = openH("demo", "demo123");
        h.binding.cardCheckUpdates.performClick();
        // The app reads the stub's listing and reports 9.9.9 as newer. The positive button of the
        // dialog that follows starts the download.
        assertTrue(statusIs(h.binding.tvProfileStatus, "Nueva versión disponible: 9.9.9", 15000));
        clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
        assertInstallerStarted(h, h.binding.tvProfileStatus);

        // The same flow on the vertical profile, built after the horizontal run has finished.
        com.example.iptvapp.vertical.ProfileActivity v = openV("demo", "demo123");
        v.binding.cardCheckUpdates.performClick();
        assertTrue(statusIs(v.binding.tvProfileStatus, "Nueva versión disponible: 9.9.9", 15000));
        clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
        assertInstallerStarted(v, v.binding.tvProfileStatus);
    }

    @Test
    public void alreadyUpToDateBothVariants() throws Exception {
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        // Raising the installed versionName to 9.9.9 through the shadow package manager makes the
        // listed APK no newer than the app, so both variants report no update.
        info.versionName = "9.9.9";
        com.example.iptvapp.horizontal.ProfileActivity h = openH("demo", "demo123");
        h.binding.cardCheckUpdates.performClick();
        assertTrue(statusIs(h.binding.tvProfileStatus, "No hay actualizaciones disponibles", 15000));

        com.example.iptvapp.vertical.ProfileActivity v = openV("demo", "demo123");
        v.binding.cardCheckUpdates.performClick();
        assertTrue(statusIs(v.binding.tvProfileStatus, "No hay actualizaciones disponibles", 15000));
    }

    /** The rate and size that the status line shows, once the speed test has measured them. */
    private static void assertMeasured(TextView status) throws Exception {
        // The speed test gets 30 s, twice the limit of the other jobs. The pattern then requires
        // one decimal place for both the rate in Mbps and the test size in MB, and both must be
        // above zero.
        assertTrue(StubEnv.waitUntil(() -> text(status).startsWith("Internet: "), 30000));
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("Internet: (\\d+\\.\\d) Mbps \\| Prueba: (\\d+\\.\\d) MB").matcher(text(status));
        assertTrue(text(status), m.matches());
        assertTrue(Double.parseDouble(m.group(1)) > 0);
        assertTrue(Double.parseDouble(m.group(2)) > 0);
    }

    /** Both speed-test hosts are HTTPS: the download runs through the stub's TLS tunnel and is measured. */
    @Test
    public void speedTestMeasuredBothVariants() throws Exception {
        com.example.iptvapp.horizontal.ProfileActivity h = openH("demo", "demo123");
        h.binding.cardSpeedTest.performClick();
        assertMeasured(h.binding.tvProfileStatus);
        assertTrue(h.binding.cardSpeedTest.isEnabled());
        // The stub's request log must show a CONNECT to the speed-test host on port 443 answered
        // with 200, so the HTTPS download went through the tunnel.
        assertTrue(StubServer.requests().contains("CONNECT speed.cloudflare.com:443 -> 200"));

        com.example.iptvapp.vertical.ProfileActivity v = openV("demo", "demo123");
        v.binding.cardSpeedTest.performClick();
        assertMeasured(v.binding.tvProfileStatus);
        // The vertical variant also reports the result in a toast.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Velocidad aproximada: "));
        assertTrue(v.binding.cardSpeedTest.isEnabled());
        assertTrue(v.binding.cardLogout.isEnabled());
    }

    @Test
    public void supportLinkOpensPanelUrl() throws Exception {
        com.example.iptvapp.vertical.ProfileActivity v = openV("demo", "demo123");
        v.binding.btnSupportContact.performClick();
        // The support address comes from the panel config and is opened as an ACTION_VIEW Intent.
        Intent view = shadowOf(v).getNextStartedActivity();
        assertNotNull(view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/soporte", view.getDataString());
    }

    private void assertLoggedOut(Activity profile, int variant, Class<?> login) {
        // Confirms the logout dialog, then expects that variant's LoginActivity with edit_mode
        // true and no credentials left under the variant index.
        clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(login.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("edit_mode", false));
        assertFalse(new SessionStore(context, variant).hasCredentials());
    }

    @Test
    public void logoutReturnsToLoginBothVariants() throws Exception {
        com.example.iptvapp.horizontal.ProfileActivity h = openH("demo", "demo123");
        // Logout asks first; assertLoggedOut presses the dialog's positive button.
        h.binding.cardLogout.performClick();
        assertLoggedOut(h, 0, com.example.iptvapp.horizontal.LoginActivity.class);

        com.example.iptvapp.vertical.ProfileActivity v = openV("demo", "demo123");
        v.binding.cardLogout.performClick();
        assertLoggedOut(v, 1, com.example.iptvapp.vertical.LoginActivity.class);
    }

    private void assertModeSelectorShown(Activity profile, View button) {
        // A saved mode is written first, so the check below can see the button remove
        // selected_mode from the soporte100_mode prefs.
        context.getSharedPreferences("soporte100_mode", 0).edit().putString("selected_mode", "horizontal").commit();
        button.performClick();
        assertFalse(context.getSharedPreferences("soporte100_mode", 0).contains("selected_mode"));
        // StubEnv.startNext builds the activity the click started. It must be a
        // ModeSelectorActivity with its binding set that is not finishing right after creation.
        Activity next = StubEnv.startNext(profile);
        assertTrue(next instanceof ModeSelectorActivity);
        assertNotNull(((ModeSelectorActivity) next).binding);
        assertFalse(next.isFinishing());
    }

    @Test
    public void changeModeBackToSelectorBothVariants() throws Exception {
        com.example.iptvapp.horizontal.ProfileActivity h = openH("demo", "demo123");
        assertModeSelectorShown(h, h.binding.btnCambiarModo);
        com.example.iptvapp.vertical.ProfileActivity v = openV("demo", "demo123");
        assertModeSelectorShown(v, v.binding.btnCambiarModo);
    }
}
