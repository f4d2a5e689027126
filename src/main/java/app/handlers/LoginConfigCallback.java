/*
 * Reacts to the panel config result on the login screen by reapplying the activity's theme. The
 * response is never read, so the same thing happens for any result.
 */
package app.handlers;

import com.example.iptvapp.vertical.LoginActivity;
import com.example.iptvapp.vertical.utils.PanelAppConfigResponse;
import com.example.iptvapp.vertical.utils.PanelConfigManager;

public final class LoginConfigCallback implements PanelConfigManager.Callback {
    public final LoginActivity activity;

    public LoginConfigCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onResult(PanelAppConfigResponse panelAppConfigResponse) {
        int i = LoginActivity.NO_FLAGS;
        this.activity.applyTheme();
    }
}
