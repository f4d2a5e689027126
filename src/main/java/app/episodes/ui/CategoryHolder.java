/*
 * Row holder for the horizontal category layout. It keeps the inflated binding and the adapter
 * whose selected key and click handling the bind step uses.
 */
package app.episodes.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.example.iptvapp.databinding.ItemCategoryHBinding;

public final class CategoryHolder extends RecyclerView.ViewHolder {
    public final CategoryAdapter adapter;
    public final ItemCategoryHBinding binding;

    public CategoryHolder(CategoryAdapter adapter, ItemCategoryHBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
