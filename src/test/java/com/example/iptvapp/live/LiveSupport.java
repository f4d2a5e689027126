/*
 * Shared helpers for the live TV tests of both variants. runClockUntil advances Robolectric's fake
 * main-looper clock in 100 ms steps, with short real pauses for background threads, because the
 * players post delayed work. row lays a RecyclerView out only when needed to bind a holder.
 * playerIntent and liveUrl build the same extras and stream URLs the list screens send, and
 * requestsFor counts matching lines in the stub server's request log. The dialog helpers act on a
 * shown AlertDialog and idle the looper afterwards.
 */
package com.example.iptvapp.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;

/** Test helpers for the live TV tests: the player's clock, list rows and dialogs. */
final class LiveSupport {
    private LiveSupport() {
    }

    /**
     * Lets the main looper's clock run forward in 100 ms steps (the players post their reconnects
     * and replays with delays), giving background threads real time between steps, until the
     * condition holds or fakeMillis have passed.
     */
    static boolean runClockUntil(BooleanSupplier condition, long fakeMillis) throws InterruptedException {
        // Steps run from 0 to fakeMillis inclusive, so 10000 gives 101 steps; the condition is
        // checked after each step and once more after the loop.
        for (long t = 0; t <= fakeMillis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            // Idling advances only fake time, so a short real sleep lets background threads make
            // progress between steps.
            Thread.sleep(15);
        }
        return condition.getAsBoolean();
    }

    /** The row view at a position, after laying the list out as a screen would. */
    static View row(RecyclerView list, int position) {
        // Lays out only when the holder is not bound yet, on a tall canvas; nothing is scrolled,
        // so a row beyond the canvas fails below.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1920, 4000);
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row at " + position + " of " + list.getAdapter().getItemCount());
        }
        return holder.itemView;
    }

    /** A live stream URL of the stub server for the demo account. */
    static String liveUrl(String streamId) {
        // The path is appended directly to baseUrl; stream "101" gives baseUrl followed by
        // "live/demo/demo123/101.ts".
        return StubServer.baseUrl() + "live/demo/demo123/" + streamId + ".ts";
    }

    /** The player Intent with the extras that TvChannelsActivity sends. */
    static Intent playerIntent(Context context, Class<?> player, String streamId, String name, String group) {
        // channel_code is the stream id with an "L-" prefix, e.g. "L-106", which the parental
        // tests block by.
        return new Intent(context, player)
                .putExtra("channel_name", name)
                .putExtra("channel_url", liveUrl(streamId))
                .putExtra("channel_code", "L-" + streamId)
                .putExtra("channel_group", group);
    }

    /** How many times the stub server was asked for a path (e.g. "/live/demo/demo123/101.ts"). */
    static int requestsFor(String path) {
        int count = 0;
        for (String line : StubServer.requests()) {
            // The trailing space keeps a path from also counting a longer path that starts with
            // it, such as one with a query string.
            if (line.contains(path + " ")) {
                count++;
            }
        }
        return count;
    }

    /** Types the PIN into the dialog's field and presses its positive button. */
    static void enterPin(AlertDialog dialog, String pin) {
        findEditText(dialog.getWindow().getDecorView()).setText(pin);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the dialog's click handling and any work it posts before the test checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText findEditText(View view) {
        // Pre-order depth-first search; the first EditText found wins, and null means none.
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row of a choice dialog that shows the label. */
    static void choose(AlertDialog dialog, String label) {
        ListView items = dialog.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                // Passes the adapter's own view for position i, so listeners that read the clicked
                // view get a real one.
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
                return;
            }
        }
        throw new AssertionError("no item " + label);
    }

    static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog can be one already dismissed, so a dialog that is not showing counts
        // as none.
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog showing");
        }
        return dialog;
    }
}
