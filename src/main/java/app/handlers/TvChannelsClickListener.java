/*
 * Handles clicks on the TV channels screen through one listener class. Its action number chooses
 * between closing the screen, opening other sections, toggling the favorites-only filter, starting
 * full-screen playback of the current channel, going home, or moving focus to the channel list.
 * Section launches go through the activity's launchSafely helper. Full playback first saves the
 * channel to the session, then hands the player intent to releasePlayer. The state read and
 * changed here (favoritesOnly, transitioning, currentChannel and the handler's pending work)
 * belongs to the activity.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.example.iptvapp.databinding.ActivityTvChannelsVBinding;
import com.example.iptvapp.horizontal.utils.SessionStore;
import com.example.iptvapp.vertical.ContinueWatchingActivity;
import com.example.iptvapp.vertical.MainActivity;
import com.example.iptvapp.vertical.MoviesActivity;
import com.example.iptvapp.vertical.PlayerActivity;
import com.example.iptvapp.vertical.ProfileActivity;
import com.example.iptvapp.vertical.SeriesActivity;
import com.example.iptvapp.vertical.TvChannelsActivity;
import com.example.iptvapp.vertical.data.ChannelItem;
import com.example.iptvapp.vertical.utils.PanelThemeApplier;

import app.callbacks.IntentLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class TvChannelsClickListener implements View.OnClickListener {
    /**
     * 0 closes the screen, 1 opens series, 2 continue watching, 3 profile, 4 toggles favorites, 5
     * plays the current channel, 6 goes home, 7 focuses the list, and any other value opens
     * movies.
     */
    public final int action;
    public final TvChannelsActivity activity;

    public TvChannelsClickListener(TvChannelsActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        TvChannelsActivity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = TvChannelsActivity.STATE_IDLE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 1:
                int i3 = TvChannelsActivity.STATE_IDLE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, SeriesActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                intent.addFlags(603979776);
                // The series, continue watching, profile and movies launches all use this call
                // shape; only the home launch passes true as the third argument and 4 as the last.
                TvChannelsActivity.launchSafely(activity, intent, false, false, 6);
                return;
            case 2:
                int i4 = TvChannelsActivity.STATE_IDLE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent2 = new Intent(activity, ContinueWatchingActivity.class);
                intent2.addFlags(603979776);
                TvChannelsActivity.launchSafely(activity, intent2, false, false, 6);
                return;
            case 3:
                int i5 = TvChannelsActivity.STATE_IDLE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent3 = new Intent(activity, ProfileActivity.class);
                intent3.addFlags(603979776);
                TvChannelsActivity.launchSafely(activity, intent3, false, false, 6);
                return;
            case 4:
                int i6 = TvChannelsActivity.STATE_IDLE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                boolean z = !activity.favoritesOnly;
                activity.favoritesOnly = z;
                ActivityTvChannelsVBinding binding = activity.binding;
                ActivityTvChannelsVBinding activityTvChannelsVBinding = null;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                binding.btnFavoritesFilter.setText(z ? "TODOS" : "FAVORITOS");
                PanelThemeApplier panelThemeApplier = PanelThemeApplier.INSTANCE;
                // The panel style key follows the same inverted pairing: favorites-only uses the
                // all style and otherwise favorites, applied to the button under the tv_channels
                // section.
                String str = activity.favoritesOnly ? "all" : "favorites";
                ActivityTvChannelsVBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    activityTvChannelsVBinding = binding2;
                }
                Button button = activityTvChannelsVBinding.btnFavoritesFilter;
                Intrinsics.checkNotNullExpressionValue(button, "btnFavoritesFilter");
                panelThemeApplier.applyButtonFromPanel(activity, "tv_channels", str, button);
                // The list is rebuilt last, so it reflects the new favoritesOnly value.
                activity.applyFilters();
                return;
            case 5:
                int i7 = TvChannelsActivity.STATE_IDLE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ChannelItem channelItem = activity.currentChannel;
                // Requires a current channel and no transition already running. transitioning is
                // set before anything else, so repeated clicks do nothing, and it is not cleared
                // here.
                if (channelItem != null && !activity.transitioning && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.transitioning = true;
                    // Passing null removes every pending callback and message on the activity's
                    // handler, so no queued work from this screen runs during the switch.
                    activity.handler.removeCallbacksAndMessages((Object) null);
                    SessionStore sessionStore = activity.sessionManager;
                    if (sessionStore == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                        sessionStore = null;
                    }
                    // Stored in the same session store whose last url, code and name the home
                    // screen's resume click reads back.
                    sessionStore.saveLastChannel(channelItem.getName(), channelItem.getUrl(), channelItem.getChannel(), channelItem.getGroup());
                    Intent intent4 = new Intent(activity, PlayerActivity.class);
                    intent4.putExtra("channel_name", channelItem.getName());
                    intent4.putExtra("channel_url", channelItem.getUrl());
                    intent4.putExtra("channel_code", channelItem.getChannel());
                    intent4.putExtra("channel_group", channelItem.getGroup());
                    // The player intent is not started here; it goes to releasePlayer inside an
                    // IntentLauncher, with true as releasePlayer's first argument.
                    activity.releasePlayer(true, new IntentLauncher(activity, intent4, 3));
                    return;
                }
                return;
            case 6:
                int i8 = TvChannelsActivity.STATE_IDLE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent5 = new Intent(activity, MainActivity.class);
                intent5.addFlags(603979776);
                TvChannelsActivity.launchSafely(activity, intent5, true, false, 4);
                return;
            case 7:
                int i9 = TvChannelsActivity.STATE_IDLE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityTvChannelsVBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding3 = null;
                }
                // Moves focus to the channel list.
                binding3.recyclerChannels.requestFocus();
                return;
            default:
                int i10 = TvChannelsActivity.STATE_IDLE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent6 = new Intent(activity, MoviesActivity.class);
                intent6.addFlags(603979776);
                TvChannelsActivity.launchSafely(activity, intent6, false, false, 6);
                return;
        }
    }
}
