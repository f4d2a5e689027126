/*
 * Handles two buttons on the horizontal series screen: one closes the screen, and the other
 * toggles a favourites-only filter. When toggled, the filter flag is flipped first. The button's
 * label and panel styling then follow the new value, and the list is refiltered last.
 */
package app.callbacks;

import android.view.View;
import android.widget.Button;

import com.example.iptvapp.databinding.ActivityTvChannelsHBinding;
import com.example.iptvapp.horizontal.SeriesActivity;
import com.example.iptvapp.horizontal.utils.PanelThemeApplier;

import kotlin.jvm.internal.Intrinsics;

public final class SeriesFilterClickListener implements View.OnClickListener {
    /**
     * 0 makes the click finish the activity. Any other value toggles the favourites filter.
     */
    public final int mode;
    public final SeriesActivity activity;

    public SeriesFilterClickListener(SeriesActivity seriesActivity, int mode) {
        this.mode = mode;
        this.activity = seriesActivity;
    }

    @Override
    public final void onClick(View view) {
        SeriesActivity seriesActivity = this.activity;
        switch (this.mode) {
            case 0: {
                int state = SeriesActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(seriesActivity, "this$0");
                seriesActivity.finish();
                return;
            }
            default: {
                int state = SeriesActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(seriesActivity, "this$0");
                // Flipping the flag first matters, because the label, the style key and
                // applyFilters below all read the new value.
                seriesActivity.favoritesOnly = !seriesActivity.favoritesOnly;
                ActivityTvChannelsHBinding activityTvChannelsHBinding = seriesActivity.binding;
                if (activityTvChannelsHBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityTvChannelsHBinding.btnFavoritesFilter.setText(seriesActivity.favoritesOnly ? "VER TODOS" : "SOLO FAVORITOS");
                PanelThemeApplier panelThemeApplier = PanelThemeApplier.INSTANCE;
                String filterMode = seriesActivity.favoritesOnly ? "all" : "favorites";
                ActivityTvChannelsHBinding activityTvChannelsHBinding2 = seriesActivity.binding;
                if (activityTvChannelsHBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Button btnFavoritesFilter = activityTvChannelsHBinding2.btnFavoritesFilter;
                Intrinsics.checkNotNullExpressionValue(btnFavoritesFilter, "btnFavoritesFilter");
                panelThemeApplier.applyButtonFromPanel(seriesActivity, "series", filterMode, btnFavoritesFilter);
                // Refilters last, so the list reflects the flag set above.
                seriesActivity.applyFilters();
                return;
            }
        }
    }
}
