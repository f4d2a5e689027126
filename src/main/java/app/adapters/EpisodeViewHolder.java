package app.adapters;

import app.callbacks.ClickActionListener;
import app.callbacks.FocusScaleListener;
import app.episodes.ui.EpisodeAdapter;

import android.view.View;

import com.example.iptvapp.databinding.ItemEpisodeVBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
	public final EpisodeAdapter adapter;
	public final ItemEpisodeVBinding binding;

	public EpisodeViewHolder(EpisodeAdapter adapter, ItemEpisodeVBinding binding) {
		super(binding.getRoot());
		this.adapter = adapter;																	// Attach the adapter
		this.binding = binding;																	// Bind the UI elements

		View root = binding.getRoot();															// Root view
		root.setFocusable(true);																// Always focusable
		// With touch-mode focus off, a tap fires the click straight away instead of first moving
		// focus to the row.
		root.setFocusableInTouchMode(false);													// D-pad focus only
		root.setClickable(true); 																// Allow click events

		root.setOnFocusChangeListener(new FocusScaleListener(7));

		root.setOnClickListener(new ClickActionListener(this, 8, adapter));
		//  Lambda: click delegation
	}
}
