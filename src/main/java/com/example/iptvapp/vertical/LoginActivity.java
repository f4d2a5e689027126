package com.example.iptvapp.vertical;

import H1.g_2;
import H1.j_2;

import I1.r_2;
import I1.s_2;
import I1.u_2;

import M0.FocusScaleListener;

import P0.HttpClientProvider;
import P0.LineFilter;
import P0.LoginClickListener;
import P0.LoginConfigCallback;

import U1.h_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.text.Editable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import sequence.b_2;
import sequence.e;

import app.text.f_2;
import app.text.n_2;

import com.example.iptvapp.databinding.ActivityLoginVBinding;
import com.example.iptvapp.horizontal.utils.SessionStore;
import com.example.iptvapp.vertical.utils.PanelConfigManager;
import com.example.iptvapp.vertical.utils.PanelThemeApplier;
import com.example.iptvapp.vertical.utils.SecureAppHelper;

import h.i;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import l2.B_2;
import l2.E_2;
import l2.F_2;
import l2.L_2;
import l2.P_2;

import t2.l_2;

/**
 * Login screen. When a stored session exists, has not expired and "edit_mode" is not set, it goes
 * straight to SplashLoadingActivity and builds none of the form.
 */
public final class LoginActivity extends i {
    public static final int NO_FLAGS = 0;

    public ActivityLoginVBinding binding;
    public SessionStore sessionManager;
    public final j_2 httpClient = new j_2(HttpClientProvider.INSTANCE);

    /**
     * Passing true for z2 disables both the login and delete buttons together, so the stored
     * account cannot be deleted while a login is in progress. str always replaces the login button
     * label.
     */
    public final void setLoginButtonState(String str, boolean z2) {
        ActivityLoginVBinding activityLoginVBinding = this.binding;
        if (activityLoginVBinding == null) {
            h_2.h("binding");
            throw null;
        }
        activityLoginVBinding.btnLogin.setEnabled(!z2);
        ActivityLoginVBinding activityLoginVBinding3 = this.binding;
        if (activityLoginVBinding3 == null) {
            h_2.h("binding");
            throw null;
        }
        activityLoginVBinding3.btnDeleteSaved.setEnabled(!z2);
        ActivityLoginVBinding activityLoginVBinding4 = this.binding;
        if (activityLoginVBinding4 == null) {
            h_2.h("binding");
            throw null;
        }
        activityLoginVBinding4.btnLogin.setText(str);
    }

    /**
     * 8 is View.GONE. The fields are still filled by restoreSavedCredentials, so their text stays
     * readable even though the user cannot see or edit it.
     */
    public final void hideServerFields() {
        ActivityLoginVBinding activityLoginVBinding = this.binding;
        if (activityLoginVBinding == null) {
            h_2.h("binding");
            throw null;
        }
        activityLoginVBinding.etServer.setVisibility(8);
        ActivityLoginVBinding activityLoginVBinding3 = this.binding;
        if (activityLoginVBinding3 == null) {
            h_2.h("binding");
            throw null;
        }
        activityLoginVBinding3.etPort.setVisibility(8);
    }

    /**
     * Copies stored values into the form. Account and password are only written when f_2.z0 is
     * false for the stored value; otherwise whatever is already typed stays. Server and port are
     * always overwritten, with null read as "".
     */
    public final void restoreSavedCredentials() {
        SessionStore sessionStore = this.sessionManager;
        if (sessionStore == null) {
            h_2.h("sessionManager");
            throw null;
        }
        String account = sessionStore.getAccount();
        SessionStore sessionStore2 = this.sessionManager;
        if (sessionStore2 == null) {
            h_2.h("sessionManager");
            throw null;
        }
        String password = sessionStore2.getPassword();
        if (!f_2.z0(account)) {
            ActivityLoginVBinding activityLoginVBinding2 = this.binding;
            if (activityLoginVBinding2 == null) {
                h_2.h("binding");
                throw null;
            }
            activityLoginVBinding2.etAccount.setText(account);
            ActivityLoginVBinding activityLoginVBinding3 = this.binding;
            if (activityLoginVBinding3 == null) {
                h_2.h("binding");
                throw null;
            }
            EditText editText = activityLoginVBinding3.etAccount;
            Editable text = activityLoginVBinding3.etAccount.getText();
            // Puts the cursor after the restored text; an empty Editable puts it at 0.
            editText.setSelection(text != null ? text.length() : 0);
        }
        if (!f_2.z0(password)) {
            ActivityLoginVBinding activityLoginVBinding4 = this.binding;
            if (activityLoginVBinding4 == null) {
                h_2.h("binding");
                throw null;
            }
            activityLoginVBinding4.etPassword.setText(password);
            ActivityLoginVBinding activityLoginVBinding5 = this.binding;
            if (activityLoginVBinding5 == null) {
                h_2.h("binding");
                throw null;
            }
            EditText editText2 = activityLoginVBinding5.etPassword;
            Editable text2 = activityLoginVBinding5.etPassword.getText();
            editText2.setSelection(text2 != null ? text2.length() : 0);
        }
        ActivityLoginVBinding activityLoginVBinding6 = this.binding;
        if (activityLoginVBinding6 == null) {
            h_2.h("binding");
            throw null;
        }
        TextView textView = activityLoginVBinding6.etServer;
        SessionStore sessionStore3 = this.sessionManager;
        if (sessionStore3 == null) {
            h_2.h("sessionManager");
            throw null;
        }
        String string = sessionStore3.prefs.getString("server", "");
        if (string == null) {
            string = "";
        }
        textView.setText(string);
        ActivityLoginVBinding activityLoginVBinding7 = this.binding;
        if (activityLoginVBinding7 == null) {
            h_2.h("binding");
            throw null;
        }
        TextView textView2 = activityLoginVBinding7.etPort;
        SessionStore sessionStore4 = this.sessionManager;
        if (sessionStore4 == null) {
            h_2.h("sessionManager");
            throw null;
        }
        String string2 = sessionStore4.prefs.getString("port", "");
        if (string2 == null) {
            string2 = "";
        }
        textView2.setText(string2);
    }

    /**
     * 0 is View.VISIBLE and 8 is View.GONE. The button is shown only when f_2.z0 is false for the
     * stored account.
     */
    public final void updateDeleteButtonVisibility() {
        ActivityLoginVBinding activityLoginVBinding = this.binding;
        if (activityLoginVBinding == null) {
            h_2.h("binding");
            throw null;
        }
        Button button = activityLoginVBinding.btnDeleteSaved;
        SessionStore sessionStore = this.sessionManager;
        if (sessionStore != null) {
            button.setVisibility(!f_2.z0(sessionStore.getAccount()) ? 0 : 8);
        } else {
            h_2.h("sessionManager");
            throw null;
        }
    }

    /**
     * Runs from onResume, so theme changes reach this screen each time it returns to the
     * foreground. The keys "login_connect" and "delete_saved" pair each button with its theme
     * entry.
     */
    public final void applyTheme() {
        PanelThemeApplier panelThemeApplier = PanelThemeApplier.INSTANCE;
        ActivityLoginVBinding activityLoginVBinding = this.binding;
        if (activityLoginVBinding == null) {
            h_2.h("binding");
            throw null;
        }
        FrameLayout frameLayoutRoot = activityLoginVBinding.getRoot();
        h_2.d(frameLayoutRoot, "getRoot(...)");
        ActivityLoginVBinding activityLoginVBinding2 = this.binding;
        if (activityLoginVBinding2 == null) {
            h_2.h("binding");
            throw null;
        }
        ImageView imageView = activityLoginVBinding2.imgLogo;
        ActivityLoginVBinding activityLoginVBinding3 = this.binding;
        if (activityLoginVBinding3 == null) {
            h_2.h("binding");
            throw null;
        }
        H1.f_2 buttonSpec = new H1.f_2("login_connect", activityLoginVBinding3.btnLogin);
        ActivityLoginVBinding activityLoginVBinding4 = this.binding;
        if (activityLoginVBinding4 != null) {
            panelThemeApplier.applyScreen(this, "login", frameLayoutRoot, null, null, imageView, u_2.T(buttonSpec, new H1.f_2("delete_saved", activityLoginVBinding4.btnDeleteSaved)));
        } else {
            h_2.h("binding");
            throw null;
        }
    }

    /**
     * Returns null when response.g() is false or the response has no body. The response is passed
     * to l_2.j exactly once on both the normal and the exception path.
     */
    public final byte[] fetchBytes(String str) {
        E_2 requestBuilder = new E_2();
        requestBuilder.f(str);
        requestBuilder.c("X-App-Token", "YOUR_APP_TOKEN");
        // Extra headers read from the application context; none are added if that fails.
        Object headers;
        try {
            Context applicationContext = getApplicationContext();
            h_2.d(applicationContext, "getApplicationContext(...)");
            headers = a_2.n0(applicationContext);
        } catch (Throwable th) {
            headers = a_2.r(th);
        }
        s_2 emptyHeaders = s_2.a;
        // Each key and value is cast to String, so a header map with other value types throws
        // ClassCastException here.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) (headers instanceof g_2 ? emptyHeaders : headers)).entrySet()) {
            requestBuilder.c((String) entry.getKey(), (String) entry.getValue());
        }
        F_2 request = requestBuilder.a();
        L_2 response = ((B_2) this.httpClient.getValue()).a(request).e();
        byte[] bytes = null;
        try {
            if (response.g()) {
                P_2 responseBody = response.g;
                bytes = responseBody != null ? responseBody.bytes() : null;
            }
        } catch (Throwable th) {
            // Rethrows the original throwable after l_2.j has received it, so the caller still
            // sees the first failure.
            try {
                throw th;
            } finally {
                l_2.j(response, th);
            }
        }
        l_2.j(response, null);
        return bytes;
    }

    /**
     * Fetches the list and its signature. Any failed fetch or failed verification returns the
     * shared r_2.a value, so callers see the same result for "unreachable" and "rejected".
     * Verification runs on the raw bytes before any line is parsed.
     */
    public final List loadAllowedDomains() throws IOException, NoSuchAlgorithmException {
        byte[] bytesFetchBytes = fetchBytes(SecureAppHelper.verifyConfigDigest());
        List list = r_2.a;
        if (bytesFetchBytes == null) {
            return list;
        }
        // The signature's URL is derived from the list's URL.
        String str = SecureAppHelper.verifyConfigDigest();
        // With the literals used, ".../dominiosip.php" becomes ".../dominiosip.sig.php", and a URL
        // matching neither branch just gets ".sig" appended.
        if (n_2.i0(str, "dominiosip.php", true)) {
            str = n_2.m0(str, "dominiosip.php", "dominiosip.sig.php", false);
        } else if (n_2.i0(str, ".txt", true)) {
            str = f_2.r0(str).concat(".sig");
        } else {
            str = str.concat(".sig");
        }
        byte[] bytesFetchBytes2 = fetchBytes(str);
        if (bytesFetchBytes2 == null || !SecureAppHelper.verifySignature(new String(bytesFetchBytes2, c2.a_2.a), bytesFetchBytes)) {
            return list;
        }
        b2.g_2 lines = f_2.B0(new String(bytesFetchBytes, c2.a_2.a));
        // The stages run in order. Trimming comes before the blank and comment filters, so a line
        // holding only spaces is dropped as blank.
        b2.g_2 trimmedLines = new b2.g_2(lines, LineFilter.TRIM);
        e nonBlankLines = new e(trimmedLines, true, LineFilter.NOT_BLANK);
        e keptLines = new e(nonBlankLines, true, LineFilter.NOT_COMMENT);
        b2.g_2 mappedLines = new b2.g_2(keptLines, new I1.a_2(3, this));
        b2.h_2 filteredLines = new e(mappedLines, false, b2.m_2.c);
        Iterator iterator = new b_2(filteredLines.iterator(), b2.m_2.b);
        // The list type depends on the count: zero items returns r_2.a, one returns a_2.u0(first),
        // and more returns a new ArrayList. Only the last case is a list this method builds.
        if (!iterator.hasNext()) {
            return list;
        }
        Object first = iterator.next();
        if (!iterator.hasNext()) {
            return a_2.u0(first);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(first);
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
        return arrayList;
    }

    /**
     * Turns a raw error text into one of a few user messages. The checks run in a fixed order and
     * the first match wins. For example, "Invalid connection" gives the credentials message, not
     * the connection one, and "connection expired" gives the connection message, not the expired
     * one. Null input is treated as "".
     */
    public static String toFriendlyErrorMessage(String str) {
        String string = f_2.R0(str == null ? "" : str).toString();
        if (f_2.z0(string)) {
            return "No se pudo iniciar sesion. Intente nuevamente.";
        }
        // Locale.ROOT keeps case folding the same on every device locale, so the keyword matches
        // do not depend on the user's language settings.
        String lowerCase = string.toLowerCase(Locale.ROOT);
        h_2.d(lowerCase, "toLowerCase(...)");
        if (f_2.p0(lowerCase, "incorrect", false) || f_2.p0(lowerCase, "invalid", false) || f_2.p0(lowerCase, "malformed json", false)
                || f_2.p0(lowerCase, "jsonreader", false) || f_2.p0(lowerCase, "expected begin", false)
                || f_2.p0(lowerCase, "line 1 column 1", false) || f_2.p0(lowerCase, "path $", false)
                || f_2.p0(lowerCase, "contrasena", false) || f_2.p0(lowerCase, "usuario", false)
                || f_2.p0(lowerCase, "credential", false) || f_2.p0(lowerCase, "credencial", false)) {
            return "Usuario o contrasena incorrectos.";
        }
        String str2 = "No se pudo conectar con el servidor. Intente nuevamente.";
        if (f_2.p0(lowerCase, "timeout", false) || f_2.p0(lowerCase, "timed out", false) || f_2.p0(lowerCase, "failed to connect", false)
                || f_2.p0(lowerCase, "unable to resolve", false) || f_2.p0(lowerCase, "connection", false)
                || f_2.p0(lowerCase, "connect", false) || f_2.p0(lowerCase, "http://", false) || f_2.p0(lowerCase, "https://", false)) {
            return str2;
        }
        // Any dotted IPv4-like address in the text counts as a connection problem. Digits are
        // unaffected by case, so the original string is searched.
        Pattern ipPattern = Pattern.compile("\\b\\d{1,3}(\\.\\d{1,3}){3}\\b");
        h_2.d(ipPattern, "compile(...)");
        if (ipPattern.matcher(string).find()) {
            return str2;
        }
        if (f_2.p0(lowerCase, "expired", false) || f_2.p0(lowerCase, "vencida", false) || f_2.p0(lowerCase, "vencido", false)) {
            return "La cuenta se encuentra vencida.";
        }
        // Hide server addresses from the message shown to the user.
        Pattern urlPattern = Pattern.compile("https?://\\S+");
        h_2.d(urlPattern, "compile(...)");
        String strReplaceAll = urlPattern.matcher(string).replaceAll("servidor");
        h_2.d(strReplaceAll, "replaceAll(...)");
        Pattern patternCompile = Pattern.compile("\\b\\d{1,3}(\\.\\d{1,3}){3}(:\\d+)?\\b");
        h_2.d(patternCompile, "compile(...)");
        String strReplaceAll2 = patternCompile.matcher(strReplaceAll).replaceAll("servidor");
        h_2.d(strReplaceAll2, "replaceAll(...)");
        return strReplaceAll2;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityLoginVBinding activityLoginVBindingInflate = ActivityLoginVBinding.inflate(getLayoutInflater());
        h_2.d(activityLoginVBindingInflate, "inflate(...)");
        this.binding = activityLoginVBindingInflate;
        setContentView(activityLoginVBindingInflate.getRoot());
        // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.
        getWindow().addFlags(128);
        // Must be assigned before any of the helpers below run, since each of them throws when
        // sessionManager is null.
        this.sessionManager = new SessionStore(this, 1);
        // Registered before the early redirect, so the config request starts even when this
        // activity finishes right away.
        PanelConfigManager.INSTANCE.getOrRefresh(this, new LoginConfigCallback(this));
        boolean booleanExtra = getIntent().getBooleanExtra("edit_mode", false);
        SessionStore sessionStore = this.sessionManager;
        if (sessionStore == null) {
            h_2.h("sessionManager");
            throw null;
        }
        // "edit_mode" keeps the user on the form even with a valid session, so stored credentials
        // can be changed.
        if (sessionStore.hasCredentials() && !booleanExtra) {
            SessionStore sessionStore2 = this.sessionManager;
            if (sessionStore2 == null) {
                h_2.h("sessionManager");
                throw null;
            }
            if (!sessionStore2.isExpired()) {
                startActivity(new Intent(this, SplashLoadingActivity.class));
                // Returns before listeners are attached; nothing after this point runs on the
                // redirect path.
                finish();
                return;
            }
        }
        SessionStore sessionStore3 = this.sessionManager;
        if (sessionStore3 == null) {
            h_2.h("sessionManager");
            throw null;
        }
        sessionStore3.clearLastChannelIfSeries();
        restoreSavedCredentials();
        hideServerFields();
        updateDeleteButtonVisibility();
        ActivityLoginVBinding activityLoginVBinding = this.binding;
        if (activityLoginVBinding == null) {
            h_2.h("binding");
            throw null;
        }
        activityLoginVBinding.btnDeleteSaved.setOnClickListener(new LoginClickListener(this, 0));
        ActivityLoginVBinding activityLoginVBinding2 = this.binding;
        if (activityLoginVBinding2 == null) {
            h_2.h("binding");
            throw null;
        }
        activityLoginVBinding2.btnLogin.setOnClickListener(new LoginClickListener(this, 1));
        ActivityLoginVBinding activityLoginVBinding3 = this.binding;
        if (activityLoginVBinding3 == null) {
            h_2.h("binding");
            throw null;
        }
        activityLoginVBinding3.btnLogin.setOnFocusChangeListener(new FocusScaleListener(4));
        ActivityLoginVBinding activityLoginVBinding4 = this.binding;
        if (activityLoginVBinding4 != null) {
            activityLoginVBinding4.btnDeleteSaved.setOnFocusChangeListener(new FocusScaleListener(5));
        } else {
            h_2.h("binding");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        applyTheme();
        SessionStore sessionStore = this.sessionManager;
        if (sessionStore == null) {
            h_2.h("sessionManager");
            throw null;
        }
        // Repeats the onCreate setup on every resume. Server and port typed before leaving are
        // replaced with the stored values.
        sessionStore.clearLastChannelIfSeries();
        restoreSavedCredentials();
        hideServerFields();
        updateDeleteButtonVisibility();
    }

    public static String buildServerUrl(String str, String str2) {
        String strR0 = f_2.G0(f_2.R0(str).toString(), "/");
        return f_2.z0(strR0) ? "" : (n_2.o0(strR0, "http://", true) || n_2.o0(strR0, "https://", true)) ? strR0.concat("/") : !f_2.z0(str2) ? "http://" + strR0 + ":" + str2 + "/" : G.f_2.l("http://", strR0, "/");
    }
}
