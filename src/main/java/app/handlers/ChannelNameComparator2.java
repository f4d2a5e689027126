/*
 * Orders series entries by the key that SeriesActivity.normalizeKey derives, either from a
 * ChannelItem's name (kind 0) or from a plain String (any other kind). Kotlin's compareValues puts
 * a null key before any non-null one.
 */
package app.handlers;

import com.example.iptvapp.vertical.SeriesActivity;
import com.example.iptvapp.vertical.data.ChannelItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ChannelNameComparator2 implements Comparator {
    public final int kind;
    public final SeriesActivity activity;

    public ChannelNameComparator2(SeriesActivity seriesActivity, int i) {
        this.kind = i;
        this.activity = seriesActivity;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Kind fixes the element type, so passing the other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                String name = ((ChannelItem) obj).getName();
                SeriesActivity seriesActivity = this.activity;
                return ComparisonsKt.compareValues(SeriesActivity.normalizeKey(seriesActivity, name), SeriesActivity.normalizeKey(seriesActivity, ((ChannelItem) obj2).getName()));
            default:
                String key = (String) obj;
                SeriesActivity seriesActivity2 = this.activity;
                return ComparisonsKt.compareValues(SeriesActivity.normalizeKey(seriesActivity2, key), SeriesActivity.normalizeKey(seriesActivity2, (String) obj2));
        }
    }
}
