/*
 * Three decoder choices; the entries list is built once from values() and returned by getEntries
 * in declaration order.
 */
package app.handlers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DecoderMode {
    AUTO,
    HARDWARE,
    SOFTWARE;

    private static final EnumEntries<DecoderMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DecoderMode> getEntries() {
        return $ENTRIES;
    }
}
