/*
 * Binds ChannelItem rows into one of two RecyclerView layouts, chosen by which constructor built
 * the adapter: a detailed card with poster, metadata and type badge, or a compact live-channel row
 * with a logo. Callers fill the public items list in place and then call refresh to redraw. Each
 * bind reads favorite and blocked state from the ChannelPreferences stores. It also wires the row,
 * favorite button and lock button to listener objects that call back into onItemClick,
 * onFavoriteClick or onLockClick with the bound item.
 */
package app.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.iptvapp.databinding.ItemChannelVBinding;
import com.example.iptvapp.databinding.ItemLiveChannelRowVBinding;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.vertical.data.ChannelItem;
import com.example.iptvapp.vertical.utils.ImageLoader;

import java.util.ArrayList;
import java.util.Locale;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ChannelAdapter extends RecyclerView.Adapter {
   /**
    * Layout selector fixed at construction: 0 gives the card layout with ChannelViewHolder, and
    * any other value (the second constructor sets 1) gives the live row with
    * LiveChannelViewHolder; bind casts the holder on the same switch, so both methods must agree.
    */
   public final int variant;
   public final ChannelPreferences favorites;
   public final Function1 onItemClick;
   public final Function1 onFavoriteClick;
   public final ChannelPreferences parentalControl;
   /**
    * May be null; ChannelClickListener checks it before invoking, so lock taps then do nothing.
    */
   public final Function1 onLockClick;
   /**
    * List shared with callers, who mutate it directly; the adapter never replaces it, so changes
    * appear only after refresh.
    */
   public final ArrayList items;

   /**
    * Card-layout constructor (variant 0); parentalControlManager may be null, in which case bind
    * hides the lock button.
    */
   public ChannelAdapter(ChannelPreferences favoritesManager, Function1 onItemClick, Function1 onFavoriteClick, ChannelPreferences parentalControlManager, Function1 onLockClick) {
      super();
      this.variant = 0;
      this.favorites = favoritesManager;
      this.onItemClick = onItemClick;
      this.onFavoriteClick = onFavoriteClick;
      this.parentalControl = parentalControlManager;
      this.onLockClick = onLockClick;
      this.items = new ArrayList<>();
   }

   /**
    * Same arguments in a different order, selecting the compact live-row layout (variant 1); that
    * bind path reads parentalControl without a null check, so a store must be supplied here.
    */
   public ChannelAdapter(ChannelPreferences favoritesManager, ChannelPreferences parentalControlManager, Function1 onItemClick, Function1 onFavoriteClick, Function1 onLockClick) {
      super();
      this.variant = 1;
      this.favorites = favoritesManager;
      this.parentalControl = parentalControlManager;
      this.onItemClick = onItemClick;
      this.onFavoriteClick = onFavoriteClick;
      this.onLockClick = onLockClick;
      this.items = new ArrayList<>();
   }

   @Override
   public final int getItemCount() {
      int count;
      // Both layouts show exactly one row per entry of items.
      switch (variant) {
         case 0:
            count = this.items.size();
            break;
         default:
            count = this.items.size();
      }

      return count;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      switch (variant) {
         case 0: {
            ChannelViewHolder channelHolder = (ChannelViewHolder) holder;
            ChannelItem item = (ChannelItem) this.items.get(position);
            ItemChannelVBinding binding = channelHolder.binding;
            // Empty or whitespace-only names fall back to "Sin nombre", since StringsKt.isBlank
            // counts both as blank.
            binding.tvName.setText(StringsKt.isBlank(item.getName()) ? "Sin nombre" : item.getName());
            String group = StringsKt.isBlank(item.getGroup()) ? "Sin categoria" : item.getGroup();
            ChannelAdapter adapter = channelHolder.adapter;
            // Normalize garbled accented text in the category label
            group = StringsKt.replace(group, "PEL\u00c3\u0192\u00c2\u008dCULA", "PELICULA", false);
            group = StringsKt.replace(group, "PEL\u00c3\u008dCULA", "PELICULA", false);
            group = StringsKt.replace(group, "Sin categor\u00c3\u0192\u00c2\u00ada", "Sin categoria", false);
            group = StringsKt.replace(group, "Sin categor\u00c3\u00ada", "Sin categoria", false);
            group = StringsKt.replace(group, "\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00a2", "-", false);
            group = StringsKt.replace(group, "\u00e2\u20ac\u00a2", "-", false);
            binding.tvGroup.setText(group);
            // An empty channel code is shown as "-"; the same code is the key for the favorite and
            // blocked lookups below.
            binding.tvCode.setText(!StringsKt.isBlank(item.getChannel()) ? item.getChannel() : "-");
            // Builds the metadata line from only the non-blank fields, in the fixed order genre,
            // rating, release date, duration.
            ArrayList<String> meta = new ArrayList<>();
            if (!StringsKt.isBlank(item.getGenre())) {
               meta.add(item.getGenre());
            }

            if (!StringsKt.isBlank(item.getRating())) {
               meta.add("\u2605 " + item.getRating());
            }

            if (!StringsKt.isBlank(item.getReleaseDate())) {
               meta.add(item.getReleaseDate());
            }

            if (!StringsKt.isBlank(item.getDuration())) {
               meta.add(item.getDuration());
            }

            // Joined with " - " and no truncation (limit -1); e.g. genre "Drama", rating "7.5",
            // blank release date and duration "90 min" give "Drama - ★ 7.5 - 90 min".
            binding.tvMeta.setText(CollectionsKt.joinToString(meta, " - ", "", "", -1, "...", null));
            // 0 is View.VISIBLE and 8 is View.GONE, so the metadata line takes no space at all
            // when no field was set.
            binding.tvMeta.setVisibility(!meta.isEmpty() ? 0 : 8);
            binding.ivPoster.setVisibility(0);
            // Placeholder drawable for ImageLoader, picked by a case-insensitive match of the type
            // against live, movie and series, with a fourth id for any other type.
            int placeholder = StringsKt.equals(item.getType(), "live", true) ? 2131165426 : (StringsKt.equals(item.getType(), "movie", true) ? 2131165434 : (StringsKt.equals(item.getType(), "series", true) ? 2131165441 : 2131165424));
            ImageLoader.loadChannelImage(binding.ivPoster, item, placeholder);
            String typeLabel;
            if (StringsKt.equals(item.getType(), "live", true)) {
               typeLabel = "LIVE";
            } else if (StringsKt.equals(item.getType(), "movie", true)) {
               typeLabel = "PELICULA";
            } else if (StringsKt.equals(item.getType(), "series", true)) {
               typeLabel = "SERIE";
            } else {
               // Other types are upper-cased with Locale.ROOT so the badge does not depend on the
               // device language; e.g. "radio" becomes "RADIO".
               typeLabel = item.getType().toUpperCase(Locale.ROOT);
            }

            binding.tvType.setText(typeLabel);
            // Favorite state selects one icon tint and background pair when favorited and another
            // otherwise.
            boolean favorite = adapter.favorites.isFavorite(item.getChannel());
            binding.btnFavorite.setImageResource(2131165442);
            binding.btnFavorite.setColorFilter(Color.parseColor(favorite ? "#D8B45A" : "#FFFFFF"));
            binding.btnFavorite.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(favorite ? "#263241" : "#7C3AED")));
            ChannelPreferences parentalControl = adapter.parentalControl;
            // Counts as blocked only when a parental-control store exists and reports this channel
            // code as blocked; the lock icon swaps between two drawables accordingly.
            boolean blocked = parentalControl != null && parentalControl.isChannelBlocked(item.getChannel());
            binding.btnLock.setImageResource(blocked ? 2131165427 : 2131165428);
            // Without a parental-control store the lock button is removed (GONE) rather than shown
            // disabled.
            binding.btnLock.setVisibility(parentalControl == null ? 8 : 0);
            // Listener variant 0 calls onItemClick, 1 onFavoriteClick and 2 onLockClick; new
            // listeners are made on every bind so each captures the item now shown in this
            // recycled row.
            binding.getRoot().setOnClickListener(new ChannelClickListener(adapter, item, 0));
            binding.btnFavorite.setOnClickListener(new ChannelClickListener(adapter, item, 1));
            binding.btnLock.setOnClickListener(new ChannelClickListener(adapter, item, 2));
            break;
         }
         default: {
            // Live-row layout: the same name, group and code handling, but no metadata line, type
            // badge or type-based placeholder.
            LiveChannelViewHolder liveHolder = (LiveChannelViewHolder) holder;
            ChannelItem item = (ChannelItem) this.items.get(position);
            ItemLiveChannelRowVBinding binding = liveHolder.binding;
            binding.tvName.setText(StringsKt.isBlank(item.getName()) ? "Sin nombre" : item.getName());
            String group = StringsKt.isBlank(item.getGroup()) ? "Sin categoria" : item.getGroup();
            ChannelAdapter adapter = liveHolder.owner;
            // Normalize garbled accented text in the category label
            group = StringsKt.replace(group, "PEL\u00c3\u008dCULA", "PELICULA", false);
            group = StringsKt.replace(group, "Sin categor\u00c3\u00ada", "Sin categoria", false);
            group = StringsKt.replace(group, "\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00a2", "-", false);
            group = StringsKt.replace(group, "\u2022", "-", false);
            binding.tvGroup.setText(group);
            binding.tvCode.setText(!StringsKt.isBlank(item.getChannel()) ? item.getChannel() : "-");
            // The logo always uses a single fixed placeholder drawable, whatever the item type.
            ImageLoader.loadChannelImage(binding.ivLogo, item, 2131165426);
            boolean favorite = adapter.favorites.isFavorite(item.getChannel());
            binding.btnFavorite.setImageResource(2131165442);
            binding.btnFavorite.setColorFilter(Color.parseColor(favorite ? "#D8B45A" : "#FFFFFF"));
            binding.btnFavorite.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(favorite ? "#263241" : "#7C3AED")));
            // Unlike the card layout, this one also tints the lock icon by blocked state and
            // always shows the button.
            boolean blocked = adapter.parentalControl.isChannelBlocked(item.getChannel());
            binding.btnLock.setImageResource(blocked ? 2131165427 : 2131165428);
            binding.btnLock.setColorFilter(Color.parseColor(blocked ? "#D8B45A" : "#FFFFFF"));
            // Same 0/1/2 mapping to the row, favorite and lock actions, through ItemClickListener.
            binding.rootLiveChannel.setOnClickListener(new ItemClickListener(adapter, item, 0));
            binding.btnFavorite.setOnClickListener(new ItemClickListener(adapter, item, 1));
            binding.btnLock.setOnClickListener(new ItemClickListener(adapter, item, 2));
         }
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      switch (variant) {
         case 0: {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // still passed so the layout params resolve against it.
            ItemChannelVBinding binding = ItemChannelVBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ChannelViewHolder(this, binding);
         }
         default: {
            ItemLiveChannelRowVBinding binding = ItemLiveChannelRowVBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new LiveChannelViewHolder(this, binding);
         }
      }
   }

   // Redraws every row after items was refilled in place.
   public final void refresh() {
      // Rebinds everything, since the adapter keeps no record of which entries changed.
      notifyDataSetChanged();
   }
}
