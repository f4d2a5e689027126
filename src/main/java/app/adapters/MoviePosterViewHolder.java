/*
 * Holder for one poster cell. MoviePosterAdapter creates it with itself and the inflated binding,
 * then reads the binding to fill the title and poster and the adapter to wire the click.
 */
package app.adapters;

import com.example.iptvapp.databinding.ItemHomeMoviePosterVBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class MoviePosterViewHolder extends RecyclerView.ViewHolder {
	public final MoviePosterAdapter adapter;
	public final ItemHomeMoviePosterVBinding binding;

	public MoviePosterViewHolder(MoviePosterAdapter adapter, ItemHomeMoviePosterVBinding binding) {
		super(binding.getRoot());
		this.adapter = adapter;																// Attach the adapter
		this.binding = binding;																// Bind the UI elements
	}
}
