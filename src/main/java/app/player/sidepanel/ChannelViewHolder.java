/*
 * Holds the horizontal channel row binding together with the adapter that created it, and styles
 * the row from the adapter's state. Button labels come from the favorite and parental-control
 * preferences. The row background reflects focus first and the adapter's selected channel second.
 */
package app.player.sidepanel;

import android.widget.TextView;

import com.example.iptvapp.databinding.ItemSideChannelHBinding;
import com.example.iptvapp.horizontal.data.ChannelItem;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class ChannelViewHolder extends RecyclerView.ViewHolder {
    public final ChannelAdapter adapter;
    public final ItemSideChannelHBinding binding;

    public ChannelViewHolder(ChannelAdapter adapter, ItemSideChannelHBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }

    /**
     * Static, so focus listeners can restyle a button without a bound item. Focused buttons get
     * one drawable with opaque black text (-16777216); unfocused ones get another drawable with
     * opaque white text (-1).
     */
    public static void styleButton(TextView textView, boolean focused) {
        int drawable;
        boolean whiteText;
        if (focused) {
            drawable = 2131165368;
            whiteText = false;
        } else {
            drawable = 2131165306;
            whiteText = true;
        }
        textView.setBackgroundResource(drawable);
        textView.setTextColor(whiteText ? -1 : -16777216);
    }

    public final void updateButtonLabels(ChannelItem channel) {
        ItemSideChannelHBinding binding = this.binding;
        TextView tvFav = binding.btnFavorite;
        // Each label is one of two fixed glyphs, chosen by a preference lookup on the channel
        // code.
        tvFav.setText(((ChannelPreferences) this.adapter.favoritesManager).isFavorite(channel.getChannel()) ? "\u2605" : "\u2606");
        binding.btnLock.setText(((ChannelPreferences) this.adapter.parentalControlManager).isChannelBlocked(channel.getChannel()) ? "\ud83d\udd12" : "\ud83d\udd13");
    }

    public final void updateRowBackground(ChannelItem channel, boolean focused) {
        ItemSideChannelHBinding binding = this.binding;
        if (focused) {
            // Example: a focused row gets the focus drawable whether or not it is selected, an
            // unfocused selected row gets the selected drawable, and any other row is transparent.
            binding.root.setBackgroundResource(2131165366);
        } else {
            binding.root.setBackgroundResource(Intrinsics.areEqual(channel.getChannel(), this.adapter.selectedChannel) ? 2131165370 : android.R.color.transparent);
        }
    }
}
