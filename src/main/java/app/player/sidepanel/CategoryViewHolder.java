/*
 * Holds a horizontal category row binding and its owning adapter, and picks the row background
 * from focus state and the adapter's selectedCategory.
 */
package app.player.sidepanel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.iptvapp.databinding.ItemSideCategoryHBinding;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

   /**
    * Focus takes priority over selection: a focused row gets the focus background even if it is
    * the selected category. An unfocused row whose text matches selectedCategory ignoring case
    * gets the selected background, and any other row becomes transparent.
    */
   public final void updateHighlight(String category, boolean focused) {
      ItemSideCategoryHBinding binding = this.binding;
      if (focused) {
         binding.getRoot().setBackgroundResource(2131165364);
      } else {
         View root;
         int background;
         if (category.equalsIgnoreCase(adapter.selectedCategory)) {
            root = binding.getRoot();
            background = 2131165370;
         } else {
            root = binding.getRoot();
            background = android.R.color.transparent;
         }

         root.setBackgroundResource(background);
      }
   }

   public CategoryViewHolder(CategoryAdapter adapter, ItemSideCategoryHBinding binding) {
      super(binding.getRoot());
      this.adapter = adapter;
      this.binding = binding;
   }

   public final CategoryAdapter adapter;
   public final ItemSideCategoryHBinding binding;
}
