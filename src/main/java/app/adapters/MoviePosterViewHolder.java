package app.adapters;

import com.example.iptvapp.databinding.ItemHomeMoviePosterVBinding;

import n0.b0_2;

/**
 * Keeps the inflated poster binding and its adapter, so binding code can reach the views without
 * looking them up again.
 */
public final class MoviePosterViewHolder extends b0_2 {
	public final MoviePosterAdapter adapter;
	public final ItemHomeMoviePosterVBinding binding;

	public MoviePosterViewHolder(MoviePosterAdapter adapter, ItemHomeMoviePosterVBinding binding) {
		super(binding.getRoot());
		this.adapter = adapter;																// Attach the adapter
		this.binding = binding;																// Bind the UI elements
	}
}
