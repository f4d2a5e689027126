/*
 * Handles clicks on a channel row's lock and favorite buttons: mode 0 toggles the lock and any
 * other mode toggles the favorite. Each click first marks the item's channel as the adapter's
 * selected channel. It then passes the item and its list position to the adapter's toggle callback
 * and refreshes the star and lock labels. Last, it posts a request that puts focus back on the
 * row.
 */
package app.sidepanel;

import app.player.sidepanel.ChannelAdapter;

import android.view.View;

import com.example.iptvapp.vertical.data.ChannelItem;

public final class ChannelClickListener implements View.OnClickListener {
    public final int mode;
    public final ChannelViewHolder holder;
    public final int position;
    public final ChannelAdapter adapter;
    public final ChannelItem item;

    public ChannelClickListener(ChannelViewHolder holder, int position, ChannelAdapter adapter, ChannelItem item, int mode) {

        this.mode = mode;
        this.holder = holder;
        this.position = position;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                onLockClick(holder, position, adapter, item);
                break;
            }
            default: {
                onFavoriteClick(holder, position, adapter, item);
                break;
            }
        }
    }

    private static final void onLockClick(ChannelViewHolder holder, int position, ChannelAdapter adapter, ChannelItem item) {
        // getBindingAdapterPosition gives -1 when the holder has no bound position, and then the
        // position captured when the listener was built is used. Example: with a captured 5, a
        // live value of 7 gives 7, while -1 falls back to 5.
        Integer adapterPosition = holder.getBindingAdapterPosition();
        adapterPosition = adapterPosition == -1 ? null : adapterPosition;
        int targetPosition = adapterPosition != null ? adapterPosition : position;
        adapter.selectedChannel = item.getChannel();
        adapter.lockToggleListener.invoke(item, targetPosition);
        holder.updateFavoriteLockLabels(item);
        // Posted rather than called directly, so the focus request runs after this click has been
        // handled.
        holder.binding.root.post(new RootFocusRunnable(holder, 0));
    }

    private static final void onFavoriteClick(ChannelViewHolder holder, int position, ChannelAdapter adapter, ChannelItem item) {
        Integer adapterPosition = holder.getBindingAdapterPosition();
        adapterPosition = adapterPosition == -1 ? null : adapterPosition;
        int targetPosition = adapterPosition != null ? adapterPosition : position;
        adapter.selectedChannel = item.getChannel();
        adapter.favoriteToggleListener.invoke(item, targetPosition);
        holder.updateFavoriteLockLabels(item);
        holder.binding.root.post(new RootFocusRunnable(holder, 2));
    }

}
