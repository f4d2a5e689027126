/*
 * Handles clicks on the main menu's buttons with one listener class, where the action code fixed
 * at construction picks what happens. Code 0 resumes the last watched live channel and falls back
 * to the preview channel. Code 1 opens the detail screen of the featured movie. Codes 2 to 5 open
 * the channel, movie, series and continue-watching screens, and any other code opens the profile.
 * Every destination starts through the host activity's openScreen, and the resume path first
 * stores the channel it plays in the host's session store.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.iptvapp.horizontal.ContinueWatchingActivity;
import com.example.iptvapp.horizontal.MainActivity;
import com.example.iptvapp.horizontal.MoviesActivity;
import com.example.iptvapp.horizontal.PlayerActivity;
import com.example.iptvapp.horizontal.PlayerMovieDetailActivity;
import com.example.iptvapp.horizontal.ProfileActivity;
import com.example.iptvapp.horizontal.SeriesActivity;
import com.example.iptvapp.horizontal.TvChannelsActivity;
import com.example.iptvapp.horizontal.data.ChannelItem;
import com.example.iptvapp.horizontal.utils.PanelAppConfigResponse;
import com.example.iptvapp.horizontal.utils.PanelBranding;
import com.example.iptvapp.horizontal.utils.PanelConfigManager;
import com.example.iptvapp.horizontal.utils.SessionStore;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MainMenuClickListener implements View.OnClickListener {
   /**
    * Picks the branch in onClick; any value outside 0 to 5 falls to the default branch and opens
    * the profile screen.
    */
   public final int action;
   public final MainActivity host;

   public MainMenuClickListener(MainActivity host, int action) {
      this.action = action;
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      MainActivity host = this.host;
      switch (this.action) {
         case 0: {
            int defaultFlags = MainActivity.DEFAULT_FLAGS;
            // Fails at once if the listener was built with a null host, before any host field is
            // read.
            Intrinsics.checkNotNullParameter(host, "this$0");
            SessionStore sessionManager = host.sessionManager;
            // sessionManager is a late-initialized host field, so reading it before the host
            // assigns it throws UninitializedPropertyAccessException instead of yielding null; the
            // same guard repeats at each read below.
            if (sessionManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
               throw null;
            }

            // The saved URL, code and name are trimmed, so stray spaces around a stored value do
            // not block a match.
            String lastUrl = StringsKt.trim(sessionManager.getLastChannelUrl()).toString();
            SessionStore codeSession = host.sessionManager;
            if (codeSession == null) {
               Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
               throw null;
            }

            String lastCode = StringsKt.trim(codeSession.getLastChannelCode()).toString();
            SessionStore nameSession = host.sessionManager;
            if (nameSession == null) {
               Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
               throw null;
            }

            String lastName = StringsKt.trim(nameSession.getLastChannelName()).toString();
            // The search runs over the host's current list of live channels, in list order, so the
            // first matching channel wins.
            ArrayList liveChannels = host.liveChannels;
            Iterator iterator = liveChannels.iterator();

            // Look for the last watched channel by url, code or name
            Object found;
            ChannelItem candidate;
            // The loop stops at the first channel whose URL, code or name equals the saved one. A
            // saved value that is blank is never compared, so when all three are blank nothing is
            // found.
            do {
               if (!iterator.hasNext()) {
                  found = null;
                  break;
               }

               found = iterator.next();
               candidate = (ChannelItem) found;
            } while((StringsKt.isBlank(lastUrl) || !Intrinsics.areEqual(candidate.getUrl(), lastUrl))
                  && (StringsKt.isBlank(lastCode) || !Intrinsics.areEqual(candidate.getChannel(), lastCode))
                  && (StringsKt.isBlank(lastName) || !Intrinsics.areEqual(candidate.getName(), lastName)));

            ChannelItem channelItem = (ChannelItem) found;
            // The fallback compares the untrimmed preview URL and preview code, not the name, and
            // accepts a channel when either one matches.
            if (channelItem == null) {
               // Fall back to the channel shown in the preview
               Iterator previewIterator = liveChannels.iterator();

               while(true) {
                  Object previewMatch;
                  if (previewIterator.hasNext()) {
                     previewMatch = previewIterator.next();
                     ChannelItem previewCandidate = (ChannelItem) previewMatch;
                     // A channel is skipped only when neither its URL nor its code equals the
                     // preview value. Example: a channel with another URL but the preview's code
                     // is taken.
                     if (!Intrinsics.areEqual(previewCandidate.getUrl(), host.previewUrl) && !Intrinsics.areEqual(previewCandidate.getChannel(), host.previewChannel)) {
                        continue;
                     }
                  } else {
                     previewMatch = null;
                  }

                  channelItem = (ChannelItem) previewMatch;
                  break;
               }
            }

            String url;
            // Each field comes from the chosen channel when there is one and its value is
            // non-null, and otherwise from the host's preview field of the same kind. Example:
            // when no channel matched, url, name, code and group come from previewUrl,
            // previewTitle, previewChannel and previewGroup.
            if (channelItem == null || (url = channelItem.getUrl()) == null) {
               url = host.previewUrl;
            }

            String name;
            if (channelItem == null || (name = channelItem.getName()) == null) {
               name = host.previewTitle;
            }

            String channel;
            if (channelItem == null || (channel = channelItem.getChannel()) == null) {
               channel = host.previewChannel;
            }

            String group;
            if (channelItem == null || (group = channelItem.getGroup()) == null) {
               group = host.previewGroup;
            }

            // Nothing is saved or launched when the resolved URL is blank. The toast duration 0
            // is Toast.LENGTH_SHORT.
            if (StringsKt.isBlank(url)) {
               Toast.makeText(host, "No hay contenido disponible", 0).show();
            } else {
               SessionStore saveSession = host.sessionManager;
               if (saveSession == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                  throw null;
               }

               // The resolved channel is stored before the player starts, and the lookup above
               // reads its URL, code and name back from the same store on the next click.
               saveSession.saveLastChannel(name, url, channel, group);
               // The same four extra keys are also sent to the movie detail screen in the next
               // branch.
               Intent intent = new Intent(host, PlayerActivity.class);
               intent.putExtra("channel_name", name);
               intent.putExtra("channel_url", url);
               intent.putExtra("channel_code", channel);
               intent.putExtra("channel_group", group);
               host.openScreen(intent);
            }
            return;
         }
         case 1: {
            int defaultFlags = MainActivity.DEFAULT_FLAGS;
            Intrinsics.checkNotNullParameter(host, "this$0");
            // An explicitly featured item takes precedence. Otherwise the movie at featuredIndex
            // is used, and getOrNull gives null for an index out of range. Example: featuredIndex
            // 3 with two movies gives null, so the toast is shown.
            ChannelItem featured = host.featuredItem;
            if (featured == null) {
               ArrayList featuredMovies = host.featuredMovies;
               featured = (ChannelItem) CollectionsKt.getOrNull(featuredMovies, host.featuredIndex);
            }

            // A featured item whose URL is blank is treated as no item at all.
            if (featured != null && !StringsKt.isBlank(featured.getUrl())) {
               // Pick the first non-blank poster, then the panel's default one
               String cover = featured.getCoverBig();
               if (StringsKt.isBlank(cover)) {
                  cover = featured.getCover();
                  if (StringsKt.isBlank(cover)) {
                     cover = featured.getIcon();
                     if (StringsKt.isBlank(cover)) {
                        // getCached can return null, and a config without branding also leads to a
                        // null poster, which becomes the empty string below.
                        PanelAppConfigResponse cached = PanelConfigManager.INSTANCE.getCached(host);
                        PanelBranding branding;
                        if (cached != null && (branding = cached.getBranding()) != null) {
                           cover = branding.getDefaultMoviePoster();
                        } else {
                           cover = null;
                        }

                        if (cover == null) {
                           cover = "";
                        }
                     }
                  }
               }

               Intent intent = new Intent(host, PlayerMovieDetailActivity.class);
               intent.putExtra("channel_name", featured.getName());
               intent.putExtra("channel_url", featured.getUrl());
               intent.putExtra("channel_code", featured.getChannel());
               intent.putExtra("channel_group", featured.getGroup());
               intent.putExtra("movie_cover", cover);
               // The backdrop is passed as it is, with no fallback, unlike the cover.
               intent.putExtra("movie_backdrop", featured.getBackdrop());
               host.openScreen(intent);
            } else {
               Toast.makeText(host, "No hay pel\u00edcula disponible", 0).show();
            }
            return;
         }
         case 2: {
            int defaultFlags = MainActivity.DEFAULT_FLAGS;
            Intrinsics.checkNotNullParameter(host, "this$0");
            // The plain navigation branches pass no extras and rely only on openScreen.
            host.openScreen(new Intent(host, TvChannelsActivity.class));
            return;
         }
         case 3: {
            int defaultFlags = MainActivity.DEFAULT_FLAGS;
            Intrinsics.checkNotNullParameter(host, "this$0");
            host.openScreen(new Intent(host, MoviesActivity.class));
            return;
         }
         case 4: {
            int defaultFlags = MainActivity.DEFAULT_FLAGS;
            Intrinsics.checkNotNullParameter(host, "this$0");
            host.openScreen(new Intent(host, SeriesActivity.class));
            return;
         }
         case 5: {
            int defaultFlags = MainActivity.DEFAULT_FLAGS;
            Intrinsics.checkNotNullParameter(host, "this$0");
            host.openScreen(new Intent(host, ContinueWatchingActivity.class));
            return;
         }
         default: {
            int defaultFlags = MainActivity.DEFAULT_FLAGS;
            Intrinsics.checkNotNullParameter(host, "this$0");
            host.openScreen(new Intent(host, ProfileActivity.class));
            return;
         }
      }
   }
}
