/*
 * Orders either ChannelItems by name or plain strings, in both cases comparing values after each
 * has passed through MoviesActivity.toLowerTrimmed.
 */
package app.handlers;

import com.example.iptvapp.vertical.MoviesActivity;
import com.example.iptvapp.vertical.data.ChannelItem;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/**
 * kind == 0 compara ChannelItem por nombre; otro valor compara cadenas.
 */
public final class ChannelNameComparator implements Comparator {
    /**
     * 0 casts both arguments to ChannelItem and any other value casts them to String, so each
     * instance must only sort a list of the matching type.
     */
    public final int kind;
    public final MoviesActivity activity;

    public ChannelNameComparator(MoviesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // compareValues puts null before any non-null value, so a null from the
                // normalising step sorts first instead of throwing.
                return ComparisonsKt.compareValues(MoviesActivity.toLowerTrimmed(this.activity, ((ChannelItem) obj).getName()), MoviesActivity.toLowerTrimmed(this.activity, ((ChannelItem) obj2).getName()));
            default:
                return ComparisonsKt.compareValues(MoviesActivity.toLowerTrimmed(this.activity, (String) obj), MoviesActivity.toLowerTrimmed(this.activity, (String) obj2));
        }
    }
}
