package app.adapters;

import app.callbacks.ClickActionListener;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.iptvapp.databinding.ItemHomeMoviePosterVBinding;
import com.example.iptvapp.vertical.data.ChannelItem;
import com.example.iptvapp.vertical.utils.ImageLoader;

import java.util.ArrayList;

import n0.C_2;
import n0.b0_2;

public final class MoviePosterAdapter extends C_2 {
	/**
	 * Raw list; binding casts every entry to ChannelItem, so only ChannelItem values may be added.
	 */
	public final ArrayList items = new ArrayList(); 										// Movies/Series list
	public final T1.l_2 listener;															// Click callback

	public MoviePosterAdapter(T1.l_2 listener) {
		super();
		this.listener = listener;															// Store click callback
	}

	/** Number of items. */
	@Override
	public final int a() {
		return items.size();																// Return movies/series count
	}

	/** Bind data to view holder. */
	@Override
	public final void e(b0_2 holder, int position) {										// RecyclerView: bind item
		// Holders come only from f, which always builds a MoviePosterViewHolder, so this cast
		// holds.
		MoviePosterViewHolder posterHolder = (MoviePosterViewHolder) holder;
		ChannelItem item = (ChannelItem) items.get(position);
		U1.h_2.e(item, "item");

		ItemHomeMoviePosterVBinding b = posterHolder.binding;
		// Clips the poster and title to the root view's outline shape.
		b.getRoot().setClipToOutline(true);

		String name = item.getName();
		b.tvTitle.setText(c2.f_2.z0(name) ? "Pelicula" : name);							// Set movie title

		ImageView imageView = b.ivPoster;													// Poster image view
		U1.h_2.d(imageView, "ivPoster");

		ImageLoader.loadChannelImage(
				imageView,
				item,
				c2.n_2.j0(item.getType(), "series")											// Choose fallback for series vs. movies
						? 2131165441
						: 2131165434);														// Load poster with proper fallback

		// Holders are recycled, so the click listener is rebuilt on every bind to carry the item
		// now shown.
		b.getRoot().setOnClickListener(new ClickActionListener(posterHolder.adapter, 9, item));	// Open selected movie
	}

	@Override
	public final b0_2 f(ViewGroup parent) {
		U1.h_2.e(parent, "parent");
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// attachToRoot is false because the list adds the row itself; attaching here too would
		// give the view two parents.
		ItemHomeMoviePosterVBinding binding = ItemHomeMoviePosterVBinding.inflate(inflater, parent, false);
		U1.h_2.d(binding, "inflate(...)");

		return new MoviePosterViewHolder(this, binding);
	}
}
