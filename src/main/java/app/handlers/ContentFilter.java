package app.handlers;

import N1.a_2;
import t2.d_2;

/**
 * Which lists the continue-watching screen shows.
 */
public enum ContentFilter {
    ALL,
    MOVIES,
    SERIES;

    /**
     * Built once from values().
     */
    private static final a_2 $ENTRIES = d_2.r(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
