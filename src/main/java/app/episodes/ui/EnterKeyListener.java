/*
 * A single key listener serves three adapters, and kind chooses which one. With kind 0 the owner
 * is a SeriesAdapter whose onItemClick gets the ContinueItem. With kind 1 a CategoryAdapter's
 * listener gets the category's key. Any other kind calls a ContinueWatchingAdapter's onItemClick
 * with the item. In each branch only the key-down of DPAD center, enter or numpad enter is
 * handled. Any other event returns false and falls through to the view's normal key handling.
 */
package app.episodes.ui;

import android.view.KeyEvent;
import android.view.View;

import app.adapters.CategoryUi;
import app.adapters.ContinueWatchingAdapter;
import app.callbacks.ContinueItem;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

/** Passes DPAD center and enter key presses on a list item to the owning adapter's callback. */
public final class EnterKeyListener implements View.OnKeyListener {
    /**
     * Picks the branch in onKey: 0, 1, or any other value for the default branch.
     */
    public final int kind;
    /**
     * Must be the adapter type that kind expects, or the cast in onKey throws ClassCastException.
     */
    public final RecyclerView.Adapter owner;
    /**
     * Must be the item type that kind expects, for the same reason as owner.
     */
    public final Object item;

    public EnterKeyListener(RecyclerView.Adapter owner, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
        switch (kind) {
            case 0: {
                SeriesAdapter adapter = (SeriesAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                ContinueItem item = (ContinueItem) this.item;
                Intrinsics.checkNotNullParameter(item, "$item");
                // Only the down half of a press triggers the callback, so the matching up event is
                // not handled a second time.
                if (event.getAction() != android.view.KeyEvent.ACTION_DOWN) return false;
                if (keyCode != android.view.KeyEvent.KEYCODE_DPAD_CENTER &&
                    keyCode != android.view.KeyEvent.KEYCODE_ENTER &&
                    keyCode != android.view.KeyEvent.KEYCODE_NUMPAD_ENTER) return false;
                adapter.onItemClick.invoke(item);
                // Returning true consumes the down event, so the view's own key handling does not
                // receive it.
                return true;
            }
            case 1: {
                CategoryAdapter categoryAdapter = (CategoryAdapter) owner;
                Intrinsics.checkNotNullParameter(categoryAdapter, "this$0");
                CategoryUi categoryUi = (CategoryUi) this.item;
                Intrinsics.checkNotNullParameter(categoryUi, "$item");
                if (event.getAction() != android.view.KeyEvent.ACTION_DOWN) return false;
                if (keyCode != android.view.KeyEvent.KEYCODE_DPAD_CENTER &&
                    keyCode != android.view.KeyEvent.KEYCODE_ENTER &&
                    keyCode != android.view.KeyEvent.KEYCODE_NUMPAD_ENTER) return false;
                // This branch passes only the category's key to the callback, not the whole
                // CategoryUi.
                categoryAdapter.listener.invoke(categoryUi.key);
                return true;
            }
            default: {
                ContinueWatchingAdapter continueAdapter = (ContinueWatchingAdapter) owner;
                Intrinsics.checkNotNullParameter(continueAdapter, "this$0");
                // This ContinueItem is the app.handlers type, not the app.callbacks one used in
                // branch 0.
                app.handlers.ContinueItem entry = (app.handlers.ContinueItem) this.item;
                Intrinsics.checkNotNullParameter(entry, "$item");
                if (event.getAction() != android.view.KeyEvent.ACTION_DOWN) return false;
                if (keyCode != android.view.KeyEvent.KEYCODE_DPAD_CENTER &&
                    keyCode != android.view.KeyEvent.KEYCODE_ENTER &&
                    keyCode != android.view.KeyEvent.KEYCODE_NUMPAD_ENTER) return false;
                continueAdapter.onItemClick.invoke(entry);
                return true;
            }
        }
    }
}
