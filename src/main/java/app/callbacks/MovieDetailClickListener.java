/*
 * Click handler for the movie detail screen, with kind choosing the button's action. Kind 0 closes
 * the screen, kind 1 toggles the movie as a favorite and refreshes the favorite button, and any
 * other kind opens the player screen. The player receives the movie through Intent extras copied
 * from the activity's fields at click time, so those fields must be filled before that button is
 * usable.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.example.iptvapp.horizontal.MovieDetailActivity;
import com.example.iptvapp.horizontal.PlayerMovieDetailActivity;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class MovieDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final MovieDetailActivity activity;



    public MovieDetailClickListener(MovieDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        MovieDetailActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                break;
            case 1:
                ChannelPreferences favoritesManager = activity.favoritesManager;
                // The favorites manager must be assigned before this button is clicked; otherwise
                // this throws.
                if (favoritesManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("favoritesManager");
                    throw null;
                }
                // Favorites are keyed by the channel code. The button is redrawn right after so
                // its look matches the new state.
                favoritesManager.toggleFavorite(activity.channelCode);
                activity.updateFavoriteButton();
                break;
            default:
                // These extra keys must match the ones the player activity reads; a field that is
                // still null is passed as a null extra.
                Intent intent = new Intent(activity, PlayerMovieDetailActivity.class);
                intent.putExtra("channel_name", activity.channelName);
                intent.putExtra("channel_url", activity.channelUrl);
                intent.putExtra("channel_code", activity.channelCode);
                intent.putExtra("channel_group", activity.channelGroup);
                intent.putExtra("movie_cover", activity.movieCover);
                intent.putExtra("movie_backdrop", activity.movieBackdrop);
                activity.startActivity(intent);
                break;
        }
    }
}
