/*
 * A RecyclerView adapter lists episodes in one of two layouts, fixed by which constructor built
 * it. The one-argument constructor sets mode 0, which uses the horizontal binding,
 * EpisodeViewHolder and EpisodeUi from this package. The byte constructor sets mode 1, which uses
 * the vertical binding and the app.adapters holder and item types. setItemsAndSelect refills the
 * adapter's own list and records the index of the episode whose url matches. onBindViewHolder then
 * highlights that row. Items must be of the type matching the mode, otherwise binding fails with
 * ClassCastException.
 */
package app.episodes.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.iptvapp.databinding.ItemEpisodeHBinding;
import com.example.iptvapp.databinding.ItemEpisodeVBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EpisodeAdapter extends RecyclerView.Adapter {
    /**
     * Given to each holder through the adapter, since the holder's click listener is built with a
     * reference to this adapter.
     */
    public final Function1 onItemClick;
    /**
     * Owned by the adapter; setItemsAndSelect clears and refills it rather than keeping the
     * caller's list.
     */
    public final java.util.ArrayList items;
    /**
     * Position in items of the highlighted episode, or -1 when none matches or no url was given.
     */
    public int selectedIndex;
    /** 0 binds horizontal episode items, 1 binds vertical ones. */
    public final int mode;

    public EpisodeAdapter(Function1 onItemClick) {
        this.mode = 0;
        this.onItemClick = onItemClick;
        this.items = new java.util.ArrayList();
        this.selectedIndex = -1;
    }

    @Override
    public final int getItemCount() {
        // Both modes count the same list, so the switch makes no difference to the result.
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0: {
                EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) holder;
                EpisodeUi episodeUi = (EpisodeUi) this.items.get(position);
                Intrinsics.checkNotNullParameter(episodeUi, "item");
                ItemEpisodeHBinding itemEpisodeHBinding = episodeViewHolder.binding;
                TextView textView = itemEpisodeHBinding.tvEpisodeNumber;
                // episodeIndex is zero-based and is shown one-based, e.g. index 0 gives "E1" and
                // index 4 gives "E5".
                StringBuilder sb = new StringBuilder("E");
                sb.append(episodeUi.episodeIndex + 1);
                textView.setText(sb.toString());
                itemEpisodeHBinding.tvEpisodeTitle.setText(episodeUi.title);
                // The holder's adapter is this adapter, so this compares the row against the
                // current selectedIndex.
                boolean selected = position == episodeViewHolder.adapter.selectedIndex;
                // The selected state is set on the root and both texts so each can react to it,
                // and unselected rows are dimmed to 0.85 alpha.
                itemEpisodeHBinding.getRoot().setSelected(selected);
                itemEpisodeHBinding.tvEpisodeNumber.setSelected(selected);
                itemEpisodeHBinding.tvEpisodeTitle.setSelected(selected);
                itemEpisodeHBinding.getRoot().setAlpha(selected ? 1.0f : 0.85f);
                return;
            }

            default: {
                app.adapters.EpisodeViewHolder verticalHolder = (app.adapters.EpisodeViewHolder) holder;
                app.adapters.EpisodeUi verticalItem = (app.adapters.EpisodeUi) this.items.get(position);
                Intrinsics.checkNotNullParameter(verticalItem, "item");
                ItemEpisodeVBinding itemEpisodeVBinding = verticalHolder.binding;
                TextView numberView = itemEpisodeVBinding.tvEpisodeNumber;
                StringBuilder numberBuilder = new StringBuilder("E");
                numberBuilder.append(verticalItem.episodeIndex + 1);
                numberView.setText(numberBuilder.toString());
                itemEpisodeVBinding.tvEpisodeTitle.setText(verticalItem.title);
                boolean verticalSelected = position == verticalHolder.adapter.selectedIndex;
                itemEpisodeVBinding.getRoot().setSelected(verticalSelected);
                itemEpisodeVBinding.tvEpisodeNumber.setSelected(verticalSelected);
                itemEpisodeVBinding.tvEpisodeTitle.setSelected(verticalSelected);
                itemEpisodeVBinding.getRoot().setAlpha(verticalSelected ? 1.0f : 0.85f);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; only mode decides which layout is inflated.
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                ItemEpisodeHBinding viewBinding = ItemEpisodeHBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(...)");
                return new EpisodeViewHolder(this, viewBinding);
            }
            default: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                ItemEpisodeVBinding verticalBinding = ItemEpisodeVBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(verticalBinding, "inflate(...)");
                return new app.adapters.EpisodeViewHolder(this, verticalBinding);
            }
        }
    }

    /** Replaces the items and marks the one whose url matches {@code selectedUrl}, if any. */
    public final void setItemsAndSelect(List newItems, String selectedUrl) {
        // A null or blank url skips the search and leaves nothing selected. With duplicate urls
        // the first one wins, e.g. urls [a, b, b] with "b" select index 1.
        switch (this.mode) {
            case 0: {
                this.items.clear();
                this.items.addAll(newItems);
                int selected = -1;
                if (selectedUrl != null && !StringsKt.isBlank(selectedUrl)) {
                    Iterator it = this.items.iterator();
                    int index = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        if (Intrinsics.areEqual(((EpisodeUi) it.next()).url, selectedUrl)) {
                            selected = index;
                            break;
                        }
                        index++;
                    }
                }
                this.selectedIndex = selected;
                // Every row is rebound because both the contents and the highlighted position may
                // have changed.
                notifyDataSetChanged();
                return;
            }
            default: {
                this.items.clear();
                this.items.addAll(newItems);
                int verticalSelected = -1;
                if (selectedUrl != null && !StringsKt.isBlank(selectedUrl)) {
                    Iterator verticalIt = this.items.iterator();
                    int verticalIndex = 0;
                    while (true) {
                        if (!verticalIt.hasNext()) {
                            break;
                        }
                        if (Intrinsics.areEqual(((app.adapters.EpisodeUi) verticalIt.next()).url, selectedUrl)) {
                            verticalSelected = verticalIndex;
                            break;
                        }
                        verticalIndex++;
                    }
                }
                this.selectedIndex = verticalSelected;
                notifyDataSetChanged();
                return;
            }
        }
    }

    /** The extra parameter selects the vertical item layout. */
    public EpisodeAdapter(Function1 onItemClick, byte vertical) {
        this.mode = 1;
        this.onItemClick = onItemClick;
        this.items = new ArrayList();
        this.selectedIndex = -1;
    }
}
