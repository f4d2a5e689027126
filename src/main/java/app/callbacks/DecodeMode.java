/*
 * Three decoder choices, automatic, hardware and software, with an entries list built once from
 * values() in declaration order.
 */
package app.callbacks;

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
