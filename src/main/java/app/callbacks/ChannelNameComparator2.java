/*
 * Orders either ChannelItem objects by their names (case 0) or plain strings (any other case).
 * Both compare the values that MoviesActivity.normalizeQuery returns rather than the raw text, so
 * the sort order follows the normalized form. Kotlin's compareValues ranks a null as smaller than
 * any non-null value.
 */
package app.callbacks;

public final class ChannelNameComparator2 implements java.util.Comparator {
    // 0 compares channel items by name, otherwise plain strings
    public final int caseId;
    public final com.example.iptvapp.horizontal.MoviesActivity activity;

    public ChannelNameComparator2(com.example.iptvapp.horizontal.MoviesActivity moviesActivity, int i) {
        this.caseId = i;
        this.activity = moviesActivity;
    }

    @Override // java.util.Comparator
    public final int compare(java.lang.Object obj, java.lang.Object obj2) {
        switch (this.caseId) {
            case 0:
                // If normalizeQuery maps two different names to the same string, the result is 0
                // and the two items count as equal for sorting.
                return kotlin.comparisons.ComparisonsKt.compareValues(com.example.iptvapp.horizontal.MoviesActivity.normalizeQuery(this.activity, ((com.example.iptvapp.horizontal.data.ChannelItem) obj).getName()), com.example.iptvapp.horizontal.MoviesActivity.normalizeQuery(this.activity, ((com.example.iptvapp.horizontal.data.ChannelItem) obj2).getName()));
            default:
                java.lang.String str = (java.lang.String) obj;
                java.lang.String str2 = (java.lang.String) obj2;
                com.example.iptvapp.horizontal.MoviesActivity moviesActivity = this.activity;
                return kotlin.comparisons.ComparisonsKt.compareValues(com.example.iptvapp.horizontal.MoviesActivity.normalizeQuery(moviesActivity, str), com.example.iptvapp.horizontal.MoviesActivity.normalizeQuery(moviesActivity, str2));
        }
    }
}
