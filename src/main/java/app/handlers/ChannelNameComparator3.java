/*
 * Orders channels or plain strings by the activity's normalize function, so sorting follows
 * normalized text rather than raw text. Kind 0 compares the names of ChannelItems; any other kind
 * compares the strings themselves.
 */
package app.handlers;

import com.example.iptvapp.vertical.TvChannelsActivity;
import com.example.iptvapp.vertical.data.ChannelItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ChannelNameComparator3 implements Comparator {
    /**
     * Use 0 for ChannelItem arguments. Any other value expects String arguments, and a mismatched
     * type fails with a ClassCastException.
     */
    public final int kind;
    public final TvChannelsActivity activity;

    public ChannelNameComparator3(TvChannelsActivity tvChannelsActivity, int i) {
        this.kind = i;
        this.activity = tvChannelsActivity;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // channel items, compared by normalized name
                String name = ((ChannelItem) obj).getName();
                TvChannelsActivity tvChannelsActivity = this.activity;
                // compareValues returns the sign of the natural string order of the two normalized
                // names, so the order is ascending.
                return ComparisonsKt.compareValues(TvChannelsActivity.normalize(tvChannelsActivity, name),
                        TvChannelsActivity.normalize(tvChannelsActivity, ((ChannelItem) obj2).getName()));
            }
            default: {
                // plain strings, compared after normalizing
                String str = (String) obj;
                TvChannelsActivity tvChannelsActivity = this.activity;
                String str2 = (String) obj2;
                return ComparisonsKt.compareValues(TvChannelsActivity.normalize(tvChannelsActivity, str), TvChannelsActivity.normalize(tvChannelsActivity, str2));
            }
        }
    }
}
