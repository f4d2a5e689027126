/*
 * Reapplies the profile screen's panel theme every time a panel-configuration refresh finishes,
 * without looking at the response it receives.
 */
package app.callbacks;

import com.example.iptvapp.horizontal.ProfileActivity;
import com.example.iptvapp.horizontal.utils.PanelAppConfigResponse;
import com.example.iptvapp.horizontal.utils.PanelConfigManager;

public final class ProfileRefreshCallback implements PanelConfigManager.Callback {
    public final ProfileActivity activity;

    /**
     * Runs applyPanelTheme even for a null or failed response, so the theme already applied is
     * shown again.
     */
    @Override
    public final void onResult(PanelAppConfigResponse panelAppConfigResponse) {
        int state = ProfileActivity.DEFAULT_STATE;
        this.activity.applyPanelTheme();
    }

    public ProfileRefreshCallback(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }
}
