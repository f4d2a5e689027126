/*
 * Holds one side-panel channel row and the styling it needs: focus and selection backgrounds for
 * the row, and the text of its favorite and lock buttons. The row's listeners in this package call
 * back into it. It reads the selected channel and the favorite and parental-control managers from
 * its ChannelAdapter.
 */
package app.sidepanel;

import app.player.sidepanel.ChannelAdapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.iptvapp.databinding.ItemSideChannelVBinding;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.vertical.data.ChannelItem;

/**
 * ViewHolder de un canal del panel lateral del player,
 * con los botones de favorito y de bloqueo.
 */
@SuppressWarnings({"unused"})
public final class ChannelViewHolder extends RecyclerView.ViewHolder {
    // Referencia al adapter padre para leer selectedChannel y los gestores de favoritos y bloqueo.
    public final ChannelAdapter adapter;

    public final ItemSideChannelVBinding binding;

    public ChannelViewHolder(ChannelAdapter adapter, ItemSideChannelVBinding binding) {

        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }

    // Used by the button focus listener. Focused buttons get one drawable with black text
    // (-16777216 is 0xFF000000); unfocused buttons get another drawable with white text (-1).
    public static void setFilterButtonStyle(TextView view, boolean focused) {
        int textColor;
        if (focused) {
            view.setBackgroundResource(2131165368);
            textColor = -16777216;
        } else {
            view.setBackgroundResource(2131165306);
            textColor = -1;
        }

        view.setTextColor(textColor);
    }

    // Focus wins over selection: a focused row always gets the focus drawable. An unfocused row
    // gets the selection drawable only when its channel equals adapter.selectedChannel, and a
    // transparent background otherwise.
    public final void updateSelectionBackground(ChannelItem item, boolean hasFocus) {
        ItemSideChannelVBinding itemBinding = binding;
        if (hasFocus) {
            itemBinding.root.setBackgroundResource(2131165366);
        } else {
            View root;
            int background;
            if (Intrinsics.areEqual(item.getChannel(), adapter.selectedChannel)) {
                root = itemBinding.root;
                background = 2131165370;
            } else {
                root = itemBinding.root;
                background = android.R.color.transparent;
            }

            root.setBackgroundResource(background);
        }
    }

    // Reads the current state from the managers on each call, so it has to run after a toggle for
    // the change to show. A filled star marks a favorite; B marks a blocked channel and L an
    // unblocked one.
    public final void updateFavoriteLockLabels(ChannelItem item) {
        ItemSideChannelVBinding itemBinding = binding;

        TextView favoriteButton = itemBinding.btnFavorite;
        ChannelAdapter channelAdapter = adapter;

        favoriteButton.setText(((ChannelPreferences) channelAdapter.favoritesManager).isFavorite(item.getChannel()) ? "★" : "☆");
        itemBinding.btnLock.setText(((ChannelPreferences) channelAdapter.parentalControlManager).isChannelBlocked(item.getChannel()) ? "B" : "L");
    }

}
