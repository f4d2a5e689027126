/*
 * Comparator whose rule depends on mode. Mode 0 sorts ChannelItems by name, with surrounding
 * whitespace trimmed and case folded in the default locale. Any other mode orders MaterialButtons
 * inside a MaterialButtonToggleGroup. The target is typed as KeyEvent.Callback so one field can
 * hold either the activity or the toggle group. Callers must pair mode with the matching target
 * and element types, or the casts throw ClassCastException.
 */
package app.callbacks;

import android.view.KeyEvent;

import com.example.iptvapp.horizontal.DynamicLiveCategoryActivity;
import com.example.iptvapp.horizontal.data.ChannelItem;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChannelOrButtonComparator implements Comparator {

    public final int mode;
    /**
     * Mode 0 expects a DynamicLiveCategoryActivity here; other modes expect a
     * MaterialButtonToggleGroup.
     */
    public final KeyEvent.Callback target;

    public ChannelOrButtonComparator(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final int compare(Object o, Object o2) {
        KeyEvent.Callback target = this.target;
        switch (mode) {
            case 0:
                int flag = DynamicLiveCategoryActivity.DEFAULT_FLAG;
                ((DynamicLiveCategoryActivity) target).getClass();
                // Example: "  News 24 " and "news 24" both fold to "news 24" and compare equal, so
                // names that differ only by case or padding are ties.
                String left = StringsKt.trim(((ChannelItem) o).getName()).toString();
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                String a = left.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(a, "toLowerCase(...)");
                String right = StringsKt.trim(((ChannelItem) o2).getName()).toString();
                Locale locale2 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale2, "getDefault(...)");
                String b = right.toLowerCase(locale2);
                Intrinsics.checkNotNullExpressionValue(b, "toLowerCase(...)");
                // This is the natural String order on the folded names, so it is lexicographic by
                // UTF-16 code unit rather than locale collation.
                return ComparisonsKt.compareValues(a, b);

            default:
                // Checked buttons first, then pressed ones, then by position in the group.
                MaterialButton first = (MaterialButton) o;
                MaterialButton second = (MaterialButton) o2;
                // Boolean.compareTo ranks false below true. If the first button is checked and the
                // second is not, the result is positive; pressed state is only consulted on a tie.
                int diff = Boolean.valueOf(first.isChecked()).compareTo(second.isChecked());
                if (diff == 0) {
                    diff = Boolean.valueOf(first.isPressed()).compareTo(second.isPressed());
                    if (diff == 0) {
                        MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) target;
                        // The last tiebreak is child index, so buttons equal on both states keep
                        // their layout order. indexOfChild gives -1 for a button outside the
                        // group, which ranks it before every member.
                        return Integer.valueOf(group.indexOfChild(first)).compareTo(group.indexOfChild(second));
                    }
                }
                return diff;
        }
    }
}
