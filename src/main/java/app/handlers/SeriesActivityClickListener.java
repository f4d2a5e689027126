/*
 * Click handler for SeriesActivity controls, chosen by actionId: close, toggle the favourites
 * filter, focus the series list, or open the main, TV channels, movies, continue-watching or
 * profile screen. Unlike the live-category listener, navigation calls startActivity directly, with
 * no player release first. The main-screen case is the only one that also finishes this activity.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import com.example.iptvapp.databinding.ActivitySeriesVBinding;
import com.example.iptvapp.vertical.ContinueWatchingActivity;
import com.example.iptvapp.vertical.MainActivity;
import com.example.iptvapp.vertical.MoviesActivity;
import com.example.iptvapp.vertical.ProfileActivity;
import com.example.iptvapp.vertical.SeriesActivity;
import com.example.iptvapp.vertical.TvChannelsActivity;
import com.example.iptvapp.vertical.utils.PanelThemeApplier;

import kotlin.jvm.internal.Intrinsics;

public final class SeriesActivityClickListener implements View.OnClickListener {
    public final int actionId;
    public final SeriesActivity activity;

    public SeriesActivityClickListener(SeriesActivity seriesActivity, int i) {
        this.actionId = i;
        this.activity = seriesActivity;
    }

    @Override
    public final void onClick(View view) {
        SeriesActivity activity = this.activity;
        switch (this.actionId) {
            case 0:
                int i = SeriesActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 1:
                int i2 = SeriesActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The flag is flipped before the style is chosen, so the choice below reads the
                // new value.
                activity.showFavoritesOnly = !activity.showFavoritesOnly;
                PanelThemeApplier panelThemeApplier = PanelThemeApplier.INSTANCE;
                // After the toggle, true picks the panel style keyed "all" and false picks the one
                // keyed "favorites". For example, turning favourites-only on applies the "all"
                // style to the button.
                String str = activity.showFavoritesOnly ? "all" : "favorites";
                ActivitySeriesVBinding activitySeriesVBinding = activity.binding;
                // binding is late-initialised, and reading it before it is set throws.
                if (activitySeriesVBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageButton btnFavoritesFilter = activitySeriesVBinding.btnFavoritesFilter;
                Intrinsics.checkNotNullExpressionValue(btnFavoritesFilter, "btnFavoritesFilter");
                // Restyles the filter button from the "series" panel theme, then reapplies filters
                // in the new mode.
                panelThemeApplier.applyButtonFromPanel(activity, "series", str, btnFavoritesFilter);
                activity.applyFilters();
                return;
            case 2:
                int i3 = SeriesActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, MainActivity.class);
                intent.addFlags(603979776);
                activity.startActivity(intent);
                // Of all the navigation cases, only this one also finishes the current activity.
                activity.finish();
                return;
            case 3:
                int i4 = SeriesActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent2 = new Intent(activity, TvChannelsActivity.class);
                intent2.addFlags(603979776);
                activity.startActivity(intent2);
                return;
            case 4:
                int i5 = SeriesActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent3 = new Intent(activity, MoviesActivity.class);
                intent3.addFlags(603979776);
                activity.startActivity(intent3);
                return;
            case 5:
                int i6 = SeriesActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivitySeriesVBinding activitySeriesVBinding2 = activity.binding;
                if (activitySeriesVBinding2 != null) {
                    // Moves input focus to the series list.
                    activitySeriesVBinding2.recyclerChannels.requestFocus();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 6:
                int i7 = SeriesActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent4 = new Intent(activity, ContinueWatchingActivity.class);
                intent4.addFlags(603979776);
                activity.startActivity(intent4);
                return;
            default:
                int i8 = SeriesActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent5 = new Intent(activity, ProfileActivity.class);
                intent5.addFlags(603979776);
                activity.startActivity(intent5);
                return;
        }
    }
}
