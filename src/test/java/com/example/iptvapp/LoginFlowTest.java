/*
 * Exercises the login screen of both variants through Robolectric against StubServer. It covers
 * the button's full path up to the domain list, the login step that follows a listed domain, blank
 * input, and clearing a saved account. Each scenario is a private helper taking the variant number
 * (0 horizontal, 1 vertical) and is run by a pair of tests, with accented and unaccented copies of
 * the expected messages. Outcomes are read back through the variant's SessionStore, the latest
 * toast, the login views and the next activity the login screen started. loginStep rebuilds the
 * worker-thread and UI-thread hand-off itself, so the login can be checked without the domain
 * list.
 */
package com.example.iptvapp;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;

import app.callbacks.LoginResultTask;

import com.example.iptvapp.horizontal.utils.SessionStore;

import kotlin.jvm.internal.Ref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen of each variant, and the login step behind the domain list. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    /**
     * Application context shared by the helpers that open a SessionStore for a variant.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Only StubEnv.start runs here; each scenario saves or checks its own session.
     */
    @Before
    public void setUp() throws Exception {
        StubEnv.start();
    }

    /**
     * Variant 0 picks the horizontal LoginActivity and any other value picks the vertical one. The
     * edit_mode extra is added only when requested, so a normal start carries no such key at all.
     */
    private static AppCompatActivity open(int variant, boolean editMode) {
        Class<? extends AppCompatActivity> cls = variant == 0 ? com.example.iptvapp.horizontal.LoginActivity.class
                : com.example.iptvapp.vertical.LoginActivity.class;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (editMode) {
            intent.putExtra("edit_mode", true);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * The return type is inferred at the call site, so callers assign the result to Button,
     * EditText or TextView without a cast. A wrong type fails there with a ClassCastException.
     */
    private static <T extends View> T view(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Both layouts use the same etAccount and etPassword ids, which is why one helper serves both
     * variants.
     */
    private static void type(Activity a, String account, String password) {
        ((EditText) view(a, R.id.etAccount)).setText(account);
        ((EditText) view(a, R.id.etPassword)).setText(password);
    }

    /**
     * The login step as BackgroundTask (cases 0/1) runs it for one listed domain that passed the
     * list check: the domain's base URL, loginSync against it on a background thread, and the
     * result task on the UI thread.
     */
    private static void loginStep(AppCompatActivity a, int variant, String account, String password) throws Exception {
        // The domain is fixed to loopback and StubServer's port, standing in for the one domain
        // that passed the list check.
        String server = "127.0.0.1";
        String port = String.valueOf(StubServer.getPort());
        // These are Kotlin Ref holders because LoginResultTask reads the outcome through them. On
        // success result, okServer and okPort are filled and message stays null; on failure only
        // message is set.
        Ref.ObjectRef result = new Ref.ObjectRef();
        Ref.ObjectRef okServer = new Ref.ObjectRef();
        Ref.ObjectRef okPort = new Ref.ObjectRef();
        Ref.ObjectRef message = new Ref.ObjectRef();
        Thread worker = new Thread(() -> {
            boolean ok;
            String raw;
            Object response;
            if (variant == 0) {
                // The horizontal branch uses buildBaseUrl and the ApiClient singleton instance.
                // The vertical branch uses buildServerUrl and a static ApiClient.create, and each
                // branch has its own LoginResponse type.
                String base = com.example.iptvapp.horizontal.LoginActivity.buildBaseUrl(server, port);
                com.example.iptvapp.horizontal.data.LoginResponse r = com.example.iptvapp.horizontal.data.XtreamRepository.INSTANCE.loginSync(
                        com.example.iptvapp.horizontal.data.ApiClient.INSTANCE.create(base),
                        new com.example.iptvapp.horizontal.data.XtreamRepository.XtreamCredentials(base, account, password));
                ok = r.getOk();
                raw = r.getMessage();
                response = r;
            } else {
                String base = com.example.iptvapp.vertical.LoginActivity.buildServerUrl(server, port);
                com.example.iptvapp.vertical.data.LoginResponse r = com.example.iptvapp.vertical.data.XtreamRepository.INSTANCE.loginSync(
                        com.example.iptvapp.vertical.data.ApiClient.create(base),
                        new com.example.iptvapp.vertical.data.XtreamRepository.XtreamCredentials(base, account, password));
                ok = r.getOk();
                raw = r.getMessage();
                response = r;
            }
            // getOk decides which holders get filled; the response object itself is kept only on
            // success.
            if (ok) {
                result.element = response;
                okServer.element = server;
                okPort.element = port;
            } else {
                // The raw server message is turned into the text each variant shows: toUserMessage
                // for horizontal, cleanMessage for vertical.
                message.element = variant == 0 ? com.example.iptvapp.horizontal.LoginActivity.toUserMessage(raw)
                        : com.example.iptvapp.vertical.LoginActivity.cleanMessage(raw);
            }
            // The result task is posted to the UI thread on both outcomes.
            a.runOnUiThread(new LoginResultTask(a, result, okServer, okPort, account, password, message, variant));
        });
        worker.start();
        // Waits at most 15 s for the worker. The toast check below is what confirms that the
        // posted task has run.
        worker.join(15000);
        // both outcomes end with a toast
        assertTrue(StubEnv.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 2000));
    }

    /**
     * Runs the real button path with valid credentials. The attempt is taken as over once the
     * button is enabled again, which is allowed up to 15 s.
     */
    private void domainListRefused(int variant, String message) throws Exception {
        AppCompatActivity a = open(variant, false);
        type(a, "demo", "demo123");
        view(a, R.id.btnLogin).performClick();
        Button login = view(a, R.id.btnLogin);
        assertTrue(StubEnv.waitUntil(() -> login.isEnabled(), 15000));
        String toast = ShadowToast.getTextOfLatestToast();
        // no signed list can be had here (its host is only reachable through a tunnel the stub refuses)
        assertEquals(message, toast);
        // The label returns to Conectar and nothing is stored, so a refused list leaves the screen
        // ready for another try.
        assertEquals("Conectar", login.getText().toString());
        assertFalse(new SessionStore(ctx, variant).hasCredentials());
    }

    @Test
    public void domainListRefusedH() throws Exception {
        domainListRefused(0, "No se pudo obtener la lista de servidores. Verifique su conexión.");
    }

    @Test
    public void domainListRefusedV() throws Exception {
        domainListRefused(1, "No se pudo obtener la lista de servidores. Verifique su conexion.");
    }

    /**
     * splash is the class the login is expected to open after saving. The helper checks the stored
     * account, password, server URL and a non-empty, unexpired expiry.
     */
    private void loginStepSavesAccount(int variant, Class<?> splash) throws Exception {
        AppCompatActivity a = open(variant, false);
        loginStep(a, variant, "demo", "demo123");
        SessionStore store = new SessionStore(ctx, variant);
        assertTrue(store.hasCredentials());
        assertEquals("demo", store.getAccount());
        assertEquals("demo123", store.getPassword());
        // The saved URL must equal StubServer.baseUrl, the same server loginStep pointed the login
        // at.
        assertEquals(StubServer.baseUrl(), store.getServerUrl());
        assertFalse(store.getExpires().isEmpty());
        assertFalse(store.isExpired());
        // getNextStartedActivity removes the recorded start it returns. The login screen must both
        // start the splash and be finishing.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(splash.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void loginStepSavesAccountH() throws Exception {
        loginStepSavesAccount(0, com.example.iptvapp.horizontal.SplashLoadingActivity.class);
    }

    @Test
    public void loginStepSavesAccountV() throws Exception {
        loginStepSavesAccount(1, com.example.iptvapp.vertical.SplashLoadingActivity.class);
        // Only the vertical variant is checked for a max_connections value in its prefs.
        assertEquals("1", new SessionStore(ctx, 1).prefs.getString("max_connections", ""));
    }

    private void wrongPassword(int variant) throws Exception {
        AppCompatActivity a = open(variant, false);
        // The wrong password is typed into the fields as well as passed to loginStep, so the
        // screen holds the same values the failed login used.
        type(a, "demo", "mal123");
        loginStep(a, variant, "demo", "mal123");
        TextView error = view(a, R.id.tvLoginError);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertFalse(error.getText().toString().isEmpty());
        // The error label and the toast carry the same text. A failed login also stores no
        // credentials and starts no activity.
        assertEquals(error.getText().toString(), ShadowToast.getTextOfLatestToast());
        assertFalse(new SessionStore(ctx, variant).hasCredentials());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsMessageH() throws Exception {
        wrongPassword(0);
    }

    @Test
    public void wrongPasswordShowsMessageV() throws Exception {
        wrongPassword(1);
    }

    private void emptyField(int variant, String message) {
        AppCompatActivity a = open(variant, false);
        // A password of two spaces counts as empty, so the input is judged after trimming and no
        // lookup begins.
        type(a, "demo", "  ");
        view(a, R.id.btnLogin).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // no lookup started: the button keeps its label and stays enabled
        assertTrue(view(a, R.id.btnLogin).isEnabled());
    }

    @Test
    public void emptyFieldAsksToCompleteH() {
        emptyField(0, "Completa usuario y contraseña");
    }

    @Test
    public void emptyFieldAsksToCompleteV() {
        emptyField(1, "Completa usuario y contrasena");
    }

    private void forgetSaved(int variant) throws Exception {
        // A session must already exist for the delete button to be visible in edit mode, and the
        // account field is prefilled from it.
        StubEnv.saveSession(ctx, variant, "demo", "demo123");
        // the profile reopens the login with edit_mode to change the saved account
        AppCompatActivity a = open(variant, true);
        assertEquals("demo", ((EditText) view(a, R.id.etAccount)).getText().toString());
        Button delete = view(a, R.id.btnDeleteSaved);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The deletion is confirmed through the dialog's positive button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A condition that never holds makes this a 50 ms wait before the store and views are read
        // back.
        StubEnv.waitUntil(() -> false, 50);
        SessionStore store = new SessionStore(ctx, variant);
        // After deletion the store reports no credentials and an empty account, both fields are
        // cleared and the delete button is GONE.
        assertFalse(store.hasCredentials());
        assertEquals("", store.getAccount());
        assertEquals("", ((EditText) view(a, R.id.etAccount)).getText().toString());
        assertEquals("", ((EditText) view(a, R.id.etPassword)).getText().toString());
        assertEquals(View.GONE, delete.getVisibility());
        assertEquals("Datos eliminados", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgetSavedCredentialsH() throws Exception {
        forgetSaved(0);
    }

    @Test
    public void forgetSavedCredentialsV() throws Exception {
        forgetSaved(1);
    }
}
