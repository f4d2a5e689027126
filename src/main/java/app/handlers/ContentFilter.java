/*
 * Three filter choices, all, movies or series, with their constants exposed once as a cached
 * entries list.
 */
package app.handlers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentFilter {
    ALL,
    MOVIES,
    SERIES;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
