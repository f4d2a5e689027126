/*
 * Reads lists and dialogs the way a user would see them, for Robolectric tests of the movie and
 * series screens. rowAt scrolls a RecyclerView and lays it out on a fixed 2000 by 2000 canvas so
 * the row's holder is bound. rows, names and row build on rowAt and on texts, which walks a view
 * tree depth first and joins every TextView's text, each followed by '|'. The dialog helpers take
 * the latest dialog Robolectric recorded, find its field or list by type and act on it. Every
 * action then idles the main looper so posted work has run before the test asserts.
 */
package com.example.iptvapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Helpers for the movie and series tests: rows of a list as the user sees them. */
final class VodTestSupport {
    private VodTestSupport() {
    }

    /** The texts of every row of the list, each row's texts joined with '|'. */
    static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Goes through rowAt for every position, so each row is bound even when the adapter holds
        // more rows than fit on the canvas; an empty adapter gives an empty list.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(texts(rowAt(list, i)));
        }
        return out;
    }

    /** Scrolls row i into view, as the user would, and returns its view. */
    static View rowAt(RecyclerView list, int position) {
        // Scrolling first and then measuring and laying out at an exact size makes the
        // RecyclerView bind the target holder; without the layout pass the lookup below can find
        // no holder.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 2000);
        // An out-of-range position leaves no holder, so reading itemView throws
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first text of every row (the name of a movie or series). */
    static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (String row : rows(list)) {
            // collect puts a '|' after every text, so a row read as "Film A|2010|" gives "Film A";
            // a row with no TextView has no '|', indexOf returns -1 and substring throws.
            out.add(row.substring(0, row.indexOf('|')));
        }
        return out;
    }

    /** The first row whose texts contain the given text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = rowAt(list, i);
            // contains matches substrings across the joined texts, so "Drama" also hits a row
            // showing "Dramas"; the first match in adapter order wins.
            if (texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row with " + text + " in " + rows(list));
    }

    /** Clicks the first row whose texts contain the given text. */
    static void clickRow(RecyclerView list, String text) {
        row(list, text).performClick();
        // Runs the work the click handler posted before the test checks its effect.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Texts of the view and all its descendants in depth-first order; a row with texts "A" and "B"
     * gives "A|B|".
     */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view instanceof TextView) {
            // Buttons and EditTexts are TextViews too, so their texts are collected as well.
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    /** The first view of the given type inside the view, or null. */
    static <T extends View> T find(View view, Class<T> type) {
        // Pre-order search: the view itself is tested before its children, and the first match
        // down the first branch wins.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types the text into the field of the dialog on screen and presses its positive button. */
    static void answerDialog(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // With no dialog shown or no EditText in it, this throws NullPointerException.
        find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks the row with the given label in the list dialog on screen. */
    static void pickInDialog(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are compared by their String.valueOf, so the label must equal the item's
            // toString exactly.
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // No item view is passed; the list's click listener gets position i and id i.
                list.performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no " + label + " in the dialog");
    }

    /**
     * Starts the next activity the app asked for, as the host would (like StubEnv.startNext), and
     * keeps its controller so the test can take it through pause and destroy when it finishes.
     */
    static ActivityController<? extends Activity> launchNext(Activity from) throws Exception {
        Intent next = org.robolectric.Shadows.shadowOf(from.getApplication()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity started");
        }
        // Loads the class named by the Intent's component; ClassCastException if it is not an
        // Activity.
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and visible, with the app's Intent
        // attached.
        return Robolectric.buildActivity(cls, next).setup();
    }

    /** Drags the seek bar's thumb to the given progress and lets go, as the framework reports it. */
    static void dragSeekBar(SeekBar bar, int progress) {
        SeekBar.OnSeekBarChangeListener listener = org.robolectric.Shadows.shadowOf(bar).getOnSeekBarChangeListener();
        // Same order as a real drag: start tracking, a change flagged as from the user, then stop,
        // so code that acts only on stop sees the final progress.
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onProgressChanged(bar, progress, true);
        listener.onStopTrackingTouch(bar);
        ShadowLooper.idleMainLooper();
    }
}
