/*
 * Kotlin-style one-argument callback for DynamicLiveCategoryActivity whose behaviour is picked by
 * mode. Mode 0 opens the given channel in PlayerActivity, mode 1 toggles its favorite state, and
 * any other value treats the argument as a search query. Each branch reads the activity's shared
 * fields (refreshPending, sessionManager, favoritesManager) and then calls back into the activity.
 * Each branch returns Unit unless a field it needs was never assigned.
 */
package app.callbacks;

import android.content.Intent;

import com.example.iptvapp.horizontal.DynamicLiveCategoryActivity;
import com.example.iptvapp.horizontal.PlayerActivity;
import com.example.iptvapp.horizontal.data.ChannelItem;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.horizontal.utils.SessionStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChannelActionLambda extends Lambda implements Function1 {

    /**
     * Fixed at construction and selects the branch in invoke. Any value other than 0 or 1 reaches
     * the query branch, so the argument must then be a String, or the cast throws.
     */
    public final int mode;
    public final DynamicLiveCategoryActivity activity;

    public ChannelActionLambda(DynamicLiveCategoryActivity activity, int mode) {
        // super(1) gives the Kotlin runtime the lambda's arity of one argument.
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        Unit constants = Unit.INSTANCE;
        DynamicLiveCategoryActivity activity = this.activity;
        switch (mode) {
            case 0:
                ChannelItem channel = (ChannelItem) o;
                Intrinsics.checkNotNullParameter(channel, "it");
                // Guards against double launches. While refreshPending stays true, further taps
                // return without doing anything, and a finishing or destroyed activity is skipped
                // too.
                if (activity.refreshPending || activity.isFinishing() || activity.isDestroyed()) {
                    return constants;
                }
                // The flag is set before saving and starting the player, so a second tap that
                // arrives before the player opens hits the guard above. If sessionManager is null,
                // the flag stays set and the exception below propagates.
                activity.refreshPending = true;
                SessionStore i = activity.sessionManager;
                if (i != null) {
                    i.saveLastChannel(
                            channel.getName(),
                            channel.getUrl(),
                            channel.getChannel(),
                            channel.getGroup()
                    );

                    // The player receives the same four channel fields that were just saved, under
                    // these extra keys.
                    Intent playerIntent = new Intent(activity, PlayerActivity.class);
                    playerIntent.putExtra("channel_name", channel.getName());
                    playerIntent.putExtra("channel_url", channel.getUrl());
                    playerIntent.putExtra("channel_code", channel.getChannel());
                    playerIntent.putExtra("channel_group", channel.getGroup());

                    activity.startActivity(playerIntent);
                    return constants;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                    throw null;
                }

            case 1:
                ChannelItem channel2 = (ChannelItem) o;
                Intrinsics.checkNotNullParameter(channel2, "it");
                ChannelPreferences e = activity.favoritesManager;
                if (e != null) {
                    // Favorites are keyed by the channel code, not the name. applyFilter is then
                    // called so the shown list reflects the toggled state.
                    e.toggleFavorite(channel2.getChannel());
                    activity.applyFilter();
                    return constants;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("favoritesManager");
                    throw null;
                }

            default:
                String query = (String) o;
                // The query value is only null-checked; applyFilter is called with no argument.
                Intrinsics.checkNotNullParameter(query, "it");
                int flag = DynamicLiveCategoryActivity.DEFAULT_FLAG;
                activity.applyFilter();
                return constants;
        }
    }
}
