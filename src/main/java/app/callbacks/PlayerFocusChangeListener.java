/*
 * Reacts to focus changes, with the integer type selecting which activity and which behavior
 * apply. Types 0 and 3 restyle only the current channel's favorite button on the horizontal or
 * vertical player. While focused it takes the focus color; otherwise its color shows whether
 * favoritesManager lists the activity's channelCode. Types 1, 2, 4 and 5 serve the horizontal and
 * vertical movie and series detail screens: they mark the view selected and fully opaque on focus,
 * dim it to 0.85 alpha on loss, and call showControls when focus arrives. Types 6 and above make
 * no changes.
 */
package app.callbacks;

import android.view.View;

import com.example.iptvapp.databinding.ActivityPlayerHBinding;
import com.example.iptvapp.databinding.ActivityPlayerVBinding;
import com.example.iptvapp.horizontal.PlayerActivity;
import com.example.iptvapp.horizontal.PlayerMovieDetailActivity;
import com.example.iptvapp.horizontal.PlayerSeriesDetailActivity;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerFocusChangeListener implements View.OnFocusChangeListener {

    /**
     * Branch selector for onFocusChange; target must be the activity class that the branch casts
     * to, or the cast fails.
     */
    public final int type;
    public final Object target;

    public PlayerFocusChangeListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // z is true when the view gained focus, and every active branch uses it to choose between
        // focused and unfocused styling.
        switch (this.type) {
            case 0:
                PlayerActivity activity = (PlayerActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityPlayerHBinding activityPlayerHBinding = activity.binding;
                if (activityPlayerHBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityPlayerHBinding = null;
                }
                // Only the favorite button is restyled; focus changes on any other view this
                // listener is attached to are ignored.
                if (Intrinsics.areEqual(view, activityPlayerHBinding.btnFavoriteCurrent)) {
                    ChannelPreferences channelPreferences = activity.favoritesManager;
                    if (channelPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("favoritesManager");
                        channelPreferences = null;
                    }
                    // The favorite state is read again on every focus change, so the unfocused
                    // color follows the latest stored state for channelCode.
                    boolean isFavorite = channelPreferences.isFavorite(activity.channelCode);
                    ActivityPlayerHBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding = null;
                    }
                    // Focus wins over favorite state: focused gives colorAccent, otherwise
                    // favorites get colorFavoriteOn and the rest colorFavoriteOff.
                    binding.btnFavoriteCurrent.setTextColor(z ? activity.colorAccent : isFavorite ? activity.colorFavoriteOn : activity.colorFavoriteOff);
                    break;
                } else {
                    return;
                }
            case 1:
                PlayerMovieDetailActivity movieActivity = (PlayerMovieDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(movieActivity, "this$0");
                // Selection and alpha follow focus; for example, losing focus leaves the view
                // selected=false at 85% opacity.
                view.setSelected(z);
                view.setAlpha(z ? 1.0f : 0.85f);
                // Controls are only shown when focus arrives; losing focus does not hide them
                // here.
                if (z) {
                    movieActivity.showControls();
                    break;
                } else {
                    return;
                }
            case 2:
                PlayerSeriesDetailActivity seriesActivity = (PlayerSeriesDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(seriesActivity, "this$0");
                // Same styling and showControls call as type 1, applied to the horizontal series
                // detail screen.
                view.setSelected(z);
                view.setAlpha(z ? 1.0f : 0.85f);
                if (z) {
                    seriesActivity.showControls();
                    break;
                } else {
                    return;
                }
            case 3:
                com.example.iptvapp.vertical.PlayerActivity verticalActivity = (com.example.iptvapp.vertical.PlayerActivity) this.target;
                Intrinsics.checkNotNullParameter(verticalActivity, "this$0");
                ActivityPlayerVBinding activityPlayerVBinding = verticalActivity.binding;
                if (activityPlayerVBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityPlayerVBinding = null;
                }
                // Vertical player counterpart of type 0: only its btnFavoriteCurrent is handled.
                if (Intrinsics.areEqual(view, activityPlayerVBinding.btnFavoriteCurrent)) {
                    ChannelPreferences channelPreferences2 = verticalActivity.favoritesManager;
                    if (channelPreferences2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("favoritesManager");
                        channelPreferences2 = null;
                    }
                    boolean isFavorite2 = channelPreferences2.isFavorite(verticalActivity.channelCode);
                    ActivityPlayerVBinding binding2 = verticalActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding2 = null;
                    }
                    // Same precedence as the horizontal branch: focusColor when focused, otherwise
                    // favoriteActiveColor or favoriteInactiveColor depending on the stored
                    // favorite state.
                    binding2.btnFavoriteCurrent.setTextColor(z ? verticalActivity.focusColor : isFavorite2 ? verticalActivity.favoriteActiveColor : verticalActivity.favoriteInactiveColor);
                    break;
                } else {
                    return;
                }
            case 4:
                com.example.iptvapp.vertical.PlayerMovieDetailActivity verticalMovieActivity = (com.example.iptvapp.vertical.PlayerMovieDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(verticalMovieActivity, "this$0");
                // Vertical movie detail screen, styled exactly like type 1.
                view.setSelected(z);
                view.setAlpha(z ? 1.0f : 0.85f);
                if (z) {
                    verticalMovieActivity.showControls();
                    break;
                } else {
                    return;
                }
            case 5:
                com.example.iptvapp.vertical.PlayerSeriesDetailActivity verticalSeriesActivity = (com.example.iptvapp.vertical.PlayerSeriesDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(verticalSeriesActivity, "this$0");
                // Vertical series detail screen, styled exactly like type 2.
                view.setSelected(z);
                view.setAlpha(z ? 1.0f : 0.85f);
                if (z) {
                    verticalSeriesActivity.showControls();
                    break;
                } else {
                    return;
                }
            // Type 6 and default were Material text-field end-icon focus listeners merged in by R8;
            // they reach only non-public library members and the app does not create them, so
            // their bodies are left out.
            case 6:
                break;
            default:
                break;
        }
    }
}
