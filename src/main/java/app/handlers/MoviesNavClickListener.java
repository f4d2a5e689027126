/*
 * Serves the navigation bar and filter buttons of MoviesActivity with one listener class, the kind
 * given at construction deciding the action. Kinds 0 and 2 leave this screen, 1 flips the
 * favourites filter and restyles its button, 4 moves focus into the channel list, and 3, 5, 6 and
 * the default open other sections. Every section launch adds the same pair of Intent flags. Only
 * the route to MainActivity also finishes this activity, so the other sections open with
 * MoviesActivity left beneath them.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.example.iptvapp.databinding.ActivityMoviesVBinding;
import com.example.iptvapp.vertical.ContinueWatchingActivity;
import com.example.iptvapp.vertical.MainActivity;
import com.example.iptvapp.vertical.MoviesActivity;
import com.example.iptvapp.vertical.ProfileActivity;
import com.example.iptvapp.vertical.SeriesActivity;
import com.example.iptvapp.vertical.TvChannelsActivity;
import com.example.iptvapp.vertical.utils.PanelThemeApplier;
import kotlin.jvm.internal.Intrinsics;

/**
 * Clicks de navegacion y filtros de MoviesActivity.
 */
public final class MoviesNavClickListener implements View.OnClickListener {
    public final int kind;
    public final MoviesActivity activity;

    public MoviesNavClickListener(MoviesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MoviesActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                int i = MoviesActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 1:
                int i2 = MoviesActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // XOR with true negates the flag; the new value is stored on the activity before
                // the button is restyled and the list refiltered.
                boolean favoritesOnly = true ^ activity.favoritesOnly;
                activity.favoritesOnly = favoritesOnly;
                ActivityMoviesVBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The state name passed is the inverse of the filter now active: favoritesOnly
                // true gives "all", false gives "favorites", both under the "movies" panel.
                PanelThemeApplier.INSTANCE.applyButtonFromPanel(activity, "movies", favoritesOnly ? "all" : "favorites", binding.btnFavoritesFilter);
                activity.applyFilters();
                return;
            case 2:
                int i3 = MoviesActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, MainActivity.class);
                intent.addFlags(67108864);
                intent.addFlags(536870912);
                activity.startActivity(intent);
                // MainActivity is the only target after which this screen is also finished.
                activity.finish();
                return;
            case 3:
                int i4 = MoviesActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent2 = new Intent(activity, TvChannelsActivity.class);
                intent2.addFlags(67108864);
                intent2.addFlags(536870912);
                activity.startActivity(intent2);
                return;
            case 4:
                int i5 = MoviesActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityMoviesVBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Focus moves into the RecyclerView; no data or filter state changes.
                binding2.recyclerChannels.requestFocus();
                return;
            case 5:
                int i6 = MoviesActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent3 = new Intent(activity, SeriesActivity.class);
                intent3.addFlags(67108864);
                intent3.addFlags(536870912);
                activity.startActivity(intent3);
                return;
            case 6:
                int i7 = MoviesActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent4 = new Intent(activity, ContinueWatchingActivity.class);
                intent4.addFlags(67108864);
                intent4.addFlags(536870912);
                activity.startActivity(intent4);
                return;
            // Any kind other than 0 to 6 lands here and opens ProfileActivity.
            default:
                int i8 = MoviesActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent5 = new Intent(activity, ProfileActivity.class);
                intent5.addFlags(67108864);
                intent5.addFlags(536870912);
                activity.startActivity(intent5);
                return;
        }
    }
}
