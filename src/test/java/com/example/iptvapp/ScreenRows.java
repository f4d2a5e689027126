package com.example.iptvapp;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Test helpers for the favourites, PIN, continue-watching and profile tests: rows of lists and the dialogs the app shows. */
final class ScreenRows {
    private ScreenRows() {
    }

    /** The row of the list (as laid out now) that shows the given text, or null. */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (hasText(child, text)) {
                return child;
            }
        }
        return null;
    }

    /** Texts of the rows of the list, in order. */
    static List<String> names(RecyclerView list, int nameId) {
        row(list, "\u0000");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(nameId)).getText().toString());
        }
        return names;
    }

    static void click(RecyclerView list, String rowText, int viewId) {
        View row = row(list, rowText);
        assertNotNull("no row " + rowText, row);
        View target = viewId == 0 ? row : row.findViewById(viewId);
        target.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The EditTexts of a dialog's own view, in order. */
    static List<EditText> fields(Dialog dialog) {
        List<EditText> out = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<EditText> out) {
        if (view instanceof EditText && view.getVisibility() == View.VISIBLE) {
            out.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Types the texts into the latest dialog's fields and presses its positive button. */
    static Dialog answer(String... texts) {
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        List<EditText> fields = fields(dialog);
        for (int i = 0; i < texts.length; i++) {
            fields.get(i).setText(texts[i]);
        }
        View positive = dialog instanceof android.app.AlertDialog
                ? ((android.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE);
        positive.performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }
}
