/*
 * Click handler for the TV channels screen. Kind 0 closes the screen. Any other kind flips the
 * favorites-only filter, relabels the filter button, restyles it from the panel theme under the
 * tv_channels section, and re-runs the filters so the channel list matches.
 */
package app.callbacks;

import android.view.View;
import android.widget.Button;

import com.example.iptvapp.databinding.ActivityTvChannelsHBinding;
import com.example.iptvapp.horizontal.TvChannelsActivity;
import com.example.iptvapp.horizontal.utils.PanelThemeApplier;
import kotlin.jvm.internal.Intrinsics;

public final class TvChannelsClickListener implements View.OnClickListener {
    public final int kind;
    public final TvChannelsActivity activity;



    public TvChannelsClickListener(TvChannelsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        TvChannelsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                break;
            default:
                boolean favoritesOnly = activity.favoritesFilterActive ^= true;
                ActivityTvChannelsHBinding binding = activity.binding;
                // The view binding must be set before clicks arrive; otherwise this throws the
                // uninitialized-property exception.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.btnFavoritesFilter.setText(favoritesOnly ? "VER TODOS" : "SOLO FAVORITOS");
                PanelThemeApplier applier = PanelThemeApplier.INSTANCE;
                // The panel style key mirrors the new state: "all" while the filter is active,
                // "favorites" while it is off.
                String buttonKey = activity.favoritesFilterActive ? "all" : "favorites";
                ActivityTvChannelsHBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Button btnFavoritesFilter = binding2.btnFavoritesFilter;
                applier.applyButtonFromPanel(activity, "tv_channels", buttonKey, btnFavoritesFilter);
                // Filtering runs after the flag flip, so the channel list matches the button just
                // relabelled.
                activity.applyFilters();
                break;
        }
    }
}
