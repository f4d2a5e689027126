/*
 * Decoder choice for playback, AUTO, HARDWARE or SOFTWARE, with a cached entries list in
 * declaration order.
 */
package app.handlers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DecodeMode {
    AUTO,
    HARDWARE,
    SOFTWARE;

    private static final EnumEntries<DecodeMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DecodeMode> getEntries() {
        return $ENTRIES;
    }
}
