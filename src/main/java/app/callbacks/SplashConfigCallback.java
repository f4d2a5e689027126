/*
 * Receives the panel configuration result for the splash screen and only re-applies the panel
 * theme. The response is never read, so a null result behaves the same as any other.
 */
package app.callbacks;

import com.example.iptvapp.horizontal.SplashLoadingActivity;
import com.example.iptvapp.horizontal.utils.PanelAppConfigResponse;
import com.example.iptvapp.horizontal.utils.PanelConfigManager;

public final class SplashConfigCallback implements PanelConfigManager.Callback {
    public final SplashLoadingActivity activity;

    public SplashConfigCallback(SplashLoadingActivity splashLoadingActivity) {
        this.activity = splashLoadingActivity;
    }

    @Override
    public final void onResult(PanelAppConfigResponse panelAppConfigResponse) {
        SplashLoadingActivity activity = this.activity;
        activity.applyPanelTheme();
    }
}
