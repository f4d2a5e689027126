/*
 * Receives the panel config result for the live category screen and responds by calling
 * applyScreenConfig on it. The response argument is never read, so every result, including null,
 * triggers the same call.
 */
package app.handlers;

import com.example.iptvapp.vertical.DynamicLiveCategoryActivity;
import com.example.iptvapp.vertical.utils.PanelAppConfigResponse;
import com.example.iptvapp.vertical.utils.PanelConfigManager;

public final class PanelConfigCallback implements PanelConfigManager.Callback {
    public final DynamicLiveCategoryActivity activity;

    public PanelConfigCallback(DynamicLiveCategoryActivity dynamicLiveCategoryActivity) {
        this.activity = dynamicLiveCategoryActivity;
    }

    @Override
    public final void onResult(PanelAppConfigResponse panelAppConfigResponse) {
        int i = DynamicLiveCategoryActivity.DEFAULT_CODE;
        this.activity.applyScreenConfig();
    }
}
