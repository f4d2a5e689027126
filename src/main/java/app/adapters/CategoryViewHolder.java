/*
 * Row holder that pairs a CategoryAdapter with its inflated item binding; the binding's root view
 * becomes the RecyclerView item view, so both must come from the same inflation.
 */
package app.adapters;

import com.example.iptvapp.databinding.ItemCategoryVBinding;

import app.episodes.ui.CategoryAdapter;
import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
   public final CategoryAdapter adapter;
   public final ItemCategoryVBinding binding;

   public CategoryViewHolder(CategoryAdapter adapter, ItemCategoryVBinding binding) {
      super(binding.getRoot());
      this.adapter = adapter;
      this.binding = binding;
   }
}
