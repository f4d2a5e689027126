/*
 * Callback for ContinueWatchingActivity, chosen by kind. Kinds 0 and 1 take a ContinueItem, record
 * it as the focused position and then open it, while any other kind takes a search query. The
 * query is trimmed of surrounding whitespace before it is stored in searchQuery, so "  news " and
 * "news" end up as the same stored value; updateAdapters is then called so the screen refreshes
 * from the new query.
 */
package app.handlers;

import com.example.iptvapp.vertical.ContinueWatchingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ContinueWatchingLambda extends Lambda implements Function1 {
    public final int kind;
    public final ContinueWatchingActivity activity;

    public ContinueWatchingLambda(ContinueWatchingActivity continueWatchingActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = continueWatchingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ContinueWatchingActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                ContinueItem item = (ContinueItem) obj;
                Intrinsics.checkNotNullParameter(item, "item");
                // The focused position is recorded before openItem runs.
                ContinueWatchingActivity.updateFocusedPosition(activity, item);
                ContinueWatchingActivity.openItem(activity, item);
                return unit;
            case 1:
                ContinueItem selectedItem = (ContinueItem) obj;
                Intrinsics.checkNotNullParameter(selectedItem, "item");
                ContinueWatchingActivity.updateFocusedPosition(activity, selectedItem);
                ContinueWatchingActivity.openItem(activity, selectedItem);
                return unit;
            default:
                String query = (String) obj;
                Intrinsics.checkNotNullParameter(query, "query");
                activity.searchQuery = StringsKt.trim(query).toString();
                activity.updateAdapters();
                return unit;
        }
    }
}
