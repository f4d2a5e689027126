/*
 * Routes a tap to one of the owning ChannelAdapter's callbacks, passing the item that was bound
 * when the listener was made: variant 0 for the row, 1 for the favorite button and any other value
 * for the lock.
 */
package app.adapters;

import android.view.View;

import com.example.iptvapp.vertical.data.ChannelItem;

import kotlin.jvm.functions.Function1;

public final class ChannelClickListener implements View.OnClickListener {
   public final int variant;
   public final ChannelAdapter adapter;
   public final ChannelItem item;

   public ChannelClickListener(ChannelAdapter adapter, ChannelItem item, int variant) {
      this.variant = variant;
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      ChannelAdapter adapter;
      switch (variant) {
         case 0:
            adapter = this.adapter;
            adapter.onItemClick.invoke(this.item);
            return;
         case 1:
            adapter = this.adapter;
            adapter.onFavoriteClick.invoke(this.item);
            return;
         default:
            adapter = this.adapter;
            Function1 onLockClick = adapter.onLockClick;
            // onLockClick is optional; the other two callbacks are invoked unchecked and so must
            // be non-null.
            if (onLockClick != null) {
               onLockClick.invoke(this.item);
            }
      }
   }
}
