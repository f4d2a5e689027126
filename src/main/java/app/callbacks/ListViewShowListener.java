/*
 * Gives a dialog's list D-pad focus as soon as the dialog appears and selects its first row. The
 * kind only decides which activity class's static constant is read first. Every case, including
 * any kind outside 0 to 7, then makes the same two calls on the list passed to the constructor.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.widget.ListView;

import com.example.iptvapp.horizontal.PlayerMovieDetailActivity;
import com.example.iptvapp.horizontal.PlayerSeriesDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ListViewShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    /**
     * The list inside the dialog; each case checks that it is non-null before using it.
     */
    public final ListView listView;

    public ListViewShowListener(ListView listView, int i) {
        this.kind = i;
        this.listView = listView;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                // Every case does identical work, so adding a new kind needs no new case: any
                // value above 6 reaches the default branch.
                ListView listView = this.listView;
                int i = PlayerMovieDetailActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(listView, "$listView");
                // Focus puts D-pad input on the list, and setSelection(0) places the highlight on
                // the first row, so the first press of down moves to row 1.
                listView.requestFocus();
                listView.setSelection(0);
                return;
            case 1:
                ListView listView2 = this.listView;
                int i2 = PlayerMovieDetailActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(listView2, "$listView");
                listView2.requestFocus();
                listView2.setSelection(0);
                return;
            case 2:
                ListView listView3 = this.listView;
                int i3 = PlayerSeriesDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(listView3, "$listView");
                listView3.requestFocus();
                listView3.setSelection(0);
                return;
            case 3:
                ListView listView4 = this.listView;
                int i4 = PlayerSeriesDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(listView4, "$listView");
                listView4.requestFocus();
                listView4.setSelection(0);
                return;
            case 4:
                ListView listView5 = this.listView;
                int i5 = com.example.iptvapp.vertical.PlayerMovieDetailActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(listView5, "$listView");
                listView5.requestFocus();
                listView5.setSelection(0);
                return;
            case 5:
                ListView listView6 = this.listView;
                int i6 = com.example.iptvapp.vertical.PlayerMovieDetailActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(listView6, "$listView");
                listView6.requestFocus();
                listView6.setSelection(0);
                return;
            case 6:
                ListView listView7 = this.listView;
                int i7 = com.example.iptvapp.vertical.PlayerSeriesDetailActivity.UNSET;
                Intrinsics.checkNotNullParameter(listView7, "$listView");
                listView7.requestFocus();
                listView7.setSelection(0);
                return;
            // Kind 7 is the subtitle picker of the vertical series player
            // (PlayerSeriesDetailClickListener): like the audio picker, the list takes focus on row 0.
            case 7:
            default:
                ListView listView8 = this.listView;
                int i8 = com.example.iptvapp.vertical.PlayerSeriesDetailActivity.UNSET;
                Intrinsics.checkNotNullParameter(listView8, "$listView");
                listView8.requestFocus();
                listView8.setSelection(0);
                return;
        }
    }
}
