/*
 * Binds content entries into horizontal rows, each showing a name, group and code with fallback
 * text, an optional meta line, a type badge, a favorite star and a poster. The poster URL comes
 * first from the item's own images, then from default artwork in the cached panel branding, and is
 * loaded through Coil. When no URL is found, a bundled drawable chosen by type is shown. Row
 * clicks go to onPlay and the favorite button goes to onInfo, both through ChannelClickListener.
 * setItems replaces the list and redraws every row.
 */
package app.episodes.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.example.iptvapp.databinding.ItemChannelHBinding;
import com.example.iptvapp.horizontal.data.ChannelItem;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.horizontal.utils.PanelAppConfigResponse;
import com.example.iptvapp.horizontal.utils.PanelBranding;
import com.example.iptvapp.horizontal.utils.PanelConfigManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChannelAdapter extends RecyclerView.Adapter {
    /**
     * Read on each bind to draw the star for the channel code; this adapter never changes it.
     */
    public final ChannelPreferences favoritesManager;
    public final Function1 onPlay;
    public final Function1 onInfo;
    /**
     * Adapter-owned list, filled only by setItems.
     */
    public final ArrayList items;

    public ChannelAdapter(ChannelPreferences favoritesManager, Function1 onPlay, Function1 onInfo) {
        super();
        Intrinsics.checkNotNullParameter(favoritesManager, "favoritesManager");
        this.favoritesManager = favoritesManager;
        this.onPlay = onPlay;
        this.onInfo = onInfo;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String imageUrl;
        String defaultImage;
        PanelBranding branding;
        ChannelHolder channelHolder = (ChannelHolder) holder;
        ChannelItem item = (ChannelItem) this.items.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        ItemChannelHBinding binding = channelHolder.binding;
        TextView textView = binding.tvName;
        String name = item.getName();
        // Blank means empty or whitespace only; these fields then show the fallback text.
        if (StringsKt.isBlank(name)) {
            name = "Sin nombre";
        }
        textView.setText(name);
        TextView textView2 = binding.tvGroup;
        String group = item.getGroup();
        if (StringsKt.isBlank(group)) {
            group = "Sin categor\u00eda";
        }
        textView2.setText(group);
        TextView textView3 = binding.tvCode;
        String channel = item.getChannel();
        if (StringsKt.isBlank(channel)) {
            channel = "-";
        }
        textView3.setText(channel);
        // Only non-blank fields join the meta line, in the order genre, rating with a star prefix,
        // release date, duration. For example, a genre and a release date alone give those two
        // values joined by the bullet separator.
        ArrayList metaParts = new ArrayList();
        if (!StringsKt.isBlank(item.getGenre())) {
            metaParts.add(item.getGenre());
        }
        if (!StringsKt.isBlank(item.getRating())) {
            metaParts.add("\u2b50 ".concat(item.getRating()));
        }
        if (!StringsKt.isBlank(item.getReleaseDate())) {
            metaParts.add(item.getReleaseDate());
        }
        if (!StringsKt.isBlank(item.getDuration())) {
            metaParts.add(item.getDuration());
        }
        // A limit of -1 joins every part, so the truncation text is never added.
        binding.tvMeta.setText(CollectionsKt.joinToString(metaParts, " \u2022 ", "", "", -1, "...", null));
        TextView tvMeta = binding.tvMeta;
        Intrinsics.checkNotNullExpressionValue(tvMeta, "tvMeta");
        // 0 and 8 are VISIBLE and GONE, so the meta line is removed from the layout when no part
        // is present.
        tvMeta.setVisibility(!metaParts.isEmpty() ? 0 : 8);
        PanelConfigManager panelConfigManager = PanelConfigManager.INSTANCE;
        Context context = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The cached config may be missing, and then no default artwork applies.
        PanelAppConfigResponse panelAppConfigResponseCached = panelConfigManager.getCached(context);
        // Panel branding supplies the default artwork per content type
        if (panelAppConfigResponseCached == null || (branding = panelAppConfigResponseCached.getBranding()) == null) {
            defaultImage = null;
        } else if (StringsKt.equals(item.getType(), "live", true)) {
            defaultImage = branding.getDefaultLiveLogo();
        } else if (StringsKt.equals(item.getType(), "movie", true)) {
            defaultImage = branding.getDefaultMoviePoster();
        } else if (StringsKt.equals(item.getType(), "series", true)) {
            defaultImage = branding.getDefaultSeriesPoster();
        } else {
            defaultImage = null;
        }
        String placeholder = defaultImage == null ? "" : defaultImage;
        // Image priority is big cover, then cover, icon, backdrop, and finally the branding
        // default. If all of them are blank, the bundled drawable below is used.
        if (!StringsKt.isBlank(item.getCoverBig())) {
            imageUrl = item.getCoverBig();
        } else if (!StringsKt.isBlank(item.getCover())) {
            imageUrl = item.getCover();
        } else if (!StringsKt.isBlank(item.getIcon())) {
            imageUrl = item.getIcon();
        } else if (!StringsKt.isBlank(item.getBackdrop())) {
            imageUrl = item.getBackdrop();
        } else {
            imageUrl = !StringsKt.isBlank(placeholder) ? placeholder : "";
        }
        int fallback;
        if (!StringsKt.isBlank(imageUrl)) {
            View ivPoster = binding.ivPoster;
            Intrinsics.checkNotNullExpressionValue(ivPoster, "ivPoster");
            ivPoster.setVisibility(0);
            ImageView posterView = binding.ivPoster;
            Intrinsics.checkNotNullExpressionValue(posterView, "ivPoster");
            // The request loads into the poster view with a crossfade and shows the same bundled
            // drawable while loading and on error.
            ImageLoader imageLoader = Coil.imageLoader(posterView.getContext());
            ImageRequest.Builder request = new ImageRequest.Builder(posterView.getContext());
            request.data(imageUrl);
            request.target(posterView);
            request.crossfade(true);
            request.placeholder(2131165424);
            request.error(2131165424);
            imageLoader.enqueue(request.build());
        } else {
            View ivPoster2 = binding.ivPoster;
            Intrinsics.checkNotNullExpressionValue(ivPoster2, "ivPoster");
            ivPoster2.setVisibility(0);
            ImageView imageView = binding.ivPoster;
            // Each known type has its own bundled drawable, matched without regard to case; any
            // other type uses the loading placeholder drawable.
            if (StringsKt.equals(item.getType(), "live", true)) {
                fallback = 2131165426;
            } else if (StringsKt.equals(item.getType(), "movie", true)) {
                fallback = 2131165434;
            } else if (StringsKt.equals(item.getType(), "series", true)) {
                fallback = 2131165441;
            } else {
                fallback = 2131165424;
            }
            imageView.setImageResource(fallback);
        }
        // Known types get fixed badge labels; any other type is upper-cased with Locale.ROOT, so
        // the result does not depend on the device language.
        binding.tvType.setText(StringsKt.equals(item.getType(), "live", true) ? "LIVE" : StringsKt.equals(item.getType(), "movie", true) ? "PEL\u00cdCULA" : StringsKt.equals(item.getType(), "series", true) ? "SERIE" : item.getType().toUpperCase(Locale.ROOT));
        ChannelAdapter adapter = channelHolder.owner;
        // Favorite state is looked up by channel code, not by name.
        boolean favorite = adapter.favoritesManager.isFavorite(item.getChannel());
        binding.btnFavorite.setText(favorite ? "\u2605" : "\u2606");
        // Kind 0 sends the item to onPlay; kind 1 falls into the listener's default branch, which
        // sends it to onInfo.
        binding.getRoot().setOnClickListener(new ChannelClickListener(adapter, item, 0));
        binding.btnFavorite.setOnClickListener(new ChannelClickListener(adapter, item, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemChannelHBinding itemChannelHBinding = ItemChannelHBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(itemChannelHBinding, "inflate(...)");
        return new ChannelHolder(this, itemChannelHBinding);
    }

    /**
     * Copies the new items into the adapter's own list and redraws every row; no diffing is done.
     */
    public final void setItems(List newItems) {
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        this.items.clear();
        this.items.addAll(newItems);
        notifyDataSetChanged();
    }
}
