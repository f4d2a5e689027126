/*
 * Runnable that updates the login screen for stages of the login flow, picked by mode. Mode 0 and
 * the default both restore the button to its idle "Conectar" text and show a long error toast,
 * each with a different message. Mode 1 only changes the button label to a progress text, and it
 * throws UninitializedPropertyAccessException if the binding is not set.
 */
package app.handlers;

import android.widget.Toast;

import com.example.iptvapp.databinding.ActivityLoginVBinding;
import com.example.iptvapp.vertical.LoginActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LoginStatusUpdater implements Runnable {
    public final int mode;
    public final LoginActivity activity;

    public LoginStatusUpdater(LoginActivity loginActivity, int mode) {
        this.mode = mode;
        this.activity = loginActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // Mode 0 reports that no servers were found, while the default mode reports that the
            // server list could not be fetched. Both pass false to setLoginButtonState, the
            // opposite of the true used when a login starts.
            case 0: {
                int flags = LoginActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.setLoginButtonState("Conectar", false);
                Toast.makeText(this.activity, "No se encontraron servidores disponibles. Intente nuevamente.", 1).show();
                return;
            }
            case 1: {
                int flags = LoginActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ActivityLoginVBinding activityLoginVBinding = this.activity.binding;
                if (activityLoginVBinding != null) {
                    activityLoginVBinding.btnLogin.setText("Verificando acceso...");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                int flags = LoginActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.setLoginButtonState("Conectar", false);
                Toast.makeText(this.activity, "No se pudo obtener la lista de servidores. Verifique su conexion.", 1).show();
                return;
            }
        }
    }
}
