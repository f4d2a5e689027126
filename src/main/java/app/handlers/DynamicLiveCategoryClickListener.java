/*
 * Handles clicks on DynamicLiveCategoryActivity, with one action per kind: go to series, continue
 * watching, profile, main, TV channels or movies, close the screen, or play the current channel.
 * Navigation goes through the activity's launchAfterRelease. Playback saves the channel to
 * SessionStore and passes a PlayerActivity intent to releasePlayer, the same method that
 * CallbackRunnable kind 0 calls.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.example.iptvapp.horizontal.utils.SessionStore;
import com.example.iptvapp.vertical.ContinueWatchingActivity;
import com.example.iptvapp.vertical.DynamicLiveCategoryActivity;
import com.example.iptvapp.vertical.MainActivity;
import com.example.iptvapp.vertical.MoviesActivity;
import com.example.iptvapp.vertical.PlayerActivity;
import com.example.iptvapp.vertical.ProfileActivity;
import com.example.iptvapp.vertical.SeriesActivity;
import com.example.iptvapp.vertical.TvChannelsActivity;
import com.example.iptvapp.vertical.data.ChannelItem;

import app.callbacks.IntentLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class DynamicLiveCategoryClickListener implements View.OnClickListener {
    public final int kind;
    public final DynamicLiveCategoryActivity activity;

    public DynamicLiveCategoryClickListener(DynamicLiveCategoryActivity dynamicLiveCategoryActivity, int i) {
        this.kind = i;
        this.activity = dynamicLiveCategoryActivity;
    }

    @Override
    public final void onClick(View view) {
        DynamicLiveCategoryActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                int i = DynamicLiveCategoryActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, SeriesActivity.class);
                // Every navigation intent in this listener gets this same flag value.
                intent.addFlags(603979776);
                // The last argument is a default-argument mask. Mask 6 leaves both booleans at
                // their defaults, so the false values written here are ignored.
                DynamicLiveCategoryActivity.launchAfterRelease$default(activity, intent, false, false, 6);
                return;
            case 1:
                int i2 = DynamicLiveCategoryActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent2 = new Intent(activity, ContinueWatchingActivity.class);
                intent2.addFlags(603979776);
                DynamicLiveCategoryActivity.launchAfterRelease$default(activity, intent2, false, false, 6);
                return;
            case 2:
                int i3 = DynamicLiveCategoryActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent3 = new Intent(activity, ProfileActivity.class);
                intent3.addFlags(603979776);
                DynamicLiveCategoryActivity.launchAfterRelease$default(activity, intent3, false, false, 6);
                return;
            case 3:
                int i4 = DynamicLiveCategoryActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Closes the screen directly, without going through the release path that the
                // navigation cases use.
                activity.finish();
                return;
            case 4:
                int i5 = DynamicLiveCategoryActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ChannelItem channelItem = activity.currentChannel;
                // Returns early when no channel is selected, when a navigation is already under
                // way, or once the activity is finishing or destroyed. This stops a repeated click
                // from starting a second launch.
                if (channelItem == null || activity.isNavigating || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // Set before anything else, so a second click during the release hits the guard
                // above.
                activity.isNavigating = true;
                // Drops every pending callback and message on the main handler, so nothing queued
                // earlier runs after playback is handed off.
                activity.mainHandler.removeCallbacksAndMessages(null);
                SessionStore sessionStore = activity.sessionManager;
                // sessionManager is a late-initialised property, so reaching this point before it
                // is assigned throws UninitializedPropertyAccessException.
                if (sessionStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                    throw null;
                }
                // Saves the channel as the session's last channel before leaving the screen.
                sessionStore.saveLastChannel(channelItem.getName(), channelItem.getUrl(), channelItem.getChannel(), channelItem.getGroup());
                Intent intent4 = new Intent(activity, PlayerActivity.class);
                // Carries the same four channel fields that were just saved to the session.
                intent4.putExtra("channel_name", channelItem.getName());
                intent4.putExtra("channel_url", channelItem.getUrl());
                intent4.putExtra("channel_code", channelItem.getChannel());
                intent4.putExtra("channel_group", channelItem.getGroup());
                // The launcher is passed as the release callback, with true as releasePlayer's
                // flag.
                activity.releasePlayer(true, new IntentLauncher(activity, intent4, 1));
                return;
            case 5:
                int i6 = DynamicLiveCategoryActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent5 = new Intent(activity, MainActivity.class);
                intent5.addFlags(603979776);
                // Mask 4 keeps the explicit true for the first boolean and defaults only the
                // second. The TV channels case below does the same, while the other navigation
                // cases default both.
                DynamicLiveCategoryActivity.launchAfterRelease$default(activity, intent5, true, false, 4);
                return;
            case 6:
                int i7 = DynamicLiveCategoryActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent6 = new Intent(activity, TvChannelsActivity.class);
                intent6.addFlags(603979776);
                DynamicLiveCategoryActivity.launchAfterRelease$default(activity, intent6, true, false, 4);
                return;
            default:
                int i8 = DynamicLiveCategoryActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent7 = new Intent(activity, MoviesActivity.class);
                intent7.addFlags(603979776);
                DynamicLiveCategoryActivity.launchAfterRelease$default(activity, intent7, false, false, 6);
                return;
        }
    }
}
