package app.sidepanel;

import android.view.View;

import app.player.sidepanel.CategoryAdapter;

import com.example.iptvapp.databinding.ItemSideCategoryVBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
	public final CategoryAdapter adapter;
	public final ItemSideCategoryVBinding binding;

	/** Constructor: sets up the view holder with its binding. */
	public CategoryViewHolder(CategoryAdapter adapter, ItemSideCategoryVBinding binding) {
		super(binding.getRoot());
		this.adapter = adapter;												// Attach the adapter
		this.binding = binding;												// Bind the UI elements
	}

	/** Apply background highlight depending on focus and selection. */
	public final void updateHighlight(String category, boolean focused) {
		ItemSideCategoryVBinding binding = this.binding;					// View binding
		View root;															// Target view
		int backgroundRes;													// Background resource ID
		if (focused) {
			root = binding.getRoot();
			backgroundRes = 2131165364;
		} else if (category.equalsIgnoreCase(this.adapter.selectedCategory)) {
			root = binding.getRoot();
			backgroundRes = 2131165370;
		} else {
			root = binding.getRoot();
			backgroundRes = android.R.color.transparent;
		}
		root.setBackgroundResource(backgroundRes);							// Apply background
	}
}
