package app.adapters;

import app.callbacks.ClickActionListener;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.iptvapp.databinding.ItemHomeMoviePosterVBinding;
import com.example.iptvapp.vertical.data.ChannelItem;
import com.example.iptvapp.vertical.utils.ImageLoader;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MoviePosterAdapter extends RecyclerView.Adapter {
	/**
	 * Raw list; binding casts every entry to ChannelItem, so only ChannelItem values may be added.
	 */
	public final ArrayList items = new ArrayList(); 										// Movies/Series list
	public final Function1 listener;															// Click callback

	public MoviePosterAdapter(Function1 listener) {
		super();
		this.listener = listener;															// Store click callback
	}

	/** Number of items. */
	@Override
	public final int getItemCount() {
		return items.size();																// Return movies/series count
	}

	/** Bind data to view holder. */
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {										// RecyclerView: bind item
		// Holders come only from f, which always builds a MoviePosterViewHolder, so this cast
		// holds.
		MoviePosterViewHolder posterHolder = (MoviePosterViewHolder) holder;
		ChannelItem item = (ChannelItem) items.get(position);
		Intrinsics.checkNotNullParameter(item, "item");

		ItemHomeMoviePosterVBinding b = posterHolder.binding;
		// Clips the poster and title to the root view's outline shape.
		b.getRoot().setClipToOutline(true);

		String name = item.getName();
		b.tvTitle.setText(StringsKt.isBlank(name) ? "Pelicula" : name);							// Set movie title

		ImageView imageView = b.ivPoster;													// Poster image view
		Intrinsics.checkNotNullExpressionValue(imageView, "ivPoster");

		ImageLoader.loadChannelImage(
				imageView,
				item,
				StringsKt.equals(item.getType(), "series", true)											// Choose fallback for series vs. movies
						? 2131165441
						: 2131165434);														// Load poster with proper fallback

		// Holders are recycled, so the click listener is rebuilt on every bind to carry the item
		// now shown.
		b.getRoot().setOnClickListener(new ClickActionListener(posterHolder.adapter, 9, item));	// Open selected movie
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// attachToRoot is false because the list adds the row itself; attaching here too would
		// give the view two parents.
		ItemHomeMoviePosterVBinding binding = ItemHomeMoviePosterVBinding.inflate(inflater, parent, false);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

		return new MoviePosterViewHolder(this, binding);
	}

	// Redraws every poster, e.g. when the screen is shown again.
	public final void refresh() {
		notifyDataSetChanged();
	}
}
