/*
 * Handles clicks on the lock and favorite buttons of a horizontal channel row. It records the
 * row's channel as the adapter's selection, passes the item and its current position to the
 * matching toggle callback, refreshes both button labels and posts a focus request back onto the
 * row's view.
 */
package app.player.sidepanel;

import android.view.View;

import com.example.iptvapp.horizontal.data.ChannelItem;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelClickListener implements View.OnClickListener {
    // 0: lock button, 1: favorite button
    public final int mode;
    public final ChannelViewHolder holder;
    public final int position;
    public final ChannelAdapter adapter;
    public final ChannelItem item;

    public ChannelClickListener(ChannelViewHolder channelViewHolder, int position, ChannelAdapter channelAdapter, ChannelItem channelItem, int mode) {
        this.mode = mode;
        this.holder = channelViewHolder;
        this.position = position;
        this.adapter = channelAdapter;
        this.item = channelItem;
    }

    @Override
    public final void onClick(View view) {
        ChannelViewHolder channelViewHolder = this.holder;
        ChannelAdapter channelAdapter = this.adapter;
        ChannelItem channelItem = this.item;
        Intrinsics.checkNotNullParameter(channelViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(channelAdapter, "this$1");
        Intrinsics.checkNotNullParameter(channelItem, "$item");
        // With no adapter position (-1) the position captured at bind time is used. For example, a
        // holder bound at 5 that now reports -1 passes 5.
        int adapterPosition = channelViewHolder.getAdapterPosition();
        Integer validPosition = adapterPosition == -1 ? null : adapterPosition;
        int clickedPosition = validPosition == null ? this.position : validPosition.intValue();
        // selectedChannel is written directly, so no rows are redrawn here, unlike with
        // setSelectedChannel.
        channelAdapter.selectedChannel = channelItem.getChannel();
        switch (mode) {
            case 0:
                channelAdapter.lockToggleListener.invoke(channelItem, (Integer) clickedPosition);
                channelViewHolder.updateButtonLabels(channelItem);
                // The focus request runs later from the view's message queue, after the callback
                // and the label update; the number passed selects its behavior.
                channelViewHolder.binding.root.post(new FocusRequestRunnable(channelViewHolder, 2));
                return;
            default:
                channelAdapter.favoriteToggleListener.invoke(channelItem, (Integer) clickedPosition);
                channelViewHolder.updateButtonLabels(channelItem);
                channelViewHolder.binding.root.post(new FocusRequestRunnable(channelViewHolder, 3));
                return;
        }
    }
}
