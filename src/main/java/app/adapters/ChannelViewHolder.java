/*
 * Holds the card-layout binding for ChannelAdapter's variant 0 rows, with the binding root as the
 * item view, plus the adapter that bind reads its settings from.
 */
package app.adapters;

import com.example.iptvapp.databinding.ItemChannelVBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ChannelViewHolder extends RecyclerView.ViewHolder {
   public final ChannelAdapter adapter;
   public final ItemChannelVBinding binding;

   public ChannelViewHolder(ChannelAdapter adapter, ItemChannelVBinding binding) {
      super(binding.getRoot());
      this.adapter = adapter;
      this.binding = binding;
   }
}
