/*
 * Runs one of four actions for the horizontal MoviesActivity, chosen by caseId, each time Kotlin
 * code invokes it with a single argument. Case 0 opens a channel, or first shows a PIN prompt when
 * the channel is blocked. Case 1 toggles a favorite, case 2 switches the selected category, and
 * any other case only re-runs the activity's filters. Every path either returns Unit or throws
 * UninitializedPropertyAccessException when the activity field it needs is still null.
 */
package app.callbacks;

import app.episodes.ui.CategoryAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.appcompat.app.AlertDialog;

public final class ChannelActionHandler extends Lambda implements Function1 {
    // Selects which channel or category action this callback performs
    public final int caseId;
    public final com.example.iptvapp.horizontal.MoviesActivity activity;

    public ChannelActionHandler(com.example.iptvapp.horizontal.MoviesActivity moviesActivity, int i) {
        // Arity 1 matches Function1, so Kotlin call sites can invoke this object as a one-argument
        // lambda.
        super(1);
        this.caseId = i;
        this.activity = moviesActivity;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        switch (this.caseId) {
            case 0:
                // Case 0 expects a ChannelItem. A wrong argument type fails right here with
                // ClassCastException.
                com.example.iptvapp.horizontal.data.ChannelItem channelItem = (com.example.iptvapp.horizontal.data.ChannelItem) obj;
                com.example.iptvapp.horizontal.MoviesActivity moviesActivity = this.activity;
                Intrinsics.checkNotNullParameter(channelItem, "it");
                com.example.iptvapp.horizontal.utils.ChannelPreferences channelPreferences = moviesActivity.favoritesSync;
                if (channelPreferences != null) {
                    // Blocked state is read from the activity's favoritesSync preferences, keyed
                    // by the channel code. An unblocked channel skips the dialog entirely.
                    if (channelPreferences.isChannelBlocked(channelItem.getChannel())) {
                        android.widget.EditText editText = new android.widget.EditText(moviesActivity);
                        editText.setHint("Ingrese PIN");
                        // 18 is Android's number input class (2) combined with the password
                        // variation (16), so the field offers a numeric keypad and masks what is
                        // typed.
                        editText.setInputType(18);
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(moviesActivity);
                        dialogBuilder.setTitle("Contenido bloqueado");
                        dialogBuilder.setMessage("Ingrese el PIN para reproducir este contenido.");
                        dialogBuilder.setView(editText);
                        // PinConfirmListener case 0 reads this same EditText when Aceptar is
                        // pressed and checks the PIN against favoritesSync. It calls openDetail
                        // only on a match.
                        dialogBuilder.setPositiveButton("Aceptar", new app.callbacks.PinConfirmListener(editText, moviesActivity, channelItem, 0));
                        // A null listener only dismisses the dialog, so cancelling leaves the
                        // channel unopened and shows no message.
                        dialogBuilder.setNegativeButton("Cancelar", null);
                        dialogBuilder.show();
                    } else {
                        moviesActivity.openDetail(channelItem);
                    }
                    return Unit.INSTANCE;
                }
                // Reached only when favoritesSync is null. The Kotlin helper always throws, so the
                // throw null that follows never executes.
                Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                throw null;
            case 1:
                com.example.iptvapp.horizontal.data.ChannelItem channelItem2 = (com.example.iptvapp.horizontal.data.ChannelItem) obj;
                com.example.iptvapp.horizontal.MoviesActivity moviesActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(channelItem2, "it");
                // The channel code is toggled in favoritesManager, and the filter pass then
                // re-runs so the visible list reflects the change at once.
                com.example.iptvapp.horizontal.utils.ChannelPreferences channelPreferences2 = moviesActivity2.favoritesManager;
                if (channelPreferences2 != null) {
                    channelPreferences2.toggleFavorite(channelItem2.getChannel());
                    moviesActivity2.applyFilters();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("favoritesManager");
                throw null;
            case 2:
                // Case 2 receives a category key, not a ChannelItem. The key is stored before the
                // adapter highlight, the title update and the filter pass, in that order.
                java.lang.String str = (java.lang.String) obj;
                com.example.iptvapp.horizontal.MoviesActivity moviesActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(str, "categoryKey");
                moviesActivity3.selectedGroup = str;
                CategoryAdapter categoryAdapter = moviesActivity3.categoryAdapter;
                if (categoryAdapter != null) {
                    categoryAdapter.selectKey(str);
                    com.example.iptvapp.horizontal.MoviesActivity.updateTitle(moviesActivity3);
                    moviesActivity3.applyFilters();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                throw null;
            default:
                // Any other caseId only null-checks its String argument and then re-runs
                // applyFilters.
                Intrinsics.checkNotNullParameter((java.lang.String) obj, "it");
                int i5 = com.example.iptvapp.horizontal.MoviesActivity.modeMovies;
                this.activity.applyFilters();
                return Unit.INSTANCE;
        }
    }
}
