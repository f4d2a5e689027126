/*
 * Orders series either as ChannelItem objects by name or as plain title strings. Both modes
 * compare keys normalized by SeriesActivity.normalizeKey, so names that normalize to the same key
 * sort as equal.
 */
package app.callbacks;

import com.example.iptvapp.horizontal.SeriesActivity;
import com.example.iptvapp.horizontal.data.ChannelItem;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class SeriesTitleComparator implements Comparator {
    /**
     * 0 compares ChannelItem elements. Any other value expects String elements, and mixing them
     * throws ClassCastException.
     */
    public final int mode;
    public final SeriesActivity activity;

    public SeriesTitleComparator(SeriesActivity seriesActivity, int mode) {
        this.mode = mode;
        this.activity = seriesActivity;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0: {
                String name = ((ChannelItem) first).getName();
                SeriesActivity seriesActivity = this.activity;
                // compareValues places a null key before any non-null one, so items with no name
                // sort without an exception.
                return ComparisonsKt.compareValues(SeriesActivity.normalizeKey(seriesActivity, name), SeriesActivity.normalizeKey(seriesActivity, ((ChannelItem) second).getName()));
            }
            default: {
                String title = (String) first;
                SeriesActivity seriesActivity = this.activity;
                return ComparisonsKt.compareValues(SeriesActivity.normalizeKey(seriesActivity, title), SeriesActivity.normalizeKey(seriesActivity, (String) second));
            }
        }
    }
}
