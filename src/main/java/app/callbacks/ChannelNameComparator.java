/*
 * Orders channels alphabetically after passing both names through the activity's normalize helper.
 * Kind 0 compares ChannelItem objects by name, and any other kind compares plain strings. Kotlin's
 * compareValues places null before any non-null value.
 */
package app.callbacks;

import kotlin.comparisons.ComparisonsKt;

import com.example.iptvapp.horizontal.TvChannelsActivity;
import com.example.iptvapp.horizontal.data.ChannelItem;

import java.util.Comparator;

public final class ChannelNameComparator implements Comparator {
    public final int kind;
    public final TvChannelsActivity activity;



    public ChannelNameComparator(TvChannelsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final int compare(Object obj, Object obj2) {
        // The comparator is raw, so kind must match the element type being sorted; a mismatch
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                String name = ((ChannelItem) obj).getName();
                TvChannelsActivity activity = this.activity;
                return ComparisonsKt.compareValues(TvChannelsActivity.normalize(activity, name), TvChannelsActivity.normalize(activity, ((ChannelItem) obj2).getName()));
            default:
                String str = (String) obj;
                TvChannelsActivity activity2 = this.activity;
                return ComparisonsKt.compareValues(TvChannelsActivity.normalize(activity2, str), TvChannelsActivity.normalize(activity2, (String) obj2));
        }
    }
}
