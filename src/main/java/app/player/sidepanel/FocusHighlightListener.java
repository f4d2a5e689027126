/*
 * Reacts to a category row gaining or losing focus by refreshing its highlight, reporting the
 * focused position to the adapter's onPositionSelected, and animating the row. kind 0 expects the
 * horizontal holder and any other kind the app.sidepanel holder; the adapter is cast to
 * CategoryAdapter in both cases.
 */
package app.player.sidepanel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


public final class FocusHighlightListener implements View.OnFocusChangeListener {
   public FocusHighlightListener(RecyclerView.ViewHolder holder, String item, RecyclerView.Adapter adapter, int position, int kind) {
      super();
      this.kind = kind;
      this.holder = holder;
      this.item = item;
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      switch (kind) {
         case 0: {
            CategoryViewHolder categoryHolder = (CategoryViewHolder) this.holder;
            String item = this.item;
            CategoryAdapter categoryAdapter = (CategoryAdapter) this.adapter;
            // The highlight is refreshed on loss as well as gain, so a row leaving focus falls
            // back to its selected or transparent background.
            categoryHolder.updateHighlight(item, hasFocus);
            if (hasFocus) {
               // Only focus gains are reported, so onPositionSelected follows the most recently
               // focused row and does not also fire for the row being left.
               categoryAdapter.onPositionSelected.invoke(Integer.valueOf(position));
            }
            // A focused row grows to 1.05 scale and lifts to translationZ 12 over 140 ms; losing
            // focus animates it back to scale 1 and Z 0.
            categoryHolder.binding.getRoot().animate().scaleX(hasFocus ? 1.05F : 1.0F).scaleY(hasFocus ? 1.05F : 1.0F).translationZ(hasFocus ? 12.0F : 0.0F).setDuration(140L).start();
            return;
         }
         default: {
            app.sidepanel.CategoryViewHolder categoryHolder = (app.sidepanel.CategoryViewHolder) this.holder;
            String item = this.item;
            CategoryAdapter categoryAdapter = (CategoryAdapter) this.adapter;
            categoryHolder.updateHighlight(item, hasFocus);
            if (hasFocus) {
               categoryAdapter.onPositionSelected.invoke(Integer.valueOf(position));
            }
            categoryHolder.binding.getRoot().animate().scaleX(hasFocus ? 1.05F : 1.0F).scaleY(hasFocus ? 1.05F : 1.0F).translationZ(hasFocus ? 12.0F : 0.0F).setDuration(140L).start();
            return;
         }
      }
   }

   public final int                     kind;
   public final RecyclerView.ViewHolder holder;
   public final String                  item;
   public final RecyclerView.Adapter    adapter;
   public final int                     position;
}
