/*
 * Posted after a scroll to put focus on one row: kind 0 targets recyclerChannels, and kind 1 and
 * any other kind target recyclerCategories. It looks up the holder at the stored adapter position
 * and focuses its itemView. When that position has no laid-out holder yet, focus goes to the
 * RecyclerView itself so it still lands inside the intended list.
 */
package app.player.sidepanel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.iptvapp.databinding.ViewPlayerSidePanelHBinding;

public final class ScrollFocusRunnable implements Runnable {
   public ScrollFocusRunnable(ChannelSidePanel controller, int position, int kind) {
      super();
      this.kind = kind;
      this.controller = controller;
      this.position = position;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            ChannelSidePanel panel = this.controller;
            ViewPlayerSidePanelHBinding binding = panel.binding;
            // findViewHolderForAdapterPosition returns null for positions with no laid-out row,
            // which sends control to the list-level fallback below.
            RecyclerView.ViewHolder viewHolder = binding.recyclerChannels.findViewHolderForAdapterPosition(this.position);
            if (viewHolder != null) {
               View itemView = viewHolder.itemView;
               if (itemView != null) {
                  itemView.requestFocus();
                  return;
               }
            }

            binding.recyclerChannels.requestFocus();
            return;
         }
         case 1: {
            ChannelSidePanel panel = this.controller;
            ViewPlayerSidePanelHBinding binding = panel.binding;
            RecyclerView.ViewHolder viewHolder = binding.recyclerCategories.findViewHolderForAdapterPosition(this.position);
            if (viewHolder != null) {
               View itemView = viewHolder.itemView;
               if (itemView != null) {
                  itemView.requestFocus();
                  return;
               }
            }

            binding.recyclerCategories.requestFocus();
            return;
         }
         // Identical to kind 1.
         default: {
            ChannelSidePanel panel = this.controller;
            ViewPlayerSidePanelHBinding binding = panel.binding;
            RecyclerView.ViewHolder viewHolder = binding.recyclerCategories.findViewHolderForAdapterPosition(this.position);
            if (viewHolder != null) {
               View itemView = viewHolder.itemView;
               if (itemView != null) {
                  itemView.requestFocus();
                  return;
               }
            }

            binding.recyclerCategories.requestFocus();
         }
      }

   }

   public final int kind;
   public final ChannelSidePanel controller;
   public final int position;
}
