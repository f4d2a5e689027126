/*
 * Fills a RecyclerView side panel with channel rows. One adapter serves two row layouts, and the
 * constructor used fixes which one: mode 0 uses the horizontal item binding and the holder in this
 * package, and any other mode uses the vertical binding and the holder from app.sidepanel. Each
 * bind fills in the row's name, group, code and logo, asks the holder to refresh the favorite and
 * lock labels and the backgrounds, and attaches click, focus and key listeners to the row and its
 * two buttons. Those listeners call the adapter's stored callbacks and write selectedChannel
 * directly. setSelectedChannel also redraws the rows it affects.
 */
package app.player.sidepanel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.iptvapp.databinding.ItemSideChannelHBinding;
import com.example.iptvapp.databinding.ItemSideChannelVBinding;
import com.example.iptvapp.horizontal.data.ChannelItem;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.horizontal.utils.PanelAppConfigResponse;
import com.example.iptvapp.horizontal.utils.PanelBranding;
import com.example.iptvapp.horizontal.utils.PanelConfigManager;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import app.sidepanel.ButtonFocusListener;
import kotlin.text.StringsKt;

/**
 * Holders created here keep a reference to this adapter, so listeners reach the callbacks and
 * preference objects through holder.adapter.
 */
public final class ChannelAdapter extends RecyclerView.Adapter {
    // 0: horizontal layout, 1: vertical layout
    public final int mode;
    /**
     * Typed as Object, but both constructors accept only ChannelPreferences and the field is
     * final, so the casts in the horizontal holder's label update hold for any adapter built here.
     */
    public final Object favoritesManager;
    /**
     * Looked up by channel code to choose the lock button label; held the same way as
     * favoritesManager.
     */
    public final Object parentalControlManager;
    /**
     * Called with the channel item when a row is activated by a confirm key in the row key
     * listener.
     */
    public final Function1 itemClickListener;
    /**
     * Called with the item and its adapter position when the favorite button is clicked or
     * confirmed.
     */
    public final Function2 favoriteToggleListener;
    /**
     * Called with the item and its adapter position when the lock button is clicked or confirmed.
     */
    public final Function2 lockToggleListener;
    /**
     * Called with no arguments when the right key is pressed on the favorite button, after
     * selectedChannel has been set to that row's channel.
     */
    public final Function0 favoriteKeyListener;
    /**
     * Called when the up key is pressed on the row or on either button of the row bound at
     * position 0.
     */
    public final Function0 upKeyListener;
    /**
     * Called for the back and escape keys from the row or either button.
     */
    public final Function0 backKeyListener;
    /**
     * Starts empty. Items are cast to the horizontal or vertical ChannelItem according to mode, so
     * any element of the other type makes binding and setSelectedChannel throw ClassCastException.
     */
    public List channels;
    /**
     * Channel code of the highlighted row, compared with each item's getChannel();
     * setSelectedChannel stores null as an empty string.
     */
    public String selectedChannel;

    /**
     * Builds a mode 0 adapter for the horizontal layout. The two preference objects are
     * null-checked; the callbacks are stored without a check.
     */
    public ChannelAdapter(ChannelPreferences favoritesManager, ChannelPreferences parentalControlManager, PanelSelectionAction itemClickListener, ChannelClickHandler favoriteToggleListener, ChannelClickHandler lockToggleListener, PanelLoadAction favoriteKeyListener, PanelLoadAction upKeyListener, PanelLoadAction backKeyListener) {
        super();
        this.mode = 0;
        Intrinsics.checkNotNullParameter(favoritesManager, "favoritesManager");
        Intrinsics.checkNotNullParameter(parentalControlManager, "parentalControlManager");
        this.favoritesManager = favoritesManager;
        this.parentalControlManager = parentalControlManager;
        this.itemClickListener = itemClickListener;
        this.favoriteToggleListener = favoriteToggleListener;
        this.lockToggleListener = lockToggleListener;
        this.favoriteKeyListener = favoriteKeyListener;
        this.upKeyListener = upKeyListener;
        this.backKeyListener = backKeyListener;
        // Starting with an empty list keeps getItemCount at 0 until a list is assigned.
        this.channels = EmptyList.INSTANCE;
        this.selectedChannel = "";
    }

    @Override
    public final int getItemCount() {
        // Both modes count the same list, so the switch does not change the result.
        switch (mode) {
            case 0:
                return this.channels.size();
            default:
                return this.channels.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder base, int position) {
        switch (mode) {
            case 0: {
                ChannelViewHolder holder = (ChannelViewHolder) base;
                // The position is used directly as a list index, so channels must stay in step
                // with what RecyclerView was last notified of.
                ChannelItem item = (ChannelItem) this.channels.get(position);
                Intrinsics.checkNotNullParameter(item, "item");
                ItemSideChannelHBinding binding = holder.binding;
                TextView tvName = binding.tvName;
                tvName.setText(item.getName());
                TextView tvGroup = binding.tvGroup;
                String group = item.getGroup();
                // A blank group (empty or whitespace only) shows a fixed fallback label instead.
                tvGroup.setText(StringsKt.isBlank(group) ? "Sin categor\u00eda" : group);
                binding.tvCode.setText(item.getChannel());
                Context context = binding.root.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // The default logo comes from a cached panel config. With no cache, no branding or
                // no default logo, the last fallback becomes an empty string.
                PanelAppConfigResponse panelAppConfigResponse = PanelConfigManager.INSTANCE.getCached(context);
                PanelBranding branding = panelAppConfigResponse != null ? panelAppConfigResponse.getBranding() : null;
                String defaultLiveLogo = branding != null ? branding.getDefaultLiveLogo() : null;
                if (defaultLiveLogo == null) {
                    defaultLiveLogo = "";
                }
                // Logo falls back from icon to cover, big cover and finally the panel's default logo
                String URL = item.getIcon();
                // Example: icon and cover are blank but coverBig is set, so URL becomes coverBig.
                // If coverBig is blank too, URL becomes the branding default, which may itself be
                // blank.
                if (StringsKt.isBlank(URL)) {
                    URL = item.getCover();
                    if (StringsKt.isBlank(URL)) {
                        String coverBig = item.getCoverBig();
                        URL = StringsKt.isBlank(coverBig) ? defaultLiveLogo : coverBig;
                    }
                }
                // Only a non-blank URL is handed to Coil. The request uses the same built-in
                // drawable as its placeholder and error image and crossfades in when the image
                // loads.
                if (!StringsKt.isBlank(URL)) {
                    ImageView imageView = binding.ivLogo;
                    Intrinsics.checkNotNullExpressionValue(imageView, "ivLogo");
                    // Coil's shared loader for this context runs the request asynchronously and
                    // writes the result into ivLogo, its target.
                    ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                    ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
                    requestBuilder.data(URL);
                    requestBuilder.target(imageView);
                    requestBuilder.placeholder(android.R.drawable.ic_media_play);
                    requestBuilder.error(android.R.drawable.ic_media_play);
                    requestBuilder.crossfade(true);
                    imageLoader.enqueue(requestBuilder.build());
                } else {
                    // With no usable URL the built-in drawable is set directly, replacing whatever
                    // image the recycled view showed before.
                    binding.ivLogo.setImageResource(android.R.drawable.ic_media_play);
                }
                // Labels are recomputed from the preference objects on every bind, so a recycled
                // view does not keep another channel's favorite or lock label.
                holder.updateButtonLabels(item);
                // The row and both buttons are made focusable and clickable on each bind so D-pad
                // focus can move between them, since the key listeners request focus on these
                // views.
                binding.root.setFocusable(true);
                binding.root.setFocusableInTouchMode(true);
                binding.root.setClickable(true);
                binding.btnLock.setFocusable(true);
                binding.btnLock.setFocusableInTouchMode(true);
                binding.btnLock.setClickable(true);
                binding.btnFavorite.setFocusable(true);
                binding.btnFavorite.setFocusableInTouchMode(true);
                binding.btnFavorite.setClickable(true);
                // The background and button styles come from the focus state at bind time. The
                // button focus listeners registered below restyle the buttons after that.
                holder.updateRowBackground(item, binding.root.hasFocus());
                TextView btnLock = binding.btnLock;
                Intrinsics.checkNotNullExpressionValue(btnLock, "btnLock");
                ChannelViewHolder.styleButton(btnLock, binding.btnLock.hasFocus());
                TextView btnFavorite = binding.btnFavorite;
                Intrinsics.checkNotNullExpressionValue(btnFavorite, "btnFavorite");
                ChannelViewHolder.styleButton(btnFavorite, binding.btnFavorite.hasFocus());
                // Set to this adapter when onCreateViewHolder builds the holder.
                ChannelAdapter adapter = holder.adapter;
                // A view holds one listener of each kind, so rebinding replaces the old listeners
                // and each new one captures the current item and position. The trailing ints
                // choose horizontal or vertical behavior and the row, lock or favorite role.
                binding.root.setOnClickListener(new ItemClickListener(holder, adapter, item, 0));
                binding.root.setOnFocusChangeListener(new ItemFocusListener(holder, item, 0));
                // The row key listener uses the four-argument constructor, which fixes its mode at
                // 0. The button key listeners pass 1 for lock and 2 for favorite.
                binding.root.setOnKeyListener(new ChannelKeyListener(holder, adapter, item, position));
                binding.btnLock.setOnClickListener(new ChannelClickListener(holder, position, adapter, item, 0));
                binding.btnLock.setOnFocusChangeListener(new ChannelFocusListener(holder, 0));
                binding.btnLock.setOnKeyListener(new ChannelKeyListener(holder, position, adapter, item, 1));
                binding.btnFavorite.setOnClickListener(new ChannelClickListener(holder, position, adapter, item, 1));
                binding.btnFavorite.setOnFocusChangeListener(new ChannelFocusListener(holder, 1));
                binding.btnFavorite.setOnKeyListener(new ChannelKeyListener(holder, position, adapter, item, 2));
                return;
            }
            default: {
                app.sidepanel.ChannelViewHolder holder = (app.sidepanel.ChannelViewHolder) base;
                com.example.iptvapp.vertical.data.ChannelItem item = (com.example.iptvapp.vertical.data.ChannelItem) this.channels.get(position);
                Intrinsics.checkNotNullParameter(item, "item");
                ItemSideChannelVBinding binding = holder.binding;
                binding.tvName.setText(item.getName());
                TextView tvGroup = binding.tvGroup;
                String group = item.getGroup();
                tvGroup.setText(StringsKt.isBlank(group) ? "Sin categoria" : group);
                binding.tvCode.setText(item.getChannel());
                ImageView ivLogo = binding.ivLogo;
                Intrinsics.checkNotNullExpressionValue(ivLogo, "ivLogo");
                // Logo loading is handed to a vertical-layout helper, which gets the whole item
                // and a drawable resource id, instead of the inline fallback chain used in mode 0.
                com.example.iptvapp.vertical.utils.ImageLoader.loadChannelImage(ivLogo, item, 2131165426);
                holder.updateFavoriteLockLabels(item);
                binding.root.setFocusable(true);
                binding.root.setFocusableInTouchMode(true);
                binding.root.setClickable(true);
                binding.btnLock.setFocusable(true);
                binding.btnLock.setFocusableInTouchMode(true);
                binding.btnLock.setClickable(true);
                binding.btnFavorite.setFocusable(true);
                binding.btnFavorite.setFocusableInTouchMode(true);
                binding.btnFavorite.setClickable(true);
                holder.updateSelectionBackground(item, binding.root.hasFocus());
                TextView btnLock = binding.btnLock;
                Intrinsics.checkNotNullExpressionValue(btnLock, "btnLock");
                app.sidepanel.ChannelViewHolder.setFilterButtonStyle(btnLock, binding.btnLock.hasFocus());
                TextView btnFavorite = binding.btnFavorite;
                Intrinsics.checkNotNullExpressionValue(btnFavorite, "btnFavorite");
                app.sidepanel.ChannelViewHolder.setFilterButtonStyle(btnFavorite, binding.btnFavorite.hasFocus());
                ChannelAdapter adapter = holder.adapter;
                // Same listener layout as mode 0. ItemClickListener and ItemFocusListener get 1
                // here to select their vertical behavior.
                binding.root.setOnClickListener(new ItemClickListener(holder, adapter, item, 1));
                binding.root.setOnFocusChangeListener(new ItemFocusListener(holder, item, 1));
                binding.root.setOnKeyListener(new app.sidepanel.ChannelKeyListener(holder, adapter, item, position));
                binding.btnLock.setOnClickListener(new app.sidepanel.ChannelClickListener(holder, position, adapter, item, 0));
                binding.btnLock.setOnFocusChangeListener(new ButtonFocusListener(holder, 0));
                binding.btnLock.setOnKeyListener(new app.sidepanel.ChannelKeyListener(holder, position, adapter, item, 1));
                binding.btnFavorite.setOnClickListener(new app.sidepanel.ChannelClickListener(holder, position, adapter, item, 1));
                binding.btnFavorite.setOnFocusChangeListener(new ButtonFocusListener(holder, 1));
                binding.btnFavorite.setOnKeyListener(new app.sidepanel.ChannelKeyListener(holder, position, adapter, item, 2));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // The row is inflated with attachToRoot false because RecyclerView attaches it
                // itself. viewType is ignored since an adapter instance uses only one layout.
                ItemSideChannelHBinding binding = ItemSideChannelHBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new ChannelViewHolder(this, binding);
            }
            default: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                ItemSideChannelVBinding binding = ItemSideChannelVBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new app.sidepanel.ChannelViewHolder(this, binding);
            }
        }
    }

    /**
     * Finds the first index whose channel code equals the previous selection and the first equal
     * to the new one, then rebinds only those rows so their backgrounds update.
     */
    public final void setSelectedChannel(String value) {
        // The old value is saved before it is overwritten so its row can still be found.
        String channel = this.selectedChannel;
        this.selectedChannel = value == null ? "" : value;
        Iterator it = this.channels.iterator();
        int oldIndex = 0;
        while (true) {
            if (it.hasNext()) {
                Object item = it.next();
                String itemChannel = mode == 0
                        ? ((ChannelItem) item).getChannel()
                        : ((com.example.iptvapp.vertical.data.ChannelItem) item).getChannel();
                if (Intrinsics.areEqual(itemChannel, channel)) {
                    break;
                }
                oldIndex++;
            } else {
                // -1 marks that the previous selection is not in the current list; the notify
                // below is then skipped.
                oldIndex = -1;
                break;
            }
        }
        Iterator it2 = this.channels.iterator();
        int newIndex = 0;
        while (true) {
            if (it2.hasNext()) {
                Object item = it2.next();
                String itemChannel = mode == 0
                        ? ((ChannelItem) item).getChannel()
                        : ((com.example.iptvapp.vertical.data.ChannelItem) item).getChannel();
                if (Intrinsics.areEqual(itemChannel, this.selectedChannel)) {
                    break;
                }
                newIndex++;
            } else {
                newIndex = -1;
                break;
            }
        }
        // Redraw the previously and newly selected rows
        if (oldIndex >= 0) {
            // Rebinding calls updateRowBackground, which compares each row with the new
            // selectedChannel.
            notifyItemChanged(oldIndex);
        }
        // Example: codes 10, 20, 30, old selection 10, new 30 give oldIndex 0 and newIndex 2, so
        // both rows rebind. Selecting 10 again gives 0 for both, and only one notify is sent.
        if (newIndex >= 0 && newIndex != oldIndex) {
            notifyItemChanged(newIndex);
        }
    }

    /**
     * Builds a mode 1 adapter for the vertical layout, taking plain Kotlin function types for the
     * callbacks; otherwise it matches the first constructor.
     */
    public ChannelAdapter(ChannelPreferences favoritesManager, ChannelPreferences parentalControlManager, Function1 itemClickListener, Function2 favoriteToggleListener, Function2 lockToggleListener, Function0 favoriteKeyListener, Function0 upKeyListener, Function0 backKeyListener) {
        super();
        this.mode = 1;
        Intrinsics.checkNotNullParameter(favoritesManager, "favoritesManager");
        Intrinsics.checkNotNullParameter(parentalControlManager, "parentalControlManager");
        this.favoritesManager = favoritesManager;
        this.parentalControlManager = parentalControlManager;
        this.itemClickListener = itemClickListener;
        this.favoriteToggleListener = favoriteToggleListener;
        this.lockToggleListener = lockToggleListener;
        this.favoriteKeyListener = favoriteKeyListener;
        this.upKeyListener = upKeyListener;
        this.backKeyListener = backKeyListener;
        this.channels = EmptyList.INSTANCE;
        this.selectedChannel = "";
    }
}
