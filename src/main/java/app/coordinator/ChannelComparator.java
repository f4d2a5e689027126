/*
 * Orders several kinds of list elements through one raw Comparator whose mode, fixed at
 * construction, picks both the element type and the key. Each call casts both arguments to the
 * type its mode expects, so a list sorted with a given mode must hold only that type, or the cast
 * throws ClassCastException. Numeric-id modes parse stream or series id strings and put larger ids
 * first, and timestamp modes put newer items first. The text modes order lowercased names or
 * group-and-name keys ascending, and mode 0 orders views by their Z value, highest first.
 */
package app.coordinator;

import androidx.core.view.ViewCompat;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.comparisons.ComparisonsKt;

import kotlin.text.StringsKt;

import app.callbacks.ContinueItem;

import com.example.iptvapp.horizontal.data.ChannelItem;

import java.util.Comparator;
import java.util.Locale;
import java.util.WeakHashMap;

public final class ChannelComparator implements Comparator {
    /**
     * Set once per instance and never changed, so one comparator always applies the same key;
     * modes 4 to 7 and 12 to 14 compare the horizontal ChannelItem stream id the same way, as do
     * modes 9 to 11 on its series id.
     */
    public final int mode;

    public ChannelComparator(int mode) {
        this.mode = mode;
    }

    // mode selects the compared field; ids and timestamps sort descending, missing ids count as 0
    @Override
    public final int compare(Object object, Object object2) {
        // Holds the parsed id of the first argument in the id modes; it starts at 0, so an id that
        // does not parse keeps that value. Only one case runs per call, so no case sees a value
        // left by another.
        int i = 0;
        // Mode 1, negative modes and modes above 28 have no case of their own and fall through to
        // the default branch, which compares vertical ChannelItem stream ids.
        switch (this.mode) {
            case 0:
                View v1 = (View) object;
                View v2 = (View) object2;
                // ViewCompat.getZ gives elevation plus translation Z, so raised views sort before
                // flat ones; if either value is NaN, both comparisons below are false and the pair
                // counts as equal.
                float m1 = ViewCompat.getZ(v1);
                float m2 = ViewCompat.getZ(v2);
                if (m1 > m2) {
                    return -1;
                }
                return m1 < m2 ? 1 : 0;
            case 2:
                // Passing object2 first reverses natural order, so the newer updatedAt sorts
                // first; Kotlin compareValues treats null as smaller than any value, so after the
                // swap an item with a null updatedAt sorts after every dated item.
                return ComparisonsKt.compareValues(((ContinueItem) object2).updatedAt, ((ContinueItem) object).updatedAt);
            case 3:
                // Mode 3 repeats mode 2 on the same ContinueItem type.
                return ComparisonsKt.compareValues(((ContinueItem) object2).updatedAt, ((ContinueItem) object).updatedAt);
            case 4:
                // toIntOrNull yields null for empty text, non-digits or values outside the int
                // range, and the next line maps that null to 0; for example "abc" and
                // "99999999999" both become 0.
                Integer integer = StringsKt.toIntOrNull(((ChannelItem) object2).getStreamId());
                int iValue = integer != null ? integer.intValue() : 0;
                Integer integer2 = StringsKt.toIntOrNull(((ChannelItem) object).getStreamId());
                if (integer2 != null) {
                    i = integer2.intValue();
                }
                // Worked example: an object id of "42" and an object2 id of "7" give
                // compareValues(7, 42), a negative result, so "42" sorts first. With an object id
                // of "-3" and an object2 id of "x", the values are 0 and -3, a positive result, so
                // the negative id sorts after the missing one.
                return ComparisonsKt.compareValues(iValue, i);
            case 5:
                Integer integer3 = StringsKt.toIntOrNull(((ChannelItem) object2).getStreamId());
                int iValue2 = integer3 != null ? integer3.intValue() : 0;
                Integer integer4 = StringsKt.toIntOrNull(((ChannelItem) object).getStreamId());
                if (integer4 != null) {
                    i = integer4.intValue();
                }
                return ComparisonsKt.compareValues(iValue2, i);
            case 6:
                Integer integer5 = StringsKt.toIntOrNull(((ChannelItem) object2).getStreamId());
                int iValue3 = integer5 != null ? integer5.intValue() : 0;
                Integer integer6 = StringsKt.toIntOrNull(((ChannelItem) object).getStreamId());
                if (integer6 != null) {
                    i = integer6.intValue();
                }
                return ComparisonsKt.compareValues(iValue3, i);
            case 7:
                Integer integer7 = StringsKt.toIntOrNull(((ChannelItem) object2).getStreamId());
                int iValue4 = integer7 != null ? integer7.intValue() : 0;
                Integer integer8 = StringsKt.toIntOrNull(((ChannelItem) object).getStreamId());
                if (integer8 != null) {
                    i = integer8.intValue();
                }
                return ComparisonsKt.compareValues(iValue4, i);
            case 8:
                // Locale.ROOT keeps lowercasing independent of the device language, so the same
                // pair of channels orders the same way on every device.
                String lowerCase = ((ChannelItem) object).getGroup().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                String lowerCase2 = ((ChannelItem) object).getName().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                // The key joins group and name with " | "; because a space sorts below letters and
                // digits, group "news" (key "news | bbc") comes before group "newsroom" (key
                // "newsroom | abc"), whatever the names.
                String str = lowerCase + " | " + lowerCase2;
                String lowerCase3 = ((ChannelItem) object2).getGroup().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase3, "toLowerCase(...)");
                String lowerCase4 = ((ChannelItem) object2).getName().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase4, "toLowerCase(...)");
                // Here object comes first, so unlike the id and timestamp modes the order is
                // ascending, A to Z.
                return ComparisonsKt.compareValues(str, lowerCase3 + " | " + lowerCase4);
            case 9:
                // Modes 9 to 11 use the series id instead of the stream id, with the same
                // parse-to-0 fallback and descending order.
                Integer integer9 = StringsKt.toIntOrNull(((ChannelItem) object2).getSeriesId());
                int iValue5 = integer9 != null ? integer9.intValue() : 0;
                Integer integer10 = StringsKt.toIntOrNull(((ChannelItem) object).getSeriesId());
                if (integer10 != null) {
                    i = integer10.intValue();
                }
                return ComparisonsKt.compareValues(iValue5, i);
            case 10:
                Integer integer11 = StringsKt.toIntOrNull(((ChannelItem) object2).getSeriesId());
                int iValue6 = integer11 != null ? integer11.intValue() : 0;
                Integer integer12 = StringsKt.toIntOrNull(((ChannelItem) object).getSeriesId());
                if (integer12 != null) {
                    i = integer12.intValue();
                }
                return ComparisonsKt.compareValues(iValue6, i);
            case 11:
                Integer integer13 = StringsKt.toIntOrNull(((ChannelItem) object2).getSeriesId());
                int iValue7 = integer13 != null ? integer13.intValue() : 0;
                Integer integer14 = StringsKt.toIntOrNull(((ChannelItem) object).getSeriesId());
                if (integer14 != null) {
                    i = integer14.intValue();
                }
                return ComparisonsKt.compareValues(iValue7, i);
            case 12:
                Integer integer15 = StringsKt.toIntOrNull(((ChannelItem) object2).getStreamId());
                int iValue8 = integer15 != null ? integer15.intValue() : 0;
                Integer integer16 = StringsKt.toIntOrNull(((ChannelItem) object).getStreamId());
                if (integer16 != null) {
                    i = integer16.intValue();
                }
                return ComparisonsKt.compareValues(iValue8, i);
            case 13:
                Integer integer17 = StringsKt.toIntOrNull(((ChannelItem) object2).getStreamId());
                int iValue9 = integer17 != null ? integer17.intValue() : 0;
                Integer integer18 = StringsKt.toIntOrNull(((ChannelItem) object).getStreamId());
                if (integer18 != null) {
                    i = integer18.intValue();
                }
                return ComparisonsKt.compareValues(iValue9, i);
            case 14:
                Integer integer19 = StringsKt.toIntOrNull(((ChannelItem) object2).getStreamId());
                int iValue10 = integer19 != null ? integer19.intValue() : 0;
                Integer integer20 = StringsKt.toIntOrNull(((ChannelItem) object).getStreamId());
                if (integer20 != null) {
                    i = integer20.intValue();
                }
                return ComparisonsKt.compareValues(iValue10, i);
            case 15:
                // Lowercasing uses the device's default locale, so the resulting order can differ
                // between devices with different language settings; the lowered names then compare
                // by plain String order, ascending.
                String strD = ((ChannelItem) object).getName().toLowerCase(Locale.getDefault());
                Intrinsics.checkNotNullExpressionValue(strD, "toLowerCase(...)");
                String strD2 = ((ChannelItem) object2).getName().toLowerCase(Locale.getDefault());
                Intrinsics.checkNotNullExpressionValue(strD2, "toLowerCase(...)");
                return ComparisonsKt.compareValues(strD, strD2);
            case 16:
                // Mode 16 expects the elements themselves to be Strings and orders them
                // case-insensitively through the same default-locale lowercasing as mode 15.
                String strD3 = ((String) object).toLowerCase(Locale.getDefault());
                Intrinsics.checkNotNullExpressionValue(strD3, "toLowerCase(...)");
                String strD4 = ((String) object2).toLowerCase(Locale.getDefault());
                Intrinsics.checkNotNullExpressionValue(strD4, "toLowerCase(...)");
                return ComparisonsKt.compareValues(strD3, strD4);
            case 17:
                // Modes 17 and 18 apply the newest-first, nulls-last ordering of modes 2 and 3 to
                // the ContinueItem type from app.handlers, which is a separate class from the one
                // imported above.
                return ComparisonsKt.compareValues(((app.handlers.ContinueItem) object2).updatedAt, ((app.handlers.ContinueItem) object).updatedAt);
            case 18:
                return ComparisonsKt.compareValues(((app.handlers.ContinueItem) object2).updatedAt, ((app.handlers.ContinueItem) object).updatedAt);
            case 19:
                // Modes 19 to 24 and the default branch repeat the descending stream-id order on
                // the vertical ChannelItem type; modes 26 to 28 do the same with its series id.
                Integer integer21 = StringsKt.toIntOrNull(((com.example.iptvapp.vertical.data.ChannelItem) object2).getStreamId());
                int iValue11 = integer21 != null ? integer21.intValue() : 0;
                Integer integer22 = StringsKt.toIntOrNull(((com.example.iptvapp.vertical.data.ChannelItem) object).getStreamId());
                if (integer22 != null) {
                    i = integer22.intValue();
                }
                return ComparisonsKt.compareValues(iValue11, i);
            case 20:
                Integer integer23 = StringsKt.toIntOrNull(((com.example.iptvapp.vertical.data.ChannelItem) object2).getStreamId());
                int iValue12 = integer23 != null ? integer23.intValue() : 0;
                Integer integer24 = StringsKt.toIntOrNull(((com.example.iptvapp.vertical.data.ChannelItem) object).getStreamId());
                if (integer24 != null) {
                    i = integer24.intValue();
                }
                return ComparisonsKt.compareValues(iValue12, i);
            case 21:
                Integer integer25 = StringsKt.toIntOrNull(((com.example.iptvapp.vertical.data.ChannelItem) object2).getSeriesId());
                int iValue13 = integer25 != null ? integer25.intValue() : 0;
                Integer integer26 = StringsKt.toIntOrNull(((com.example.iptvapp.vertical.data.ChannelItem) object).getSeriesId());
                if (integer26 != null) {
                    i = integer26.intValue();
                }
                return ComparisonsKt.compareValues(iValue13, i);
            case 22:
                Integer integer27 = StringsKt.toIntOrNull(((com.example.iptvapp.vertical.data.ChannelItem) object2).getStreamId());
                int iValue14 = integer27 != null ? integer27.intValue() : 0;
                Integer integer28 = StringsKt.toIntOrNull(((com.example.iptvapp.vertical.data.ChannelItem) object).getStreamId());
                if (integer28 != null) {
                    i = integer28.intValue();
                }
                return ComparisonsKt.compareValues(iValue14, i);
            case 23:
                Integer integer29 = StringsKt.toIntOrNull(((com.example.iptvapp.vertical.data.ChannelItem) object2).getStreamId());
                int iValue15 = integer29 != null ? integer29.intValue() : 0;
                Integer integer30 = StringsKt.toIntOrNull(((com.example.iptvapp.vertical.data.ChannelItem) object).getStreamId());
                if (integer30 != null) {
                    i = integer30.intValue();
                }
                return ComparisonsKt.compareValues(iValue15, i);
            case 24:
                Integer integer31 = StringsKt.toIntOrNull(((com.example.iptvapp.vertical.data.ChannelItem) object2).getStreamId());
                int iValue16 = integer31 != null ? integer31.intValue() : 0;
                Integer integer32 = StringsKt.toIntOrNull(((com.example.iptvapp.vertical.data.ChannelItem) object).getStreamId());
                if (integer32 != null) {
                    i = integer32.intValue();
                }
                return ComparisonsKt.compareValues(iValue16, i);
            case 25:
                // Mode 25 builds the same Locale.ROOT "group | name" key as mode 8, but from the
                // vertical ChannelItem type.
                String lowerCase5 = ((com.example.iptvapp.vertical.data.ChannelItem) object).getGroup().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase5, "toLowerCase(...)");
                String lowerCase6 = ((com.example.iptvapp.vertical.data.ChannelItem) object).getName().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase6, "toLowerCase(...)");
                String str2 = lowerCase5 + " | " + lowerCase6;
                String lowerCase7 = ((com.example.iptvapp.vertical.data.ChannelItem) object2).getGroup().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase7, "toLowerCase(...)");
                String lowerCase8 = ((com.example.iptvapp.vertical.data.ChannelItem) object2).getName().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase8, "toLowerCase(...)");
                return ComparisonsKt.compareValues(str2, lowerCase7 + " | " + lowerCase8);
            case 26:
                Integer integer33 = StringsKt.toIntOrNull(((com.example.iptvapp.vertical.data.ChannelItem) object2).getSeriesId());
                int iValue17 = integer33 != null ? integer33.intValue() : 0;
                Integer integer34 = StringsKt.toIntOrNull(((com.example.iptvapp.vertical.data.ChannelItem) object).getSeriesId());
                if (integer34 != null) {
                    i = integer34.intValue();
                }
                return ComparisonsKt.compareValues(iValue17, i);
            case 27:
                Integer integer35 = StringsKt.toIntOrNull(((com.example.iptvapp.vertical.data.ChannelItem) object2).getSeriesId());
                int iValue18 = integer35 != null ? integer35.intValue() : 0;
                Integer integer36 = StringsKt.toIntOrNull(((com.example.iptvapp.vertical.data.ChannelItem) object).getSeriesId());
                if (integer36 != null) {
                    i = integer36.intValue();
                }
                return ComparisonsKt.compareValues(iValue18, i);
            case 28:
                Integer integer37 = StringsKt.toIntOrNull(((com.example.iptvapp.vertical.data.ChannelItem) object2).getSeriesId());
                int iValue19 = integer37 != null ? integer37.intValue() : 0;
                Integer integer38 = StringsKt.toIntOrNull(((com.example.iptvapp.vertical.data.ChannelItem) object).getSeriesId());
                if (integer38 != null) {
                    i = integer38.intValue();
                }
                return ComparisonsKt.compareValues(iValue19, i);
            default:
                // Reached for any unlisted mode; if the elements are not vertical ChannelItem
                // instances, the cast fails at the first comparison.
                Integer integer39 = StringsKt.toIntOrNull(((com.example.iptvapp.vertical.data.ChannelItem) object2).getStreamId());
                int iValue20 = integer39 != null ? integer39.intValue() : 0;
                Integer integer40 = StringsKt.toIntOrNull(((com.example.iptvapp.vertical.data.ChannelItem) object).getStreamId());
                if (integer40 != null) {
                    i = integer40.intValue();
                }
                return ComparisonsKt.compareValues(iValue20, i);
        }
    }
}
