/*
 * Click handler for the movies list screen, which reuses the TV channels layout binding. Kind 0
 * closes the screen. Any other kind flips the favorites-only filter, relabels the filter button
 * and restyles it from the panel theme under the movies section, then re-applies the filters.
 */
package app.callbacks;

import android.view.View;
import android.widget.Button;

import com.example.iptvapp.databinding.ActivityTvChannelsHBinding;
import com.example.iptvapp.horizontal.MoviesActivity;
import com.example.iptvapp.horizontal.utils.PanelThemeApplier;
import kotlin.jvm.internal.Intrinsics;

public final class MoviesFilterClickListener implements View.OnClickListener {
    public final int kind;
    public final MoviesActivity activity;



    public MoviesFilterClickListener(MoviesActivity moviesActivity, int i) {
        this.kind = i;
        this.activity = moviesActivity;
    }
    @Override
    public final void onClick(View view) {
        MoviesActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                break;
            default:
                boolean favoritesOnly = activity.showFavoritesOnly ^= true;
                ActivityTvChannelsHBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.btnFavoritesFilter.setText(favoritesOnly ? "VER TODOS" : "SOLO FAVORITOS");
                PanelThemeApplier applier = PanelThemeApplier.INSTANCE;
                // The panel style key follows the same new state: "all" while favorites-only is
                // on, "favorites" while it is off.
                String buttonKey = activity.showFavoritesOnly ? "all" : "favorites";
                ActivityTvChannelsHBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Button btnFavoritesFilter = binding2.btnFavoritesFilter;
                applier.applyButtonFromPanel(activity, "movies", buttonKey, btnFavoritesFilter);
                // Filtering runs last, after the flag has changed, so the list follows the new
                // state.
                activity.applyFilters();
                break;
        }
    }
}
