package app.coroutines;

import enums.EntryList;

import support.PanelConfigResult;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    /**
     * Built once from values() and shared by every getEntries call.
     */
    private static final EntryList entries;

    static {
        entries = PanelConfigResult.entriesOf(values());
    }

    public static EntryList getEntries() {
        return entries;
    }
}
