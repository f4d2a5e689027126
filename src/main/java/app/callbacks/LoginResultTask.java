/*
 * Finishes a login attempt on the main thread once the credential check has filled its shared
 * result slots. It reads those slots when it runs. If a response and a server are both present, it
 * saves the session, shows a toast, opens the splash screen and closes the login screen. Otherwise
 * it shows the stored error message and, for credential errors, wipes the saved password and
 * token. Mode 0 drives the horizontal login screen and every other mode drives the vertical one.
 * The two branches mirror each other, except that the vertical branch also stores and clears
 * connection counts.
 */
package app.callbacks;

import android.content.Intent;
import android.graphics.Color;
import android.widget.Toast;

import com.example.iptvapp.databinding.ActivityLoginHBinding;
import com.example.iptvapp.databinding.ActivityLoginVBinding;
import com.example.iptvapp.horizontal.LoginActivity;
import com.example.iptvapp.horizontal.SplashLoadingActivity;
import com.example.iptvapp.horizontal.data.LoginResponse;
import com.example.iptvapp.horizontal.utils.SessionStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import androidx.appcompat.app.AppCompatActivity;

public final class LoginResultTask implements Runnable {
    /**
     * Selects the screen: 0 means the horizontal LoginActivity and any other value means the
     * vertical one. The activity must be of the matching type, or the cast in run throws
     * ClassCastException.
     */
    public final int mode;
    public final AppCompatActivity activity;
    public final String account;
    /**
     * Error text from the failed attempt. It is read only when the success slots are incomplete,
     * and it feeds both the credential-keyword test and the message shown to the user.
     */
    public final Ref.ObjectRef lastErrorMessage;
    public final String password;
    /**
     * The success slots are read through element when run executes, not when the task is built, so
     * run sees whatever was written into them before it starts.
     */
    public final Ref.ObjectRef successPort;
    public final Ref.ObjectRef successResult;
    public final Ref.ObjectRef successServer;

    public LoginResultTask(AppCompatActivity activity, Ref.ObjectRef successResult, Ref.ObjectRef successServer, Ref.ObjectRef successPort, String account, String password, Ref.ObjectRef lastErrorMessage, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.successResult = successResult;
        this.successServer = successServer;
        this.successPort = successPort;
        this.account = account;
        this.password = password;
        this.lastErrorMessage = lastErrorMessage;
    }

    /**
     * Touches views and shows toasts, so it must run on the main thread.
     */
    @Override
    public final void run() {
        // Both branches follow the same order: reset the button, test the slots, then either save
        // and leave, or report and stay.
        switch (this.mode) {
            case 0: {
                int state = LoginActivity.DEFAULT_STATE;
                LoginActivity loginActivity = (LoginActivity) this.activity;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                Intrinsics.checkNotNullParameter(this.successResult, "$successResult");
                Intrinsics.checkNotNullParameter(this.successServer, "$successServer");
                Intrinsics.checkNotNullParameter(this.successPort, "$successPort");
                Intrinsics.checkNotNullParameter(this.account, "$account");
                Intrinsics.checkNotNullParameter(this.password, "$password");
                Intrinsics.checkNotNullParameter(this.lastErrorMessage, "$lastErrorMessage");
                // Puts the button back to its "Conectar" label before branching, so it is restored
                // after both success and failure.
                loginActivity.setLoginState("Conectar", false);
                LoginResponse response = (LoginResponse) this.successResult.element;
                String server = (String) this.successServer.element;
                String port = (String) this.successPort.element;
                // Success needs both a response and a server. The port alone may be missing. For
                // example, a response with server "host" and a null port still succeeds and stores
                // an empty port string.
                if (response != null && server != null) {
                    SessionStore sessionManager = loginActivity.sessionManager;
                    if (sessionManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                        throw null;
                    }
                    // The stored token comes from the response's account field. A null expires or
                    // token is stored as an empty string, and a null status is stored as 1.
                    String expires = response.getExpires();
                    String token = response.getAccount();
                    Integer status = response.getStatus();
                    // The typed account and password are saved as entered. apply updates the
                    // in-memory preferences at once and writes to disk later, so the splash screen
                    // started below already reads the new session.
                    sessionManager.prefs.edit().putString("server", server).putString("port", port == null ? "" : port)
                            .putString("account", this.account).putString("password", this.password)
                            .putString("expires", expires == null ? "" : expires)
                            .putString("token", token == null ? "" : token)
                            .putInt("status", status != null ? status.intValue() : 1).apply();
                    SessionStore sessionManager2 = loginActivity.sessionManager;
                    if (sessionManager2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                        throw null;
                    }
                    // Runs after the session write, so it acts on the newly saved login.
                    sessionManager2.clearLastChannelIfSeries();
                    String message = LoginActivity.toUserMessage(response.getMessage());
                    // When the cleaned server message is blank, the short toast falls back to
                    // "Acceso correcto".
                    Toast.makeText(loginActivity, StringsKt.isBlank(message) ? "Acceso correcto" : message, 0).show();
                    // Starting the splash screen and then finishing keeps the login screen off the
                    // back stack.
                    loginActivity.startActivity(new Intent(loginActivity, SplashLoadingActivity.class));
                    loginActivity.finish();
                } else {
                    // Credential detection is a case-insensitive substring test. For example,
                    // "Usuario o contraseña incorrectos" matches, so the saved password is wiped.
                    // A text such as "timeout" matches no keyword, so the saved credentials are
                    // kept for a retry.
                    CharSequence errorText = (CharSequence) this.lastErrorMessage.element;
                    // Credential errors clear the stored password and token
                    if (StringsKt.contains(errorText, "incorrect", true)
                            || StringsKt.contains(errorText, "invalid", true)
                            || StringsKt.contains(errorText, "contrase\u00f1a", true)
                            || StringsKt.contains(errorText, "usuario", true)
                            || StringsKt.contains(errorText, "credenciales", true)) {
                        ActivityLoginHBinding binding = loginActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Empties the password field so the user has to type it again after a
                        // rejected login.
                        binding.etPassword.setText("");
                        SessionStore sessionManager = loginActivity.sessionManager;
                        if (sessionManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                            throw null;
                        }
                        // Keeps the server and account but blanks the password and token, and
                        // resets status to 1, the same default the success path uses when no
                        // status comes back.
                        sessionManager.prefs.edit().putString("password", "").putString("token", "").putInt("status", 1).apply();
                    }
                    // Falls back to a generic failure message when the cleaned error text is
                    // blank.
                    String message = LoginActivity.toUserMessage((String) this.lastErrorMessage.element);
                    if (StringsKt.isBlank(message)) {
                        message = "Tu usuario no se pudo loguear";
                    }
                    ActivityLoginHBinding binding = loginActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The error colours are set on every failure before the text, so the label
                    // never shows the new message in other styling.
                    binding.tvLoginError.setBackgroundColor(Color.parseColor("#33EF4444"));
                    ActivityLoginHBinding binding2 = loginActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.tvLoginError.setTextColor(Color.parseColor("#FCA5A5"));
                    ActivityLoginHBinding binding3 = loginActivity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding3.tvLoginError.setText(message);
                    ActivityLoginHBinding binding4 = loginActivity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Visibility 0 is View.VISIBLE, which reveals the error label. A long toast
                    // repeats the same message.
                    binding4.tvLoginError.setVisibility(0);
                    Toast.makeText(loginActivity, message, 1).show();
                    // Called last, after the saved password may have been cleared, so the button's
                    // visibility reflects the current stored session.
                    loginActivity.updateDeleteSavedVisibility();
                }
                return;
            }
            default: {
                int state = com.example.iptvapp.vertical.LoginActivity.DEFAULT_STATE;
                com.example.iptvapp.vertical.LoginActivity loginActivity = (com.example.iptvapp.vertical.LoginActivity) this.activity;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                Intrinsics.checkNotNullParameter(this.successResult, "$successResult");
                Intrinsics.checkNotNullParameter(this.successServer, "$successServer");
                Intrinsics.checkNotNullParameter(this.successPort, "$successPort");
                Intrinsics.checkNotNullParameter(this.account, "$account");
                Intrinsics.checkNotNullParameter(this.password, "$password");
                Intrinsics.checkNotNullParameter(this.lastErrorMessage, "$lastErrorMessage");
                // Vertical counterpart of the branch above, using this screen's button method and
                // its cleanMessage.
                loginActivity.setLoginButtonState("Conectar", false);
                com.example.iptvapp.vertical.data.LoginResponse response = (com.example.iptvapp.vertical.data.LoginResponse) this.successResult.element;
                String server = (String) this.successServer.element;
                String port = (String) this.successPort.element;
                // The same success rule applies: a response and a server are both required, and a
                // null port becomes an empty string.
                if (response != null && server != null) {
                    SessionStore sessionManager = loginActivity.sessionManager;
                    if (sessionManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                        throw null;
                    }
                    String expires = response.getExpires();
                    String token = response.getAccount();
                    Integer status = response.getStatus();
                    String activeConnections = response.getActiveConnections();
                    String maxConnections = response.getMaxConnections();
                    // Also stores the active and maximum connection counts, each passed through
                    // SessionStore.digitsOnly first.
                    sessionManager.prefs.edit().putString("server", server).putString("port", port == null ? "" : port)
                            .putString("account", this.account).putString("password", this.password)
                            .putString("expires", expires == null ? "" : expires)
                            .putString("token", token == null ? "" : token)
                            .putInt("status", status != null ? status.intValue() : 1)
                            .putString("active_connections", SessionStore.digitsOnly(activeConnections))
                            .putString("max_connections", SessionStore.digitsOnly(maxConnections)).apply();
                    SessionStore sessionManager2 = loginActivity.sessionManager;
                    if (sessionManager2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                        throw null;
                    }
                    sessionManager2.clearLastChannelIfSeries();
                    String message = com.example.iptvapp.vertical.LoginActivity.cleanMessage(response.getMessage());
                    Toast.makeText(loginActivity, StringsKt.isBlank(message) ? "Acceso correcto" : message, 0).show();
                    loginActivity.startActivity(new Intent(loginActivity,
                            com.example.iptvapp.vertical.SplashLoadingActivity.class));
                    loginActivity.finish();
                } else {
                    // The keyword list here uses the unaccented "contrasena", so only that
                    // spelling matches this keyword. The other keywords still catch most
                    // credential errors.
                    CharSequence errorText = (CharSequence) this.lastErrorMessage.element;
                    // Credential errors clear the stored password, token and connection counts
                    if (StringsKt.contains(errorText, "incorrect", true)
                            || StringsKt.contains(errorText, "invalid", true)
                            || StringsKt.contains(errorText, "contrasena", true)
                            || StringsKt.contains(errorText, "usuario", true)
                            || StringsKt.contains(errorText, "credenciales", true)) {
                        ActivityLoginVBinding binding = loginActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.etPassword.setText("");
                        SessionStore sessionManager = loginActivity.sessionManager;
                        if (sessionManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                            throw null;
                        }
                        // Besides blanking the password and token, it removes both connection
                        // counts so no counts from the previous session remain.
                        sessionManager.prefs.edit().putString("password", "").putString("token", "").putInt("status", 1)
                                .remove("active_connections").remove("max_connections").apply();
                    }
                    // Blank cleaned text falls back to the same generic failure message as the
                    // horizontal branch.
                    String message = com.example.iptvapp.vertical.LoginActivity.cleanMessage((String) this.lastErrorMessage.element);
                    if (StringsKt.isBlank(message)) {
                        message = "Tu usuario no se pudo loguear";
                    }
                    ActivityLoginVBinding binding = loginActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.tvLoginError.setBackgroundColor(Color.parseColor("#33EF4444"));
                    ActivityLoginVBinding binding2 = loginActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.tvLoginError.setTextColor(Color.parseColor("#FCA5A5"));
                    ActivityLoginVBinding binding3 = loginActivity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding3.tvLoginError.setText(message);
                    ActivityLoginVBinding binding4 = loginActivity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding4.tvLoginError.setVisibility(0);
                    Toast.makeText(loginActivity, message, 1).show();
                    // Refreshes the delete button last, after the stored credentials may have
                    // changed.
                    loginActivity.updateDeleteButtonVisibility();
                }
                return;
            }
        }
    }
}
