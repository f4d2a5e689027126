/*
 * Runs a LoginActivity UI update chosen by an integer action code, and is meant to be posted to
 * the main thread. Code 0 and any code other than 1 reset the login button through
 * setLoginState("Conectar", false) and show a long toast; they differ only in the message (no
 * servers found, or the server list could not be fetched). Code 1 only relabels the login button
 * while access is being checked.
 */
package app.callbacks;

import android.widget.Toast;

import com.example.iptvapp.databinding.ActivityLoginHBinding;
import com.example.iptvapp.horizontal.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginUiRunnable implements Runnable {
    /**
     * Chooses the branch in run: 0, 1 or anything else. The value is fixed at construction.
     */
    public final int action;
    public final LoginActivity activity;

    public LoginUiRunnable(LoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        LoginActivity activity = this.activity;

        switch (action) {
            case 0: {
                int mode = LoginActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.setLoginState("Conectar", false);
                Toast.makeText(activity, "No se encontraron servidores disponibles. Intente nuevamente.", 1).show();
                return;
            }
            case 1: {
                int mode = LoginActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityLoginHBinding binding = activity.binding;

                // A null binding means the activity's view binding was never assigned, so the
                // runnable throws instead of quietly skipping the label change.
                if (binding != null) {
                    binding.btnLogin.setText("Verificando acceso...");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
            // Every code other than 0 and 1 ends up here, so an unexpected value still restores
            // the button and reports a failure.
            default: {
                int mode = LoginActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.setLoginState("Conectar", false);
                Toast.makeText(activity, "No se pudo obtener la lista de servidores. Verifique su conexión.", 1).show();
            }
        }
    }
}
