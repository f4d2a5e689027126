/*
 * Handles the favorite button (variant 0) and the lock button (any other variant) of a
 * continue-watching card. It toggles the item's code in the matching ChannelPreferences store,
 * then asks the adapter to rebind just that card so its colours and icons are recomputed.
 */
package app.adapters;

import android.view.View;

import app.handlers.ContinueItem;
import androidx.recyclerview.widget.RecyclerView;

public final class ContinueWatchingActionListener implements View.OnClickListener {
   public final int variant;
   public final ContinueWatchingAdapter adapter;
   public final ContinueItem item;
   public final ContinueWatchingViewHolder holder;

   public ContinueWatchingActionListener(ContinueWatchingAdapter adapter, ContinueItem item, ContinueWatchingViewHolder holder, int variant) {
      this.variant = variant;
      this.adapter = adapter;
      this.item = item;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      int position;
      ContinueWatchingAdapter adapter;
      RecyclerView.ViewHolder holder;
      switch (variant) {
         case 0:
            adapter = this.adapter;
            holder = this.holder;
            adapter.favorites.toggleFavorite(this.item.code);
            // The position is read at click time rather than captured at bind, because the row may
            // have moved since; -1 means the holder is no longer bound to an item, so no refresh
            // is requested.
            position = holder.getAdapterPosition();
            if (position != -1) {
               adapter.notifyItemChanged(position);
            }

            return;
         default:
            adapter = this.adapter;
            holder = this.holder;
            adapter.parentalControl.toggleBlockedChannel(this.item.code);
            position = holder.getAdapterPosition();
            if (position != -1) {
               adapter.notifyItemChanged(position);
            }
      }
   }
}
