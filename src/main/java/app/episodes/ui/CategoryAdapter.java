/*
 * Shows category chips in one of two layouts and marks the selected one. viewType 0 uses
 * horizontal bindings with CategoryHolder; any other value uses vertical bindings with
 * CategoryViewHolder and cleans up each label before showing it. Both layouts compare each item's
 * key to selectedKey on every bind to set the highlight. setItems replaces the whole list and
 * redraws every row, while selectKey redraws only the old and new selected rows.
 */
package app.episodes.ui;

import app.adapters.CategoryViewHolder;
import app.callbacks.ClickActionListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.iptvapp.databinding.ItemCategoryHBinding;
import com.example.iptvapp.databinding.ItemCategoryVBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Chooses the variant. 0 expects this package's CategoryUi items, and every other value
     * expects app.adapters.CategoryUi, so the items list must hold the matching type or binding
     * fails on the cast.
     */
    public final int viewType;
    /**
     * Kept on the adapter; the bind code gives the click and key handlers the adapter rather than
     * this callback.
     */
    public final Function1 listener;
    public final ArrayList items;
    /**
     * Key of the highlighted row, compared by equality with each item's key during binding.
     */
    public String selectedKey;

    public CategoryAdapter(Function1 listener, int viewType) {
        super();
        this.viewType = viewType;
        // Both branches set the same initial state; the view type only changes behavior in the
        // other methods.
        switch (viewType) {
            default:
                this.listener = listener;
                this.items = new ArrayList();
                this.selectedKey = "";
                return;
            case 1:
                this.listener = listener;
                this.items = new ArrayList();
                this.selectedKey = "";
                return;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                CategoryHolder categoryHolder = (CategoryHolder) holder;
                CategoryUi item = (CategoryUi) this.items.get(position);
                Intrinsics.checkNotNullParameter(item, "item");
                ItemCategoryHBinding itemCategoryHBinding = categoryHolder.binding;
                itemCategoryHBinding.tvCategory.setText(item.label);
                View itemView = itemCategoryHBinding.getRoot();
                CategoryAdapter categoryAdapter = categoryHolder.adapter;
                // Selection is worked out from selectedKey on every bind, so a recycled row never
                // keeps a stale highlight. The root and the label both receive the state.
                itemView.setSelected(Intrinsics.areEqual(item.key, categoryAdapter.selectedKey));
                itemCategoryHBinding.tvCategory.setSelected(Intrinsics.areEqual(item.key, categoryAdapter.selectedKey));
                itemCategoryHBinding.getRoot().setOnClickListener(new ClickActionListener(categoryAdapter, 1, item));
                return;
            default:
                CategoryViewHolder vh = (CategoryViewHolder) holder;
                app.adapters.CategoryUi item2 = (app.adapters.CategoryUi) this.items.get(position);
                Intrinsics.checkNotNullParameter(item2, "item");
                ItemCategoryVBinding vBinding = vh.binding;
                TextView textView = vBinding.tvCategory;
                CategoryAdapter adapter = vh.adapter;
                // From here the vertical row reads selectedKey and the handlers from the holder's
                // adapter, the same way the horizontal branch does.
                adapter.getClass();
                // Replace mis-encoded accented characters and bullets in the label
                String label = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(
                        StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(
                        StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(
                        StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(item2.label,
                        "\u00c3\u0192\u00c5\u00a1LTIMOS AGREGADOS", "ULTIMOS", false),
                        "\u00c3\u0161LTIMOS AGREGADOS", "ULTIMOS", false),
                        "\u00c3\u0192\u00c2\u008d", "I", false),
                        "\u00c3\u008d", "I", false),
                        "\u00c3\u0192\u00c2\u00ada", "ia", false),
                        "\u00c3\u00ada", "ia", false),
                        "\u00c3\u0192\u00c2\u00a9", "e", false),
                        "\u00c3\u00a9", "e", false),
                        "\u00c3\u0192\u00c2\u00b3", "o", false),
                        "\u00c3\u00b3", "o", false),
                        "\u00c3\u0192\u00c2\u00ba", "u", false),
                        "\u00c3\u00ba", "u", false),
                        "\u00c3\u0192\u00c2\u00b1", "n", false),
                        "\u00c3\u00b1", "n", false),
                        "\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00a2", "-", false),
                        "\u00e2\u20ac\u00a2", "-", false);
                // The nested replacements run innermost first. Each one covers the whole string
                // and is case-sensitive because ignoreCase is false.
                textView.setText(label);
                View root = vBinding.getRoot();
                boolean selected = Intrinsics.areEqual(item2.key, adapter.selectedKey);
                root.setSelected(selected);
                vBinding.tvCategory.setSelected(Intrinsics.areEqual(item2.key, adapter.selectedKey));
                // Vertical rows get both a click listener and a key listener, each built with the
                // adapter and the item.
                vBinding.getRoot().setOnClickListener(new ClickActionListener(adapter, 6, item2));
                vBinding.getRoot().setOnKeyListener(new EnterKeyListener(adapter, item2, 1));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                ItemCategoryHBinding itemCategoryHBindingInflate = ItemCategoryHBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(itemCategoryHBindingInflate, "inflate(...)");
                return new CategoryHolder(this, itemCategoryHBindingInflate);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                ItemCategoryVBinding itemCategoryVBindingInflate = ItemCategoryVBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(itemCategoryVBindingInflate, "inflate(...)");
                // A parent that is not a RecyclerView, or a layout manager that is not linear,
                // leaves the inflated layout parameters unchanged.
                RecyclerView recyclerView = parent instanceof RecyclerView ? (RecyclerView) parent : null;
                RecyclerView.LayoutManager parentLayoutManager = recyclerView != null ? recyclerView.getLayoutManager() : null;
                LinearLayoutManager layoutManager = parentLayoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) parentLayoutManager : null;
                // Vertical lists get full-width, more compact rows
                if (layoutManager != null && layoutManager.getOrientation() == 1) {
                    View viewRoot = itemCategoryVBindingInflate.getRoot();
                    // -1 and -2 are MATCH_PARENT for the width and WRAP_CONTENT for the height.
                    RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
                    layoutParams.bottomMargin = parent.getResources().getDimensionPixelSize(2131100697);
                    viewRoot.setLayoutParams(layoutParams);
                    itemCategoryVBindingInflate.getRoot().setMinimumHeight(parent.getResources().getDimensionPixelSize(2131100698));
                    // Limits vertical labels to two lines at 10sp inside the shorter row.
                    itemCategoryVBindingInflate.tvCategory.setMaxLines(2);
                    itemCategoryVBindingInflate.tvCategory.setTextSize(10.0f);
                }
                return new CategoryViewHolder(this, itemCategoryVBindingInflate);
        }
    }

    /**
     * Replaces the list and the selection, then redraws every row. The new items are added to the
     * adapter's own list, so later changes to the caller's list do not show here.
     */
    public final void setItems(List newItems, String selected) {
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(selected, "selected");
                this.items.clear();
                this.items.addAll(newItems);
                this.selectedKey = selected;
                notifyDataSetChanged();
                break;
            default:
                Intrinsics.checkNotNullParameter(selected, "selected");
                this.items.clear();
                this.items.addAll(newItems);
                this.selectedKey = selected;
                notifyDataSetChanged();
                break;
        }
    }

    /**
     * Moves the highlight to key by redrawing only the previously selected row and the newly
     * selected row. Each is the first item with a matching key, found by linear search. For keys
     * [a, b, c] with a selected, selectKey("c") gives old 0 and new 2. If key matches nothing,
     * only the old row redraws and no row is left highlighted.
     */
    public final void selectKey(String key) {
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(key, "key");
                Iterator it = this.items.iterator();
                int oldIndex = 0;
                // -1 means no row holds the key; oldIndex is likewise set to -1 when its scan ends
                // without a match.
                int newIndex = -1;
                while (true) {
                    if (!it.hasNext()) {
                        oldIndex = -1;
                        break;
                    } else if (Intrinsics.areEqual(((CategoryUi) it.next()).key, this.selectedKey)) {
                        break;
                    } else {
                        oldIndex++;
                    }
                }
                Iterator it2 = this.items.iterator();
                int index = 0;
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    } else if (Intrinsics.areEqual(((CategoryUi) it2.next()).key, key)) {
                        newIndex = index;
                        break;
                    } else {
                        index++;
                    }
                }
                // selectedKey must change before notifying, because the rebinds read it to decide
                // which row is highlighted.
                this.selectedKey = key;
                if (oldIndex >= 0) {
                    notifyItemChanged(oldIndex);
                }
                if (newIndex >= 0) {
                    notifyItemChanged(newIndex);
                }
                break;
            // Same two searches and notifications, using the vertical item type.
            default:
                Intrinsics.checkNotNullParameter(key, "key");
                Iterator it3 = this.items.iterator();
                int oldIndex2 = 0;
                int newIndex2 = -1;
                while (true) {
                    if (!it3.hasNext()) {
                        oldIndex2 = -1;
                        break;
                    } else if (Intrinsics.areEqual(((app.adapters.CategoryUi) it3.next()).key, this.selectedKey)) {
                        break;
                    } else {
                        oldIndex2++;
                    }
                }
                Iterator it4 = this.items.iterator();
                int index2 = 0;
                while (true) {
                    if (!it4.hasNext()) {
                        break;
                    } else if (Intrinsics.areEqual(((app.adapters.CategoryUi) it4.next()).key, key)) {
                        newIndex2 = index2;
                        break;
                    } else {
                        index2++;
                    }
                }
                this.selectedKey = key;
                if (oldIndex2 >= 0) {
                    notifyItemChanged(oldIndex2);
                }
                if (newIndex2 >= 0) {
                    notifyItemChanged(newIndex2);
                }
                break;
        }
    }
}
