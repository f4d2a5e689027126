/*
 * Runs the login screen: it either sends a user with saved, unexpired credentials straight to
 * SplashLoadingActivity, or shows a form filled from the SessionStore. onCreate assigns the view
 * binding and the session store first, because every helper that reads `binding` or
 * `sessionManager` throws an uninitialized-property exception when called before that. onResume
 * re-applies the theme and refills the form from the store each time the screen returns. A
 * separate network path uses fetchBytes to download a domain list and its signature, and
 * loadAllowedDomains returns entries only after the signature checks out. cleanMessage and
 * buildServerUrl are static string helpers for user-facing error text and the server base URL.
 */
package com.example.iptvapp.vertical;

import kotlin.ResultKt;
import kotlin.Lazy;

import kotlin.sequences.SequencesKt;
import kotlin.Result;
import kotlin.collections.MapsKt;

import app.callbacks.FocusScaleListener;

import app.handlers.HttpClientFactory;
import app.handlers.LineFilter;
import app.handlers.LoginClickListener;
import app.handlers.LoginConfigCallback;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import app.update.AppInfo;
import android.text.Editable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.sequences.Sequence;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import com.example.iptvapp.databinding.ActivityLoginVBinding;
import com.example.iptvapp.horizontal.utils.SessionStore;
import com.example.iptvapp.vertical.utils.PanelConfigManager;
import com.example.iptvapp.vertical.utils.PanelThemeApplier;
import com.example.iptvapp.vertical.utils.SecureAppHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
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
import kotlin.collections.CollectionsKt;

import kotlin.io.CloseableKt;
import kotlin.Pair;
import kotlin.LazyKt;
import kotlin.text.Charsets;

public final class LoginActivity extends AppCompatActivity {
    public static final int NO_FLAGS = 0;
    public static final int collator = 0;
    public static final int DEFAULT_STATE = 0;

    public ActivityLoginVBinding binding;
    public SessionStore sessionManager;
    /**
     * Built from HttpClientFactory.INSTANCE on the first getValue() in fetchBytes, and that one
     * client is reused for every later request.
     */
    public final Lazy httpClient = LazyKt.lazy(HttpClientFactory.INSTANCE);

    /**
     * Passing z2 = true disables both the login and delete buttons while the login button shows
     * str. Passing false enables them again. Both buttons always change together.
     */
    public final void setLoginButtonState(String str, boolean z2) {
        ActivityLoginVBinding activityLoginVBinding = this.binding;
        if (activityLoginVBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityLoginVBinding.btnLogin.setEnabled(!z2);
        ActivityLoginVBinding activityLoginVBinding3 = this.binding;
        if (activityLoginVBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityLoginVBinding3.btnDeleteSaved.setEnabled(!z2);
        ActivityLoginVBinding activityLoginVBinding4 = this.binding;
        if (activityLoginVBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityLoginVBinding4.btnLogin.setText(str);
    }

    /**
     * Visibility 8 is View.GONE. restoreSavedCredentials still writes server and port into these
     * views, so the fields keep their values while hidden. That is why onCreate and onResume fill
     * them before hiding them.
     */
    public final void hideServerFields() {
        ActivityLoginVBinding activityLoginVBinding = this.binding;
        if (activityLoginVBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityLoginVBinding.etServer.setVisibility(8);
        ActivityLoginVBinding activityLoginVBinding3 = this.binding;
        if (activityLoginVBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityLoginVBinding3.etPort.setVisibility(8);
    }

    /**
     * Copies stored values into the form. Account and password are only written when the stored
     * value is not blank; otherwise whatever is already typed stays. Server and port are
     * always overwritten, with null read as "".
     */
    public final void restoreSavedCredentials() {
        SessionStore sessionStore = this.sessionManager;
        if (sessionStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
        String account = sessionStore.getAccount();
        SessionStore sessionStore2 = this.sessionManager;
        if (sessionStore2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
        String password = sessionStore2.getPassword();
        // A blank stored account leaves the field untouched, and so does a blank stored password.
        // So text the user typed survives a resume only when nothing is stored. Otherwise it is
        // replaced by the stored value.
        if (!StringsKt.isBlank(account)) {
            ActivityLoginVBinding activityLoginVBinding2 = this.binding;
            if (activityLoginVBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityLoginVBinding2.etAccount.setText(account);
            ActivityLoginVBinding activityLoginVBinding3 = this.binding;
            if (activityLoginVBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            EditText editText = activityLoginVBinding3.etAccount;
            Editable text = activityLoginVBinding3.etAccount.getText();
            // Puts the cursor at the end of the inserted text. A null Editable is treated as
            // length 0.
            editText.setSelection(text != null ? text.length() : 0);
        }
        if (!StringsKt.isBlank(password)) {
            ActivityLoginVBinding activityLoginVBinding4 = this.binding;
            if (activityLoginVBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityLoginVBinding4.etPassword.setText(password);
            ActivityLoginVBinding activityLoginVBinding5 = this.binding;
            if (activityLoginVBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            EditText editText2 = activityLoginVBinding5.etPassword;
            Editable text2 = activityLoginVBinding5.etPassword.getText();
            editText2.setSelection(text2 != null ? text2.length() : 0);
        }
        ActivityLoginVBinding activityLoginVBinding6 = this.binding;
        if (activityLoginVBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = activityLoginVBinding6.etServer;
        SessionStore sessionStore3 = this.sessionManager;
        if (sessionStore3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
        // Reads the "server" and "port" keys straight from the store's preferences with "" as the
        // default. A null result is also turned into "", so setText never receives null.
        String string = sessionStore3.prefs.getString("server", "");
        if (string == null) {
            string = "";
        }
        textView.setText(string);
        ActivityLoginVBinding activityLoginVBinding7 = this.binding;
        if (activityLoginVBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView2 = activityLoginVBinding7.etPort;
        SessionStore sessionStore4 = this.sessionManager;
        if (sessionStore4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
        String string2 = sessionStore4.prefs.getString("port", "");
        if (string2 == null) {
            string2 = "";
        }
        textView2.setText(string2);
    }

    /**
     * 0 is View.VISIBLE and 8 is View.GONE. The button is shown only when the stored account is not
     * blank.
     */
    public final void updateDeleteButtonVisibility() {
        ActivityLoginVBinding activityLoginVBinding = this.binding;
        if (activityLoginVBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button button = activityLoginVBinding.btnDeleteSaved;
        SessionStore sessionStore = this.sessionManager;
        if (sessionStore != null) {
            button.setVisibility(!StringsKt.isBlank(sessionStore.getAccount()) ? 0 : 8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
    }

    /**
     * Hands the root, the logo view and two buttons to PanelThemeApplier under the screen key
     * "login". The buttons are keyed "login_connect" and "delete_saved". This runs only from
     * onResume, so the first theming happens on the first resume, after onCreate has finished.
     */
    public final void applyTheme() {
        PanelThemeApplier panelThemeApplier = PanelThemeApplier.INSTANCE;
        ActivityLoginVBinding activityLoginVBinding = this.binding;
        if (activityLoginVBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FrameLayout frameLayoutRoot = activityLoginVBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(frameLayoutRoot, "getRoot(...)");
        ActivityLoginVBinding activityLoginVBinding2 = this.binding;
        if (activityLoginVBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView = activityLoginVBinding2.imgLogo;
        ActivityLoginVBinding activityLoginVBinding3 = this.binding;
        if (activityLoginVBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Pair buttonSpec = new Pair("login_connect", activityLoginVBinding3.btnLogin);
        ActivityLoginVBinding activityLoginVBinding4 = this.binding;
        if (activityLoginVBinding4 != null) {
            panelThemeApplier.applyScreen(this, "login", frameLayoutRoot, null, null, imageView, MapsKt.mapOf(buttonSpec, new Pair("delete_saved", activityLoginVBinding4.btnDeleteSaved)));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Performs a synchronous GET through OkHttp's execute(), so it blocks the calling thread and
     * cannot run on Android's main thread. It returns the body bytes only for a successful (2xx)
     * response. It returns null for any other status or a missing body. An IOException from the
     * call itself propagates to the caller.
     */
    public final byte[] fetchBytes(String str) throws IOException {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(str);
        requestBuilder.header("X-App-Token", "YOUR_APP_TOKEN");
        // Extra headers read from the application context; none are added if that fails.
        Object headers;
        // `headers` ends up as either the Map from AppInfo or a Result.Failure wrapping whatever
        // was thrown. The loop below swaps a failure for an empty map, so a header lookup that
        // throws never stops the request.
        try {
            Context applicationContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            headers = AppInfo.requestHeaders(applicationContext);
        } catch (Throwable th) {
            headers = ResultKt.createFailure(th);
        }
        Map emptyHeaders = MapsKt.emptyMap();
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) (headers instanceof Result.Failure ? emptyHeaders : headers)).entrySet()) {
            // Request.Builder.header replaces any earlier value with the same name. So an
            // "X-App-Token" entry in these headers would override the fixed value set above.
            requestBuilder.header((String) entry.getKey(), (String) entry.getValue());
        }
        Request request = requestBuilder.build();
        Response response = ((OkHttpClient) this.httpClient.getValue()).newCall(request).execute();
        byte[] bytes = null;
        // Follows Kotlin's `use {}` pattern. On an exception, closeFinally closes the response,
        // keeps the original exception and rethrows it. On the normal path the response is closed
        // with null before bytes are returned. Either way the response is never left open.
        try {
            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                bytes = responseBody != null ? responseBody.bytes() : null;
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(response, th);
            }
        }
        CloseableKt.closeFinally(response, null);
        return bytes;
    }

    /**
     * Both the list URL and the signature URL come from SecureAppHelper.verifyConfigDigest(),
     * which is called twice. An empty list comes back when the list fetch returns null, the
     * signature fetch returns null, or verifySignature rejects the signature text for the raw list
     * bytes. Only after that do the list bytes get parsed.
     */
    public final List loadAllowedDomains() throws IOException, NoSuchAlgorithmException {
        byte[] bytesFetchBytes = fetchBytes(SecureAppHelper.verifyConfigDigest());
        List list = CollectionsKt.emptyList();
        if (bytesFetchBytes == null) {
            return list;
        }
        // The signature's URL is derived from the list's URL.
        String str = SecureAppHelper.verifyConfigDigest();
        // For example, a URL ending in "dominiosip.php" becomes one ending in
        // "dominiosip.sig.php". ".../list.txt" becomes ".../list.sig" because everything after the
        // last dot is dropped. Any other ending, such as ".../domains", simply gains ".sig".
        if (StringsKt.endsWith(str, "dominiosip.php", true)) {
            str = StringsKt.replace(str, "dominiosip.php", "dominiosip.sig.php", false);
        } else if (StringsKt.endsWith(str, ".txt", true)) {
            str = StringsKt.substringBeforeLast(str, ".", str).concat(".sig");
        } else {
            str = str.concat(".sig");
        }
        byte[] bytesFetchBytes2 = fetchBytes(str);
        if (bytesFetchBytes2 == null || !SecureAppHelper.verifySignature(new String(bytesFetchBytes2, Charsets.UTF_8), bytesFetchBytes)) {
            return list;
        }
        // Parses the UTF-8 text one line at a time. Each line is trimmed, blank lines and lines
        // LineFilter.NOT_COMMENT rejects are dropped, and DomainLineMapper maps the rest. Null
        // results are discarded and duplicates removed, keeping the first-seen order.
        Sequence lines = StringsKt.lineSequence(new String(bytesFetchBytes, Charsets.UTF_8));
        Sequence trimmedLines = SequencesKt.map(lines, LineFilter.TRIM);
        Sequence nonBlankLines = SequencesKt.filter(trimmedLines, LineFilter.NOT_BLANK);
        Sequence keptLines = SequencesKt.filter(nonBlankLines, LineFilter.NOT_COMMENT);
        Sequence mappedLines = SequencesKt.map(keptLines, new collections.DomainLineMapper(3, this));
        Sequence filteredLines = SequencesKt.filterNotNull(mappedLines);
        Iterator iterator = SequencesKt.distinct(filteredLines).iterator();
        // The result type depends on the count. Zero items gives the shared empty list, one gives
        // listOf(first), and two or more give an ArrayList in iteration order. Only the last case
        // is a mutable ArrayList.
        if (!iterator.hasNext()) {
            return list;
        }
        Object first = iterator.next();
        if (!iterator.hasNext()) {
            return CollectionsKt.listOf(first);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(first);
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
        return arrayList;
    }

    /**
     * Turns raw error text into one of four fixed Spanish messages, or into the text with
     * addresses replaced. The order of checks decides the outcome. Null or blank input gives the
     * generic retry message. Credential words are checked before network words, so "invalid
     * connection" reports bad credentials. JSON parser phrases such as "malformed json" or "path
     * $" also count as bad credentials.
     */
    public static String cleanMessage(String str) {
        String string = StringsKt.trim(str == null ? "" : str).toString();
        if (StringsKt.isBlank(string)) {
            return "No se pudo iniciar sesion. Intente nuevamente.";
        }
        String lowerCase = string.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        if (StringsKt.contains(lowerCase, "incorrect", false) || StringsKt.contains(lowerCase, "invalid", false) || StringsKt.contains(lowerCase, "malformed json", false)
                || StringsKt.contains(lowerCase, "jsonreader", false) || StringsKt.contains(lowerCase, "expected begin", false)
                || StringsKt.contains(lowerCase, "line 1 column 1", false) || StringsKt.contains(lowerCase, "path $", false)
                || StringsKt.contains(lowerCase, "contrasena", false) || StringsKt.contains(lowerCase, "usuario", false)
                || StringsKt.contains(lowerCase, "credential", false) || StringsKt.contains(lowerCase, "credencial", false)) {
            return "Usuario o contrasena incorrectos.";
        }
        String str2 = "No se pudo conectar con el servidor. Intente nuevamente.";
        if (StringsKt.contains(lowerCase, "timeout", false) || StringsKt.contains(lowerCase, "timed out", false) || StringsKt.contains(lowerCase, "failed to connect", false)
                || StringsKt.contains(lowerCase, "unable to resolve", false) || StringsKt.contains(lowerCase, "connection", false)
                || StringsKt.contains(lowerCase, "connect", false) || StringsKt.contains(lowerCase, "http://", false) || StringsKt.contains(lowerCase, "https://", false)) {
            return str2;
        }
        Pattern ipPattern = Pattern.compile("\\b\\d{1,3}(\\.\\d{1,3}){3}\\b");
        Intrinsics.checkNotNullExpressionValue(ipPattern, "compile(...)");
        // Any run of four dot-separated groups of 1 to 3 digits in the trimmed text is treated as
        // a connection problem and gives the same server message.
        if (ipPattern.matcher(string).find()) {
            return str2;
        }
        // Expiry is recognised in English and Spanish. For example, "Account expired" becomes "La
        // cuenta se encuentra vencida.", because it contains none of the earlier keywords.
        if (StringsKt.contains(lowerCase, "expired", false) || StringsKt.contains(lowerCase, "vencida", false) || StringsKt.contains(lowerCase, "vencido", false)) {
            return "La cuenta se encuentra vencida.";
        }
        // Hide server addresses from the message shown to the user.
        Pattern urlPattern = Pattern.compile("https?://\\S+");
        Intrinsics.checkNotNullExpressionValue(urlPattern, "compile(...)");
        String strReplaceAll = urlPattern.matcher(string).replaceAll("servidor");
        Intrinsics.checkNotNullExpressionValue(strReplaceAll, "replaceAll(...)");
        Pattern patternCompile = Pattern.compile("\\b\\d{1,3}(\\.\\d{1,3}){3}(:\\d+)?\\b");
        Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
        String strReplaceAll2 = patternCompile.matcher(strReplaceAll).replaceAll("servidor");
        Intrinsics.checkNotNullExpressionValue(strReplaceAll2, "replaceAll(...)");
        return strReplaceAll2;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityLoginVBinding activityLoginVBindingInflate = ActivityLoginVBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(activityLoginVBindingInflate, "inflate(...)");
        this.binding = activityLoginVBindingInflate;
        setContentView(activityLoginVBindingInflate.getRoot());
        getWindow().addFlags(128);
        // Assigned before any helper runs. Every later read of sessionManager depends on this.
        this.sessionManager = new SessionStore(this, 1);
        // The refreshed panel configuration goes to LoginConfigCallback, which holds a reference
        // to this activity.
        PanelConfigManager.INSTANCE.getOrRefresh(this, new LoginConfigCallback(this));
        // When "edit_mode" is true, the form is shown even if valid credentials are stored, so
        // saved details can be changed.
        boolean booleanExtra = getIntent().getBooleanExtra("edit_mode", false);
        SessionStore sessionStore = this.sessionManager;
        if (sessionStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
        // Skips the form only when credentials exist, edit mode is off and the session is not
        // expired. finish() takes the login screen off the back stack, and the early return skips
        // all form setup below.
        if (sessionStore.hasCredentials() && !booleanExtra) {
            SessionStore sessionStore2 = this.sessionManager;
            if (sessionStore2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                throw null;
            }
            if (!sessionStore2.isExpired()) {
                startActivity(new Intent(this, SplashLoadingActivity.class));
                finish();
                return;
            }
        }
        SessionStore sessionStore3 = this.sessionManager;
        if (sessionStore3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
        // These steps repeat in onResume, so on a fresh launch they run twice. This is harmless
        // because each step only rewrites view state from the store.
        sessionStore3.clearLastChannelIfSeries();
        restoreSavedCredentials();
        hideServerFields();
        updateDeleteButtonVisibility();
        ActivityLoginVBinding activityLoginVBinding = this.binding;
        if (activityLoginVBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The delete and login buttons both get a LoginClickListener holding this activity,
        // differing only in the integer argument.
        activityLoginVBinding.btnDeleteSaved.setOnClickListener(new LoginClickListener(this, 0));
        ActivityLoginVBinding activityLoginVBinding2 = this.binding;
        if (activityLoginVBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityLoginVBinding2.btnLogin.setOnClickListener(new LoginClickListener(this, 1));
        ActivityLoginVBinding activityLoginVBinding3 = this.binding;
        if (activityLoginVBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityLoginVBinding3.btnLogin.setOnFocusChangeListener(new FocusScaleListener(4));
        ActivityLoginVBinding activityLoginVBinding4 = this.binding;
        if (activityLoginVBinding4 != null) {
            activityLoginVBinding4.btnDeleteSaved.setOnFocusChangeListener(new FocusScaleListener(5));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-applied on every resume. Refilling the form here means values stored while another
        // screen was open appear when the user comes back.
        applyTheme();
        SessionStore sessionStore = this.sessionManager;
        if (sessionStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
        sessionStore.clearLastChannelIfSeries();
        restoreSavedCredentials();
        hideServerFields();
        updateDeleteButtonVisibility();
    }

    public static String buildServerUrl(String str, String str2) {
        String strR0 = StringsKt.removeSuffix(StringsKt.trim(str).toString(), "/");
        return StringsKt.isBlank(strR0) ? "" : (StringsKt.startsWith(strR0, "http://", true) || StringsKt.startsWith(strR0, "https://", true)) ? strR0.concat("/") : !StringsKt.isBlank(str2) ? "http://" + strR0 + ":" + str2 + "/" : "http://" + strR0 + "/";
    }
}
