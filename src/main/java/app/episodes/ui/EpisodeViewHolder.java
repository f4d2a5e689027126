/*
 * A holder for one horizontal episode row. It makes the row reachable by D-pad (focusable, not
 * focusable in touch mode, clickable) and attaches its focus and click listeners once at creation,
 * with the click listener carrying this holder and the adapter.
 */
package app.episodes.ui;

import app.callbacks.ClickActionListener;
import app.callbacks.FocusScaleListener;

import android.view.View;

import com.example.iptvapp.databinding.ItemEpisodeHBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
    public final ItemEpisodeHBinding binding;
    public final EpisodeAdapter adapter;

    public EpisodeViewHolder(EpisodeAdapter adapter, ItemEpisodeHBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        View root = binding.getRoot();
        root.setFocusable(true);
        root.setFocusableInTouchMode(false);
        root.setClickable(true);
        root.setOnFocusChangeListener(new FocusScaleListener(3));
        root.setOnClickListener(new ClickActionListener(this, 3, adapter));
    }
}
