package app.adapters;

import com.example.iptvapp.databinding.ItemLiveChannelRowVBinding;

import n0.b0_2;

/** Holds a row binding; initializes nothing beyond base. */
public final class LiveChannelViewHolder extends b0_2 {
	public final LiveChannelAdapter owner;
	public final ItemLiveChannelRowVBinding binding;

	public LiveChannelViewHolder(
			LiveChannelAdapter owner,
			ItemLiveChannelRowVBinding binding
	) {
		// The item view is binding.rootLiveChannel, which the list positions, recycles and
		// focuses.
		super(binding.rootLiveChannel);
		this.owner = owner;
		this.binding = binding;
	}
}
