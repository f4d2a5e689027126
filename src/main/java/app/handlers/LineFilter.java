/*
 * Provides three shared one-argument functions for text lines. TRIM returns the trimmed line,
 * while NOT_BLANK and NOT_COMMENT return Booleans suited for use as filters.
 */
package app.handlers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class LineFilter extends Lambda implements Function1 {
    public static final LineFilter TRIM = new LineFilter(1, 0);
    public static final LineFilter NOT_BLANK = new LineFilter(1, 1);
    public static final LineFilter NOT_COMMENT = new LineFilter(1, 2);
    public final int kind;

    public LineFilter(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        String str = (String) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "it");
                return StringsKt.trim((CharSequence) str).toString();
            case 1:
                Intrinsics.checkNotNullParameter(str, "it");
                return Boolean.valueOf(!StringsKt.isBlank(str));
            default:
                // lines starting with "#" or "//" are comments
                Intrinsics.checkNotNullParameter(str, "it");
                // The prefix test runs on the string as given, so "  # note" counts as content
                // unless TRIM ran first. Because the flag is false, the match is case-sensitive,
                // which makes no difference for these symbols.
                return Boolean.valueOf(!StringsKt.startsWith(str, "#", false) && !StringsKt.startsWith(str, "//", false));
        }
    }
}
