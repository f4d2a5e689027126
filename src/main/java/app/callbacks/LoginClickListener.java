/*
 * Handles two login-screen buttons of a LoginActivity, chosen by the variant number. Variant 0
 * offers to erase stored credentials. It reads the saved account from the activity's SessionStore
 * and shows a toast when that account is blank; otherwise it opens a confirmation dialog whose
 * positive button runs ConfirmActionListener. Any other variant starts a login. It shows a status
 * message in the error label, then reads and trims the account and password fields. If both are
 * filled, it puts the activity in a busy state and runs BackgroundTask with them on a new thread.
 */
package app.callbacks;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.example.iptvapp.databinding.ActivityLoginHBinding;
import com.example.iptvapp.horizontal.LoginActivity;
import com.example.iptvapp.horizontal.utils.SessionStore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.appcompat.app.AlertDialog;

public final class LoginClickListener implements View.OnClickListener {
    /**
     * 0 selects the clear-saved-data action; every other value selects the login action.
     */
    public final int variant;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.variant = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity loginActivity = activity;
        switch (variant) {
            case 0:
                int i = LoginActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                SessionStore sessionStore = loginActivity.sessionManager;
                // A null sessionManager raises Kotlin's UninitializedPropertyAccessException
                // naming the field, rather than a bare NullPointerException.
                if (sessionStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                    throw null;
                }
                // A blank account, for example one made only of spaces, counts as nothing saved,
                // so a toast is shown instead of the dialog.
                if (StringsKt.isBlank(sessionStore.getAccount())) {
                    Toast.makeText(loginActivity, "No hay datos guardados", 0).show();
                    return;
                }
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(loginActivity);
                dialogBuilder.setTitle("Eliminar datos guardados");
                dialogBuilder.setMessage("Se eliminarán usuario, contraseña y dominio guardados en este dispositivo.");
                dialogBuilder.setPositiveButton("Eliminar", new ConfirmActionListener(loginActivity, 0));
                // With a null listener, Cancel only dismisses the dialog and leaves the stored
                // data as it is.
                dialogBuilder.setNegativeButton("Cancelar", null);
                dialogBuilder.show();
                return;
            default:
                int i2 = LoginActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                ActivityLoginHBinding activityLoginHBinding = loginActivity.binding;
                if (activityLoginHBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The error label is reused for progress text, so its background is cleared to
                // transparent (0) and its text recoloured before the message is set and shown.
                activityLoginHBinding.tvLoginError.setBackgroundColor(0);
                ActivityLoginHBinding activityLoginHBinding2 = loginActivity.binding;
                if (activityLoginHBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityLoginHBinding2.tvLoginError.setTextColor(Color.parseColor("#E2E8F0"));
                ActivityLoginHBinding activityLoginHBinding3 = loginActivity.binding;
                if (activityLoginHBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityLoginHBinding3.tvLoginError.setText("Verificando...");
                ActivityLoginHBinding activityLoginHBinding4 = loginActivity.binding;
                if (activityLoginHBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityLoginHBinding4.tvLoginError.setVisibility(View.VISIBLE);
                ActivityLoginHBinding activityLoginHBinding5 = loginActivity.binding;
                if (activityLoginHBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both fields go through trim before the emptiness check below.
                String account = StringsKt.trim(activityLoginHBinding5.etAccount.getText().toString()).toString();
                ActivityLoginHBinding activityLoginHBinding6 = loginActivity.binding;
                if (activityLoginHBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String password = StringsKt.trim(activityLoginHBinding6.etPassword.getText().toString()).toString();
                // Because of the trim, input made only of spaces stops here with a toast and no
                // thread is started. For example, an account of "   " becomes empty, with length
                // 0.
                if (account.length() == 0 || password.length() == 0) {
                    Toast.makeText(loginActivity, "Completa usuario y contraseña", 0).show();
                    return;
                } else {
                    // The busy state is set on the UI thread before the worker starts, so the
                    // screen changes before any background work runs.
                    loginActivity.setLoginState("Buscando dominio...", true);
                    // BackgroundTask receives the trimmed values and variant 0. The click handler
                    // returns at once, so the UI thread does not wait for the work.
                    new Thread(new BackgroundTask(loginActivity, account, password, 0)).start();
                    return;
                }
        }
    }
}
