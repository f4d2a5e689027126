/*
 * Forwards every config result to the splash screen as a theme refresh.
 */
package app.handlers;

import com.example.iptvapp.vertical.SplashLoadingActivity;
import com.example.iptvapp.vertical.utils.PanelAppConfigResponse;
import com.example.iptvapp.vertical.utils.PanelConfigManager;

/**
 * Reapplies the panel theme to the vertical splash screen when a config result arrives (twin of
 * app.callbacks.SplashConfigCallback). The response itself, even when null, is not read.
 */
public final class SplashConfigCallback implements PanelConfigManager.Callback {
    public final SplashLoadingActivity activity;

    public SplashConfigCallback(SplashLoadingActivity splashLoadingActivity) {
        this.activity = splashLoadingActivity;
    }

    @Override
    public final void onResult(PanelAppConfigResponse panelAppConfigResponse) {
        // Nothing checks whether the splash is still open, so a result that arrives late still
        // calls applyPanelTheme on the held activity.
        this.activity.applyPanelTheme();
    }
}
