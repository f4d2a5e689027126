/*
 * Supplies sort orders selected by kind. Kinds 0 and 1 order ChannelItems by numeric stream id,
 * largest first. Kind 2 orders ChannelItems by lower-cased name and kind 3 orders plain strings
 * the same way, both in the default locale. Kind 4 orders Views by their top edge, and any other
 * kind throws.
 */
package app.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.iptvapp.vertical.data.ChannelItem;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChannelSortComparator implements Comparator {
    public final int kind;

    public ChannelSortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // obj2 is read first, which reverses the order and gives descending ids; a stream
                // id that is not an integer counts as 0. Example: ids "12" and "7" compare as 7
                // against 12, so 12 sorts first, and "abc" sorts as 0, after every positive id.
                Integer intOrNull = StringsKt.toIntOrNull(((ChannelItem) obj2).getStreamId());
                int i = 0;
                int intValue = intOrNull != null ? intOrNull.intValue() : 0;
                Integer intOrNull2 = StringsKt.toIntOrNull(((ChannelItem) obj).getStreamId());
                if (intOrNull2 != null) {
                    i = intOrNull2.intValue();
                }
                return ComparisonsKt.compareValues(intValue, i);
            // Gives the same descending numeric order as kind 0.
            case 1:
                Integer intOrNull3 = StringsKt.toIntOrNull(((ChannelItem) obj2).getStreamId());
                int i2 = 0;
                int intValue2 = intOrNull3 != null ? intOrNull3.intValue() : 0;
                Integer intOrNull4 = StringsKt.toIntOrNull(((ChannelItem) obj).getStreamId());
                if (intOrNull4 != null) {
                    i2 = intOrNull4.intValue();
                }
                return ComparisonsKt.compareValues(intValue2, i2);
            case 2:
                String name = ((ChannelItem) obj).getName();
                // Lowercasing makes the order ignore case, using the lowercase rules of the
                // device's current locale.
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                String lowerCase = name.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                String name2 = ((ChannelItem) obj2).getName();
                Locale locale2 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale2, "getDefault(...)");
                String lowerCase2 = name2.toLowerCase(locale2);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                return ComparisonsKt.compareValues(lowerCase, lowerCase2);
            case 3:
                String str = (String) obj;
                Locale locale3 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale3, "getDefault(...)");
                String lowerCase3 = str.toLowerCase(locale3);
                Intrinsics.checkNotNullExpressionValue(lowerCase3, "toLowerCase(...)");
                String str2 = (String) obj2;
                Locale locale4 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale4, "getDefault(...)");
                String lowerCase4 = str2.toLowerCase(locale4);
                Intrinsics.checkNotNullExpressionValue(lowerCase4, "toLowerCase(...)");
                return ComparisonsKt.compareValues(lowerCase3, lowerCase4);
            case 4:
                // Ascending by top offset within the parent: a view at top 40 sorts before one at
                // 120, because 40 - 120 = -80.
                return ((View) obj).getTop() - ((View) obj2).getTop();
            default:
                // Only kinds 0 to 4 are valid, and the message carries the value that was passed.
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
