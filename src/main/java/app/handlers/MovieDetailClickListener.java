/*
 * Serves the three buttons of MovieDetailActivity from one listener class, with the kind given at
 * construction choosing the action. Kind 0 closes the screen, 1 flips the favourite state of the
 * current channel code, and any other value starts PlayerMovieDetailActivity with the movie's
 * fields. Each branch reads the activity's fields at click time, so it reflects the screen's
 * current state rather than values captured when the listener was built.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.vertical.MovieDetailActivity;
import com.example.iptvapp.vertical.PlayerMovieDetailActivity;
import com.example.iptvapp.vertical.utils.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Clicks de MovieDetailActivity: volver, alternar favorito y reproducir.
 */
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
                int i = MovieDetailActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 1:
                int i2 = MovieDetailActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // An unset favoritesManager raises UninitializedPropertyAccessException instead of
                // a silent null.
                ChannelPreferences channelPreferences = activity.favoritesManager;
                if (channelPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("favoritesManager");
                    throw null;
                }
                // The preference is written first and the button refreshed afterwards, so
                // updateFavoriteButton sees the new favourite state.
                channelPreferences.toggleFavorite(activity.channelCode);
                activity.updateFavoriteButton();
                return;
            default:
                int i3 = MovieDetailActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, PlayerMovieDetailActivity.class);
                // The extra keys match the movie branch of ChannelItemOpenAction, which opens the
                // same player screen.
                intent.putExtra("channel_name", activity.channelName);
                intent.putExtra("channel_url", activity.channelUrl);
                intent.putExtra("channel_code", activity.channelCode);
                intent.putExtra("channel_group", activity.channelGroup);
                // Cover fallback tries movieCover, then movieBackdrop, then the default "movie"
                // poster, each used only when the previous one is blank.
                String strG0 = activity.movieCover;
                if (StringsKt.isBlank(strG0)) {
                    strG0 = activity.movieBackdrop;
                    if (StringsKt.isBlank(strG0)) {
                        strG0 = ImageLoader.getDefaultPosterUrl(activity, "movie");
                    }
                }
                intent.putExtra("movie_cover", strG0);
                // movie_backdrop is sent as stored even when it was already used as the cover, so
                // it may be blank; only movie_cover gets the fallback.
                intent.putExtra("movie_backdrop", activity.movieBackdrop);
                // Started without flags or finish, so this detail screen stays on the back stack
                // under the player.
                activity.startActivity(intent);
                return;
        }
    }
}
