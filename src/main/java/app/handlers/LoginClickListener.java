/*
 * Click handler for the login screen, where the mode selects the button. Mode 0 clears saved
 * credentials after a confirmation dialog. Any other mode validates the typed account and password
 * and starts the login on a new thread. Both paths read the activity's sessionManager or binding
 * and throw UninitializedPropertyAccessException if it is unset, so the listener must only fire
 * after the activity has set them up.
 */
package app.handlers;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import app.cache.BitmapCache;
import app.callbacks.BackgroundTask;
import app.callbacks.ConfirmActionListener;
import kotlin.text.StringsKt;
import com.example.iptvapp.databinding.ActivityLoginVBinding;
import com.example.iptvapp.horizontal.utils.SessionStore;
import com.example.iptvapp.vertical.LoginActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;

public final class LoginClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int mode) {
        this.mode = mode;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        final LoginActivity loginActivity = this.activity;
        switch (this.mode) {
            case 0: {
                int flags = LoginActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                SessionStore sessionStore = loginActivity.sessionManager;
                if (sessionStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                    throw null;
                }
                // A blank saved account counts as nothing to delete, so a short toast is shown and
                // no dialog opens. For example, an account of "   " counts as blank.
                if (StringsKt.isBlank(sessionStore.getAccount())) {
                    Toast.makeText(loginActivity, "No hay datos guardados", 0).show();
                    return;
                }
                // BitmapCache wraps the dialog builder used here. Its store field is cast to
                // AlertDialog.Builder to set the title and message, while the buttons and showing
                // the dialog go through the wrapper. The deletion itself only runs when the
                // positive button fires ConfirmActionListener in mode 2.
                BitmapCache builder = new BitmapCache(loginActivity);
                AlertDialog.Builder alertDialogParams = (AlertDialog.Builder) builder.store;
                alertDialogParams.setTitle("Eliminar datos guardados");
                alertDialogParams.setMessage("Se eliminaran usuario, contrasena y dominio guardados en este dispositivo.");
                builder.setPositiveButton("Eliminar", new ConfirmActionListener(loginActivity, 2));
                builder.setCancelButton();
                builder.showDialog();
                return;
            }
            default: {
                int flags = LoginActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                ActivityLoginVBinding activityLoginVBinding = loginActivity.binding;
                if (activityLoginVBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The status label is reset to a transparent background with light text before the
                // progress text is shown, which clears any earlier background colour.
                activityLoginVBinding.tvLoginError.setBackgroundColor(0);
                ActivityLoginVBinding activityLoginVBinding2 = loginActivity.binding;
                if (activityLoginVBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityLoginVBinding2.tvLoginError.setTextColor(Color.parseColor("#E2E8F0"));
                ActivityLoginVBinding activityLoginVBinding3 = loginActivity.binding;
                if (activityLoginVBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityLoginVBinding3.tvLoginError.setText("Verificando...");
                ActivityLoginVBinding activityLoginVBinding4 = loginActivity.binding;
                if (activityLoginVBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityLoginVBinding4.tvLoginError.setVisibility(0);
                ActivityLoginVBinding activityLoginVBinding5 = loginActivity.binding;
                if (activityLoginVBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Account and password are trimmed before the empty check, so input made only of
                // spaces counts as missing. The trimmed values are the ones handed to the
                // background task.
                String account = StringsKt.trim(activityLoginVBinding5.etAccount.getText().toString()).toString();
                ActivityLoginVBinding activityLoginVBinding6 = loginActivity.binding;
                if (activityLoginVBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String password = StringsKt.trim(activityLoginVBinding6.etPassword.getText().toString()).toString();
                if (account.length() == 0 || password.length() == 0) {
                    Toast.makeText(loginActivity, "Completa usuario y contrasena", 0).show();
                    return;
                }
                // The button is put into its busy state with a status text before the thread
                // starts. BackgroundTask in mode 1 then receives the activity and both
                // credentials, and the click handler returns at once without doing further work
                // itself.
                loginActivity.setLoginButtonState("Buscando dominio...", true);
                new Thread(new BackgroundTask(loginActivity, account, password, 1)).start();
                return;
            }
        }
    }
}
