package app.callbacks;

import java.util.Comparator;

import app.handlers.ContinueItem;
import kotlin.comparisons.ComparisonsKt;

/**
 * Comparador que, cuando el comparador base da empate, ordena los elementos
 * de forma descendente por su marca temporal o su posición.
 */
public final class TieBreakComparator implements Comparator {
    public final Comparator base;
    public final int i;

    /**
     * i 0 and 1 break ties by app.callbacks.ContinueItem.positionMs, while 2 and any other value by
     * ContinueItem.positionMs. The elements must be of that type, or the cast fails, but only when
     * the base comparator ties.
     */
    public TieBreakComparator(Comparator base, int i) {
        this.i = i;
        this.base = base;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.i;

        Comparator comparator = this.base;
        switch (i) {
            case 0:

                int compare = comparator.compare(obj, obj2);

                // The arguments are passed reversed (obj2 first), which gives the descending
                // order. Example: timestamps 200 and 100 put the 200 record first. A non-zero base
                // result is returned unchanged.
                return compare == 0 ? ComparisonsKt.compareValues(Long.valueOf(((app.callbacks.ContinueItem) obj2).positionMs), Long.valueOf(
                        ((app.callbacks.ContinueItem) obj).positionMs)) : compare;

            case 1:

                int compare2 = comparator.compare(obj, obj2);

                return compare2 == 0 ? ComparisonsKt.compareValues(Long.valueOf(((app.callbacks.ContinueItem) obj2).positionMs), Long.valueOf(
                        ((app.callbacks.ContinueItem) obj).positionMs)) : compare2;
            case 2:

                int compare3 = comparator.compare(obj, obj2);

                // Same reversal on positionMs: the item with the larger position sorts first.
                return compare3 == 0 ? ComparisonsKt.compareValues(Long.valueOf(((ContinueItem) obj2).positionMs), Long.valueOf(((ContinueItem) obj).positionMs)) : compare3;

            default:

                int compare4 = comparator.compare(obj, obj2);

                return compare4 == 0 ? ComparisonsKt.compareValues(Long.valueOf(((ContinueItem) obj2).positionMs), Long.valueOf(((ContinueItem) obj).positionMs)) : compare4;
        }
    }
}
