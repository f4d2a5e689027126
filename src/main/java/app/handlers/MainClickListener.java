/*
 * Handles clicks on the home screen with one listener class. Its action number, set at
 * construction, picks what a click does: clear focus, open a section, resume the last watched
 * channel, or open the featured movie's detail page. Every launch goes through the activity's
 * launchAfterRelease with an Intent. The resume path draws on three sources in order: the
 * session's stored last channel, the preview list, and the activity's preview fields. It writes
 * the chosen channel back to the session before starting the player.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.iptvapp.databinding.ActivityMainVBinding;
import com.example.iptvapp.horizontal.utils.SessionStore;
import com.example.iptvapp.vertical.ContinueWatchingActivity;
import com.example.iptvapp.vertical.MainActivity;
import com.example.iptvapp.vertical.MoviesActivity;
import com.example.iptvapp.vertical.PlayerActivity;
import com.example.iptvapp.vertical.PlayerMovieDetailActivity;
import com.example.iptvapp.vertical.ProfileActivity;
import com.example.iptvapp.vertical.SeriesActivity;
import com.example.iptvapp.vertical.TvChannelsActivity;
import com.example.iptvapp.vertical.data.ChannelItem;
import com.example.iptvapp.vertical.utils.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MainClickListener implements View.OnClickListener {
    /**
     * 0 clears focus, 1 to 5 open channels, movies, series, continue watching and profile, 6
     * resumes the last channel, and any other value opens the featured movie.
     */
    public final int action;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = MainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ActivityMainVBinding activityMainVBinding = mainActivity.binding;
                if (activityMainVBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityMainVBinding = null;
                }
                // Clearing focus on the root takes focus away from whichever child held it.
                activityMainVBinding.getRoot().clearFocus();
                return;
            case 1:
                int i3 = MainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intent intent = new Intent(mainActivity, TvChannelsActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                intent.addFlags(603979776);
                // With the clear-top and single-top flags, an instance of the target screen
                // already in the task is reused instead of a second copy being stacked.
                mainActivity.launchAfterRelease(intent);
                return;
            case 2:
                int i4 = MainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intent intent2 = new Intent(mainActivity, MoviesActivity.class);
                intent2.addFlags(603979776);
                mainActivity.launchAfterRelease(intent2);
                return;
            case 3:
                int i5 = MainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intent intent3 = new Intent(mainActivity, SeriesActivity.class);
                intent3.addFlags(603979776);
                mainActivity.launchAfterRelease(intent3);
                return;
            case 4:
                int i6 = MainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intent intent4 = new Intent(mainActivity, ContinueWatchingActivity.class);
                intent4.addFlags(603979776);
                mainActivity.launchAfterRelease(intent4);
                return;
            case 5:
                int i7 = MainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intent intent5 = new Intent(mainActivity, ProfileActivity.class);
                intent5.addFlags(603979776);
                mainActivity.launchAfterRelease(intent5);
                return;
            case 6:
                int i8 = MainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                SessionStore sessionManager = mainActivity.sessionManager;
                SessionStore sessionStore = null;
                if (sessionManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                    sessionManager = null;
                }
                // Trimmed so that a value made only of whitespace counts as blank in the search
                // below.
                String obj = StringsKt.trim((CharSequence) sessionManager.getLastChannelUrl()).toString();
                SessionStore sessionManager2 = mainActivity.sessionManager;
                if (sessionManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                    sessionManager2 = null;
                }
                String obj2 = StringsKt.trim((CharSequence) sessionManager2.getLastChannelCode()).toString();
                SessionStore sessionManager3 = mainActivity.sessionManager;
                if (sessionManager3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                } else {
                    sessionStore = sessionManager3;
                }
                String obj3 = StringsKt.trim((CharSequence) sessionStore.getLastChannelName()).toString();
                ArrayList previewChannels = mainActivity.previewChannels;
                Object obj4 = null;
                Iterator it = previewChannels.iterator();
                // first look for the last watched channel by url, code or name
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    ChannelItem channelItem = (ChannelItem) next;
                    // An item matches when the stored url is non-blank and equals its url, or the
                    // stored code is non-blank and equals its channel code, or, failing both, the
                    // stored name is non-blank and equals its name. The first item in list order
                    // that meets any of these wins, so a name match early in the list beats a url
                    // match later. Example: with a blank url, code "C5" and name "News", the first
                    // item with code C5 or name News is chosen.
                    if ((StringsKt.isBlank(obj) || !Intrinsics.areEqual((Object) channelItem.getUrl(), (Object) obj)) && (StringsKt.isBlank(obj2) || !Intrinsics.areEqual((Object) channelItem.getChannel(), (Object) obj2))) {
                        if (!StringsKt.isBlank(obj3) && Intrinsics.areEqual((Object) channelItem.getName(), (Object) obj3)) {
                            obj4 = next;
                            break;
                        }
                    } else {
                        obj4 = next;
                        break;
                    }
                }
                ChannelItem channelItem2 = (ChannelItem) obj4;
                // Reached when no stored value matched an item, including when all three stored
                // values were blank.
                if (channelItem2 == null) {
                    // otherwise fall back to the channel shown in the preview
                    Iterator it2 = previewChannels.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        Object next2 = it2.next();
                        ChannelItem channelItem3 = (ChannelItem) next2;
                        // In this pass, an item only needs the preview url or the preview channel
                        // code to match; the name is not checked.
                        if (Intrinsics.areEqual((Object) channelItem3.getUrl(), (Object) mainActivity.previewUrl) || Intrinsics.areEqual((Object) channelItem3.getChannel(), (Object) mainActivity.previewChannel)) {
                            channelItem2 = channelItem3;
                            break;
                        }
                    }
                }
                ChannelItem channelItem4 = (ChannelItem) channelItem2;
                // Each field falls back to its preview field on its own, so with no match at all
                // the preview channel's values are used.
                String url = channelItem4 != null ? channelItem4.getUrl() : null;
                if (url == null) {
                    url = mainActivity.previewUrl;
                }
                String name = channelItem4 != null ? channelItem4.getName() : null;
                if (name == null) {
                    name = mainActivity.previewName;
                }
                String channel = channelItem4 != null ? channelItem4.getChannel() : null;
                if (channel == null) {
                    channel = mainActivity.previewChannel;
                }
                String group = channelItem4 != null ? channelItem4.getGroup() : null;
                if (group == null) {
                    group = mainActivity.previewGroup;
                }
                // Only the url is required; the name, code or group may still be blank when
                // playback starts.
                if (StringsKt.isBlank(url)) {
                    Toast.makeText(mainActivity, "No hay contenido disponible", 0).show();
                    return;
                }
                SessionStore sessionManager4 = mainActivity.sessionManager;
                if (sessionManager4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                    sessionManager4 = null;
                }
                // Saved before the launch, so the session already holds this channel the next time
                // resume is clicked.
                sessionManager4.saveLastChannel(name, url, channel, group);
                Intent intent6 = new Intent(mainActivity, PlayerActivity.class);
                // Uses the same four extra keys as the movie detail launch below, filled with the
                // resolved values.
                intent6.putExtra("channel_name", name);
                intent6.putExtra("channel_url", url);
                intent6.putExtra("channel_code", channel);
                intent6.putExtra("channel_group", group);
                mainActivity.launchAfterRelease(intent6);
                return;
            default:
                int i9 = MainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // An explicit featured item is used first. Otherwise the item at featuredIndex is
                // taken, and getOrNull returns null when the index is outside the list, for
                // example index 3 in a list of 3.
                ChannelItem channelItem5 = mainActivity.featuredItem;
                if (channelItem5 == null) {
                    ArrayList featuredItems = mainActivity.featuredItems;
                    channelItem5 = (ChannelItem) CollectionsKt.getOrNull(featuredItems, mainActivity.featuredIndex);
                }
                // A missing item and a blank url both end in a short toast, with no navigation.
                if (channelItem5 == null || StringsKt.isBlank(channelItem5.getUrl())) {
                    Toast.makeText(mainActivity, "No hay pelicula disponible", 0).show();
                    return;
                }
                // The cover comes from ImageLoader's choice for the item, while the backdrop is
                // passed exactly as the item stores it.
                String itemImageUrl = ImageLoader.getItemImageUrl(mainActivity, channelItem5);
                Intent intent7 = new Intent(mainActivity, PlayerMovieDetailActivity.class);
                intent7.putExtra("channel_name", channelItem5.getName());
                intent7.putExtra("channel_url", channelItem5.getUrl());
                intent7.putExtra("channel_code", channelItem5.getChannel());
                intent7.putExtra("channel_group", channelItem5.getGroup());
                intent7.putExtra("movie_cover", itemImageUrl);
                intent7.putExtra("movie_backdrop", channelItem5.getBackdrop());
                mainActivity.launchAfterRelease(intent7);
                return;
        }
    }
}
