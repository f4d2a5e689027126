/*
 * Row holder for the horizontal channel layout. It keeps the inflated binding and the owning
 * adapter, so bind code can reach the adapter's favorites store and callbacks.
 */
package app.episodes.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.example.iptvapp.databinding.ItemChannelHBinding;

public final class ChannelHolder extends RecyclerView.ViewHolder {
    public final ChannelAdapter owner;
    public final ItemChannelHBinding binding;

    public ChannelHolder(ChannelAdapter adapter, ItemChannelHBinding itemChannelHBinding) {
        super(itemChannelHBinding.getRoot());
        this.owner = adapter;
        this.binding = itemChannelHBinding;
    }
}
