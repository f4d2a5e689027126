/*
 * Routes clicks on the continue-watching screen by an action code fixed at construction. Codes 0
 * and 5 to 8 open another screen, 1 to 3 switch the activity's shared filter field and refresh its
 * tabs and lists, 4 closes the screen, and any other code moves focus to the search field. Every
 * branch works directly on the activity passed in, reading and writing its fields.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.example.iptvapp.databinding.ActivityContinueWatchingVBinding;
import com.example.iptvapp.vertical.ContinueWatchingActivity;
import com.example.iptvapp.vertical.MainActivity;
import com.example.iptvapp.vertical.MoviesActivity;
import com.example.iptvapp.vertical.ProfileActivity;
import com.example.iptvapp.vertical.SeriesActivity;
import com.example.iptvapp.vertical.TvChannelsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueWatchingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values above 8, and negative values, fall to the search-focus
     * default.
     */
    public final int action;
    public final ContinueWatchingActivity activity;

    public ContinueWatchingClickListener(ContinueWatchingActivity continueWatchingActivity, int action) {
        this.action = action;
        this.activity = continueWatchingActivity;
    }

    @Override
    public final void onClick(View view) {
        ContinueWatchingActivity this$0 = this.activity;
        switch (this.action) {
            case 0: {
                int firstIndex = ContinueWatchingActivity.FIRST_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intent intent = new Intent(this$0, (Class<?>) ProfileActivity.class);
                // 603979776 is FLAG_ACTIVITY_CLEAR_TOP combined with FLAG_ACTIVITY_SINGLE_TOP. An
                // existing instance of the target screen is brought forward and the screens above
                // it are cleared, instead of a second copy being stacked. The same flags are used
                // in every navigation branch below.
                intent.addFlags(603979776);
                this$0.startActivity(intent);
                return;
            }
            case 1: {
                int firstIndex = ContinueWatchingActivity.FIRST_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The filter is stored before the two refresh calls so both run with the new
                // choice already in place; the movies and series branches repeat the same
                // three-step order.
                this$0.filter = ContentFilter.ALL;
                this$0.updateFilterTabs();
                this$0.updateAdapters();
                return;
            }
            case 2: {
                int firstIndex = ContinueWatchingActivity.FIRST_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.filter = ContentFilter.MOVIES;
                this$0.updateFilterTabs();
                this$0.updateAdapters();
                return;
            }
            case 3: {
                int firstIndex = ContinueWatchingActivity.FIRST_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.filter = ContentFilter.SERIES;
                this$0.updateFilterTabs();
                this$0.updateAdapters();
                return;
            }
            case 4: {
                int firstIndex = ContinueWatchingActivity.FIRST_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Only closes this screen and starts no intent, so the user returns to whatever
                // lies beneath it on the back stack.
                this$0.finish();
                return;
            }
            case 5: {
                int firstIndex = ContinueWatchingActivity.FIRST_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intent intent = new Intent(this$0, (Class<?>) MainActivity.class);
                intent.addFlags(603979776);
                this$0.startActivity(intent);
                return;
            }
            case 6: {
                int firstIndex = ContinueWatchingActivity.FIRST_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intent intent = new Intent(this$0, (Class<?>) TvChannelsActivity.class);
                intent.addFlags(603979776);
                this$0.startActivity(intent);
                return;
            }
            case 7: {
                int firstIndex = ContinueWatchingActivity.FIRST_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intent intent = new Intent(this$0, (Class<?>) MoviesActivity.class);
                intent.addFlags(603979776);
                this$0.startActivity(intent);
                return;
            }
            case 8: {
                int firstIndex = ContinueWatchingActivity.FIRST_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intent intent = new Intent(this$0, (Class<?>) SeriesActivity.class);
                intent.addFlags(603979776);
                this$0.startActivity(intent);
                return;
            }
            default: {
                int firstIndex = ContinueWatchingActivity.FIRST_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // If binding has not been assigned yet, a click here throws an
                // uninitialized-property exception instead of doing nothing.
                ActivityContinueWatchingVBinding binding = this$0.binding;
                if (binding != null) {
                    binding.etSearchPending.requestFocus();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
