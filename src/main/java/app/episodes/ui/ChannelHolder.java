package app.episodes.ui;

import app.recycler.ViewHolderBase;

import com.example.iptvapp.databinding.ItemChannelHBinding;

/**
 * Keeps the adapter so binding can reach its favourites and callbacks.
 */
public final class ChannelHolder extends ViewHolderBase {
    public final ChannelAdapter owner;
    public final ItemChannelHBinding binding;

    public ChannelHolder(ChannelAdapter adapter, ItemChannelHBinding itemChannelHBinding) {
        super(itemChannelHBinding.getRoot());
        this.owner = adapter;
        this.binding = itemChannelHBinding;
    }
}
