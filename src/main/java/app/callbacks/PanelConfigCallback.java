/*
 * Calls applyTheme on the stored DynamicLiveCategoryActivity whenever PanelConfigManager reports a
 * result. The PanelAppConfigResponse argument is neither read nor passed on.
 */
package app.callbacks;

import com.example.iptvapp.horizontal.DynamicLiveCategoryActivity;
import com.example.iptvapp.horizontal.utils.PanelAppConfigResponse;
import com.example.iptvapp.horizontal.utils.PanelConfigManager;

public final class PanelConfigCallback implements PanelConfigManager.Callback {
    public final DynamicLiveCategoryActivity activity;

    public PanelConfigCallback(DynamicLiveCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(PanelAppConfigResponse panelAppConfigResponse) {
        int i = DynamicLiveCategoryActivity.DEFAULT_FLAG;
        this.activity.applyTheme();
    }
}
