/*
 * Shows the sign-in screen, or skips it: when the SessionStore holds credentials that have not
 * expired and no edit_mode extra was passed, onCreate opens SplashLoadingActivity and finishes.
 * Otherwise it fills the account and password fields from the store, hides the server and port
 * fields and wires the two buttons. It repeats that refresh, together with the panel theme, on
 * every onResume. It also holds helpers: an HTTP byte fetcher, a domain-list loader that uses it
 * and keeps a list only when its detached signature verifies, mapping of error text to user
 * messages, and base-URL building.
 */
package com.example.iptvapp.horizontal;

import collections.DomainLineMapper;
import kotlin.collections.MapsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import app.update.AppInfo;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks.FocusScaleListener;
import app.callbacks.LoginClickListener;
import app.callbacks.LoginRefreshCallback;
import app.callbacks.StringFilterFunction;
import app.callbacks.TimeoutClientProvider;

import kotlin.text.StringsKt;

import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.TransformingSequence;

import com.example.iptvapp.databinding.ActivityLoginHBinding;
import com.example.iptvapp.horizontal.utils.PanelConfigManager;
import com.example.iptvapp.horizontal.utils.PanelThemeApplier;
import com.example.iptvapp.horizontal.utils.SecureStorageUtils;
import com.example.iptvapp.horizontal.utils.SessionStore;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class LoginActivity extends AppCompatActivity {
    public static final int collator = 0;
    public static final int DEFAULT_MODE = 0;
    public static final int DEFAULT_STATE = 0;
    public ActivityLoginHBinding binding;
    public SessionStore sessionManager;
    /**
     * Built on the first getValue from TimeoutClientProvider.INSTANCE and then reused by every
     * fetchBytes call.
     */
    public final Lazy httpClient = LazyKt.lazy(TimeoutClientProvider.INSTANCE);

    /**
     * Performs a blocking GET through execute(), so it must not run on the main thread. It returns
     * the body bytes, or null for a non-2xx status or a missing body, while network failures
     * surface as IOException. Try-with-resources closes the response once the bytes are read.
     */
    public final byte[] fetchBytes(String url) throws IOException {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.header("X-App-Token", "YOUR_APP_TOKEN");
        // Extra request headers; none when they cannot be built
        Map headers;
        try {
            Context applicationContext = getApplicationContext();
            headers = AppInfo.requestHeaders(applicationContext);
        } catch (Throwable e) {
            headers = Collections.emptyMap();
        }
        // header() replaces any earlier value, so an entry named X-App-Token would override the
        // fixed token set above.
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            builder.header((String) entry.getKey(), (String) entry.getValue());
        }
        Request request = builder.build();
        try (Response response = ((OkHttpClient) this.httpClient.getValue()).newCall(request).execute()) {
            if (!response.isSuccessful()) {
                return null;
            }
            ResponseBody responseBody = response.body();
            return responseBody != null ? responseBody.bytes() : null;
        }
    }

    // Downloads the domain list and only uses it when its signature file verifies
    public final List loadDomains() throws IOException, NoSuchAlgorithmException {
        // An unreachable list or an error status yields the empty list before any signature work.
        byte[] bytes = fetchBytes(SecureStorageUtils.loadVerifiedSeed());
        List emptyList = Collections.emptyList();
        if (bytes == null) {
            return emptyList;
        }
        String strLoadVerifiedSeed = SecureStorageUtils.loadVerifiedSeed();
        // Derives the signature URL from the seed URL. A name ending in dominiosip.php becomes
        // dominiosip.sig.php. Otherwise a .txt extension is dropped and .sig appended, so
        // host/list.txt and host/list both map to host/list.sig.
        if (StringsKt.endsWith(strLoadVerifiedSeed, "dominiosip.php", true)) {
            strLoadVerifiedSeed = StringsKt.replace(strLoadVerifiedSeed, "dominiosip.php", "dominiosip.sig.php", false);
        } else {
            if (StringsKt.endsWith(strLoadVerifiedSeed, ".txt", true)) {
                strLoadVerifiedSeed = StringsKt.substringBeforeLast(strLoadVerifiedSeed, ".", strLoadVerifiedSeed);
            }
            strLoadVerifiedSeed = strLoadVerifiedSeed.concat(".sig");
        }
        byte[] bytes2 = fetchBytes(strLoadVerifiedSeed);
        if (bytes2 == null) {
            return emptyList;
        }
        // The signature file is read as UTF-8 text and checked against the raw list bytes; a
        // failed check discards the whole list.
        if (!SecureStorageUtils.verifySignature(new String(bytes2, StandardCharsets.UTF_8), bytes)) {
            return emptyList;
        }
        // Lazy pipeline: lines are trimmed, blank lines and those rejected by NOT_COMMENT are
        // dropped, the rest go through DomainLineMapper, and null results are skipped. The mapper
        // only runs as the iterator below pulls items.
        Sequence lines = StringsKt.lineSequence(new String(bytes, StandardCharsets.UTF_8));
        TransformingSequence normalized = new TransformingSequence(lines, StringFilterFunction.TRIM);
        FilteringSequence nonBlank = new FilteringSequence(normalized, true, StringFilterFunction.NOT_BLANK);
        FilteringSequence nonComment = new FilteringSequence(nonBlank, true, StringFilterFunction.NOT_COMMENT);
        TransformingSequence mapped = new TransformingSequence(nonComment, new DomainLineMapper(1, this));
        Sequence nonNull = SequencesKt.filterNotNull(mapped);
        Iterator iterator = nonNull.iterator();
        // Zero items return the immutable empty list and one returns an immutable singleton. Only
        // two or more build an ArrayList, so callers must not modify the result.
        if (!iterator.hasNext()) {
            return emptyList;
        }
        Object first = iterator.next();
        if (!iterator.hasNext()) {
            return Collections.singletonList(first);
        }
        ArrayList list = new ArrayList<>();
        list.add(first);
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }

    /**
     * Both buttons are disabled while loading is true and re-enabled otherwise; the label replaces
     * the login button text either way.
     */
    public final void setLoginState(String label, boolean loading) {
        View btnLogin = this.binding.btnLogin;
        boolean z = !loading;
        btnLogin.setEnabled(z);
        this.binding.btnDeleteSaved.setEnabled(z);
        this.binding.btnLogin.setText(label);
    }

    // Turns a raw login error into a message for the user without showing server addresses
    public static String toUserMessage(String message) {
        // Null becomes an empty string, so null, empty and whitespace-only input all get the
        // generic retry message.
        String trimmed = StringsKt.trim(message != null ? message : "").toString();
        if (StringsKt.isBlank(trimmed)) {
            return "No se pudo iniciar sesión. Intente nuevamente.";
        }
        String string = trimmed.toLowerCase(Locale.ROOT);
        // The first match wins, in this order: credential words and JSON parse errors, then
        // network words, URLs or an IPv4 address, then expiry words. For example, "Invalid
        // connection" gets the credentials message and "Read timed out" gets the connection one.
        // Keywords are matched against the text lowercased with Locale.ROOT.
        return StringsKt.contains(string, "incorrect", false) || StringsKt.contains(string, "invalid", false) || StringsKt.contains(string, "malformed json", false) || StringsKt.contains(string, "jsonreader", false) || StringsKt.contains(string, "expected begin", false) || StringsKt.contains(string, "line 1 column 1", false) || StringsKt.contains(string, "path $", false) || StringsKt.contains(string, "contraseña", false) || StringsKt.contains(string, "usuario", false) || StringsKt.contains(string, "credential", false) || StringsKt.contains(string, "credencial", false) ? "Usuario o contraseña incorrectos." : StringsKt.contains(string, "timeout", false) || StringsKt.contains(string, "timed out", false) || StringsKt.contains(string, "failed to connect", false) || StringsKt.contains(string, "unable to resolve", false) || StringsKt.contains(string, "connection", false) || StringsKt.contains(string, "connect", false) || StringsKt.contains(string, "http://", false) || StringsKt.contains(string, "https://", false) || Pattern.compile("\\b\\d{1,3}(\\.\\d{1,3}){3}\\b").matcher(trimmed).find() ? "No se pudo conectar con el servidor. Intente nuevamente." : (StringsKt.contains(string, "expired", false) || StringsKt.contains(string, "vencida", false) || StringsKt.contains(string, "vencido", false)) ? "La cuenta se encuentra vencida." : Pattern.compile("\\b\\d{1,3}(\\.\\d{1,3}){3}(:\\d+)?\\b").matcher(Pattern.compile("https?://\\S+").matcher(trimmed).replaceAll("servidor")).replaceAll("servidor");
    }

    public final void updateDeleteSavedVisibility() {
        View btnDeleteSaved = this.binding.btnDeleteSaved;
        // 0 is View.VISIBLE and 8 is View.GONE, so the button takes no layout space when the store
        // has no account.
        btnDeleteSaved.setVisibility(!StringsKt.isBlank(this.sessionManager.getAccount()) ? 0 : 8);
    }

    /**
     * Hands the root, the logo and the two buttons, keyed login_connect and delete_saved, to
     * PanelThemeApplier for the login screen. It is called from onResume, not from onCreate.
     */
    public final void applyTheme() {
        PanelThemeApplier panelThemeApplier = PanelThemeApplier.INSTANCE;
        FrameLayout root = this.binding.getRoot();
        ImageView imageView = this.binding.imgLogo;
        Button button = this.binding.btnLogin;
        Pair buttonSpec = new Pair("login_connect", button);
        Button button2 = this.binding.btnDeleteSaved;
        panelThemeApplier.applyScreen(this, "login", root, null, null, imageView, MapsKt.mapOf(buttonSpec, new Pair("delete_saved", button2)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLoginHBinding activityLoginHBindingInflate = ActivityLoginHBinding.inflate(getLayoutInflater());
        this.binding = activityLoginHBindingInflate;
        setContentView(activityLoginHBindingInflate.getRoot());
        // 128 is FLAG_KEEP_SCREEN_ON, keeping the display on while this screen is shown.
        getWindow().addFlags(128);
        this.sessionManager = new SessionStore(this, 0);
        // Configuration is requested before the auto-login branch, so the refresh starts even when
        // this activity finishes right away.
        PanelConfigManager.INSTANCE.getOrRefresh(this, new LoginRefreshCallback(this));
        boolean booleanExtra = getIntent().getBooleanExtra("edit_mode", false);
        // Auto-login needs stored credentials, an unexpired session and no edit_mode extra;
        // edit_mode true keeps the form open even for a valid session.
        if (this.sessionManager.hasCredentials() && !booleanExtra) {
            if (!this.sessionManager.isExpired()) {
                startActivity(new Intent(this, SplashLoadingActivity.class));
                finish();
                return;
            }
        }
        this.sessionManager.clearLastChannelIfSeries();
        restoreSavedCredentials();
        hideServerFields();
        updateDeleteSavedVisibility();
        // The integer picks the listener variant: 0 goes on the delete-saved button and 1 on the
        // login button. The focus listeners use the same numbering.
        this.binding.btnDeleteSaved.setOnClickListener(new LoginClickListener(this, 0));
        this.binding.btnLogin.setOnClickListener(new LoginClickListener(this, 1));
        this.binding.btnLogin.setOnFocusChangeListener(new FocusScaleListener(0));
        this.binding.btnDeleteSaved.setOnFocusChangeListener(new FocusScaleListener(1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The store is read again each time the screen returns, so changes made elsewhere show in
        // the form.
        applyTheme();
        this.sessionManager.clearLastChannelIfSeries();
        restoreSavedCredentials();
        hideServerFields();
        updateDeleteSavedVisibility();
    }

    /**
     * Account and password overwrite their fields only when the stored values are non-blank, and
     * the cursor moves to the end. Server and port are always written from the prefs keys server
     * and port, as an empty string when a key is missing.
     */
    public final void restoreSavedCredentials() {
        String account = this.sessionManager.getAccount();
        String password = this.sessionManager.getPassword();
        if (!StringsKt.isBlank(account)) {
            this.binding.etAccount.setText(account);
            EditText editText = this.binding.etAccount;
            CharSequence text = editText.getText();
            editText.setSelection(text != null ? text.length() : 0);
        }
        if (!StringsKt.isBlank(password)) {
            this.binding.etPassword.setText(password);
            EditText editText2 = this.binding.etPassword;
            CharSequence text2 = editText2.getText();
            editText2.setSelection(text2 != null ? text2.length() : 0);
        }
        TextView textView = this.binding.etServer;
        String string = this.sessionManager.prefs.getString("server", "");
        textView.setText(string == null ? "" : string);
        TextView textView2 = this.binding.etPort;
        String string2 = this.sessionManager.prefs.getString("port", "");
        textView2.setText(string2 == null ? "" : string2);
    }

    public final void hideServerFields() {
        // Both fields are set to GONE right after restoreSavedCredentials fills them, so they keep
        // their text while the user cannot see or edit it.
        this.binding.etServer.setVisibility(8);
        this.binding.etPort.setVisibility(8);
    }

    // Adds the scheme, the optional port and a trailing slash to the server address
    public static String buildBaseUrl(String server, String port) {
        String string = StringsKt.removeSuffix(StringsKt.trim(server).toString(), "/");
        if (StringsKt.isBlank(string)) {
            return "";
        }
        if (!StringsKt.startsWith(string, "http://", true) && !StringsKt.startsWith(string, "https://", true)) {
            return !StringsKt.isBlank(port) ? "http://" + string + ":" + port + "/" : "http://" + string + "/";
        }
        return string.concat("/");
    }
}
