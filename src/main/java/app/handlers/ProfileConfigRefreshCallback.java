/*
 * Panel config callback for the profile screen that reapplies the screen theme whenever a result
 * arrives.
 */
package app.handlers;

import com.example.iptvapp.vertical.ProfileActivity;
import com.example.iptvapp.vertical.utils.PanelAppConfigResponse;
import com.example.iptvapp.vertical.utils.PanelConfigManager;

public final class ProfileConfigRefreshCallback implements PanelConfigManager.Callback {
    public final ProfileActivity activity;

    public ProfileConfigRefreshCallback(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final void onResult(PanelAppConfigResponse panelAppConfigResponse) {
        int noValue = ProfileActivity.NO_VALUE;
        this.activity.applyScreenTheme();
    }
}
