/*
 * Restyles a channel row whenever it gains or loses focus. The listener first updates the row
 * background for the item and focus state, then animates the row. Mode 0 uses the horizontal
 * holder and item types; any other mode uses the vertical ones, with the same animation.
 */
package app.player.sidepanel;

import android.view.View;

import com.example.iptvapp.horizontal.data.ChannelItem;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final RecyclerView.ViewHolder holder;
    public final Object item;

    public ItemFocusListener(RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        this.mode = i;
        this.holder = viewHolder;
        this.item = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                ChannelViewHolder channelViewHolder = (ChannelViewHolder) this.holder;
                ChannelItem channelItem = (ChannelItem) this.item;
                channelViewHolder.updateRowBackground(channelItem, hasFocus);
                // On focus, the row grows to 103% and rises 10 units in translationZ over 140 ms;
                // losing focus animates it back to full size and zero elevation.
                channelViewHolder.binding.root.animate().scaleX(hasFocus ? 1.03f : 1.0f).scaleY(hasFocus ? 1.03f : 1.0f).translationZ(hasFocus ? 10.0f : 0.0f).setDuration(140L).start();
                return;
            default:
                app.sidepanel.ChannelViewHolder verticalViewHolder = (app.sidepanel.ChannelViewHolder) this.holder;
                com.example.iptvapp.vertical.data.ChannelItem verticalItem = (com.example.iptvapp.vertical.data.ChannelItem) this.item;
                verticalViewHolder.updateSelectionBackground(verticalItem, hasFocus);
                verticalViewHolder.binding.root.animate().scaleX(hasFocus ? 1.03f : 1.0f).scaleY(hasFocus ? 1.03f : 1.0f).translationZ(hasFocus ? 10.0f : 0.0f).setDuration(140L).start();
                return;
        }
    }
}
