/*
 * Provides three reusable one-argument string functions: trimming, a non-blank test and a
 * comment-line filter. The mode fixed at construction picks the behaviour, and each function
 * throws on a null argument.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class StringFilterFunction extends Lambda implements Function1 {
    public final int mode;
    /**
     * Returns Boolean true for strings that contain something other than whitespace, so "   " is
     * dropped and " a " is kept.
     */
    public static final StringFilterFunction NOT_BLANK = new StringFilterFunction(1, 1);
    // Keeps lines that do not start with "#" or "//"
    public static final StringFilterFunction NOT_COMMENT = new StringFilterFunction(1, 2);
    /**
     * Returns the trimmed String rather than a Boolean, so it fits a map step, not a filter.
     */
    public static final StringFilterFunction TRIM = new StringFilterFunction(1, 0);

    public StringFilterFunction(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.mode) {
            case 0:
                String text = (String) p0;
                Intrinsics.checkNotNullParameter(text, "it");
                // Removes leading and trailing whitespace.
                return StringsKt.trim(text).toString();
            case 1:
                String candidate = (String) p0;
                Intrinsics.checkNotNullParameter(candidate, "it");
                return Boolean.valueOf(!StringsKt.isBlank(candidate));
            default:
                String line = (String) p0;
                Intrinsics.checkNotNullParameter(line, "it");
                // The prefix test is case-sensitive and does no trimming. An indented "  # note"
                // passes as a non-comment unless it is trimmed first.
                return Boolean.valueOf(!StringsKt.startsWith(line, "#", false) && !StringsKt.startsWith(line, "//", false));
        }
    }
}
