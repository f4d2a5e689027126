/*
 * The three content sections, LIVE, MOVIES and SERIES, with their entries exposed in declaration
 * order.
 */
package app.handlers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentType {
    LIVE,
    MOVIES,
    SERIES;

    private static final EnumEntries<ContentType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ContentType> getEntries() {
        return $ENTRIES;
    }
}
