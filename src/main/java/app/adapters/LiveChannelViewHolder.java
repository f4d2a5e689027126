/*
 * Row holder for a live channel list that keeps the owning adapter and the row binding; the row's
 * rootLiveChannel view is passed to the base class as the item view.
 */
package app.adapters;

import com.example.iptvapp.databinding.ItemLiveChannelRowVBinding;

import androidx.recyclerview.widget.RecyclerView;

/** Holds a row binding; initializes nothing beyond base. */
public final class LiveChannelViewHolder extends RecyclerView.ViewHolder {
	public final ChannelAdapter owner;
	public final ItemLiveChannelRowVBinding binding;

	public LiveChannelViewHolder(
			ChannelAdapter owner,
			ItemLiveChannelRowVBinding binding
	) {
		super(binding.rootLiveChannel);
		this.owner = owner;
		this.binding = binding;
	}
}
