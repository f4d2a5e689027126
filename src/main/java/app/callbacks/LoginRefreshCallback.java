/*
 * Listens for a panel-configuration refresh on the login screen and reapplies the login screen's
 * theme once it completes, whatever the refresh returned.
 */
package app.callbacks;

import com.example.iptvapp.horizontal.LoginActivity;
import com.example.iptvapp.horizontal.utils.PanelAppConfigResponse;
import com.example.iptvapp.horizontal.utils.PanelConfigManager;

public final class LoginRefreshCallback implements PanelConfigManager.Callback {
    public final LoginActivity activity;

    /**
     * Ignores the response, even a null or failed one, so the theme is reapplied after every
     * refresh.
     */
    @Override
    public final void onResult(PanelAppConfigResponse panelAppConfigResponse) {
        int state = LoginActivity.DEFAULT_STATE;
        this.activity.applyTheme();
    }

    public LoginRefreshCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
