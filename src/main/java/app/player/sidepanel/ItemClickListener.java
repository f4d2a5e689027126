/*
 * Handles a click on a channel row. It clears the row's focus, records the clicked channel code as
 * the adapter's selectedChannel and passes the item to the adapter's itemClickListener. Mode 0
 * uses the horizontal row and item types; any other mode uses the vertical holder and item types
 * from the other packages.
 */
package app.player.sidepanel;

import android.view.View;

import com.example.iptvapp.horizontal.data.ChannelItem;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.ViewHolder holder;
    public final RecyclerView.Adapter adapter;
    public final Object item;

    public ItemClickListener(RecyclerView.ViewHolder viewHolder, RecyclerView.Adapter adapter, Object obj, int i) {
        this.mode = i;
        this.holder = viewHolder;
        this.adapter = adapter;
        this.item = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ChannelViewHolder channelViewHolder = (ChannelViewHolder) this.holder;
                ChannelAdapter channelAdapter = (ChannelAdapter) this.adapter;
                ChannelItem channelItem = (ChannelItem) this.item;
                // Focus is cleared before the callback, so any focus change the callback makes
                // starts from a row that no longer holds focus.
                channelViewHolder.binding.root.clearFocus();
                // The adapter's selection is updated before the callback runs, so the callback
                // already sees the clicked channel as selected.
                channelAdapter.selectedChannel = channelItem.getChannel();
                channelAdapter.itemClickListener.invoke(channelItem);
                return;
            default:
                app.sidepanel.ChannelViewHolder verticalViewHolder = (app.sidepanel.ChannelViewHolder) this.holder;
                ChannelAdapter verticalAdapter = (ChannelAdapter) this.adapter;
                com.example.iptvapp.vertical.data.ChannelItem verticalItem = (com.example.iptvapp.vertical.data.ChannelItem) this.item;
                verticalViewHolder.binding.root.clearFocus();
                verticalAdapter.selectedChannel = verticalItem.getChannel();
                verticalAdapter.itemClickListener.invoke(verticalItem);
                return;
        }
    }
}
