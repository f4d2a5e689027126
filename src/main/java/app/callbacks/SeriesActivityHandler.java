/*
 * A one-argument Kotlin function that handles the series list screen's callbacks, chosen by
 * caseIndex. It opens a series, guarded by a PIN dialog when the channel is blocked. It toggles a
 * favourite, switches the selected category, or re-applies filters. Every branch returns Unit. A
 * branch whose manager or adapter field is still null throws UninitializedPropertyAccessException
 * instead of carrying on.
 */
package app.callbacks;

import android.widget.EditText;

import com.example.iptvapp.horizontal.SeriesActivity;
import com.example.iptvapp.horizontal.data.ChannelItem;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;

import app.episodes.ui.CategoryAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.appcompat.app.AlertDialog;

public final class SeriesActivityHandler extends Lambda implements Function1 {
    public final int caseIndex;
    public final SeriesActivity activity;

    public SeriesActivityHandler(SeriesActivity seriesActivity, int caseIndex) {
        // The 1 passed to super is the function's arity: invoke takes exactly one argument.
        super(1);
        this.caseIndex = caseIndex;
        this.activity = seriesActivity;
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unitValue = Unit.INSTANCE;
        SeriesActivity seriesActivity = this.activity;
        switch (this.caseIndex) {
            case 0: {
                ChannelItem channelItem = (ChannelItem) argument;
                Intrinsics.checkNotNullParameter(channelItem, "it");
                // The blocking check uses favoritesAltManager. Its null case throws
                // UninitializedPropertyAccessException, so the throw null after it is never
                // reached.
                ChannelPreferences channelPreferences = seriesActivity.favoritesAltManager;
                if (channelPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                    throw null;
                }
                // A blocked channel opens only through the PIN dialog. Otherwise openDetail is
                // called directly.
                if (channelPreferences.isChannelBlocked(channelItem.getChannel())) {
                    EditText editText = new EditText(seriesActivity);
                    editText.setHint("Ingrese PIN");
                    // numeric password input
                    editText.setInputType(18);
                    editText.setPadding(40, 30, 40, 30);
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(seriesActivity);
                    dialogBuilder.setTitle("Contenido bloqueado");
                    dialogBuilder.setMessage("Ingrese el PIN para reproducir esta serie.");
                    dialogBuilder.setView(editText);
                    // The OK button passes the field, the activity and the item to
                    // PinConfirmListener with case index 2. Any check of the typed PIN happens
                    // there.
                    dialogBuilder.setPositiveButton("Aceptar", new PinConfirmListener(editText, seriesActivity, channelItem, 2));
                    // With no listener, Cancel just closes the dialog and nothing is opened.
                    dialogBuilder.setNegativeButton("Cancelar", null);
                    dialogBuilder.show();
                } else {
                    seriesActivity.openDetail(channelItem);
                }
                return unitValue;
            }
            case 1: {
                ChannelItem channelItem = (ChannelItem) argument;
                Intrinsics.checkNotNullParameter(channelItem, "it");
                ChannelPreferences channelPreferences = seriesActivity.favoritesManager;
                if (channelPreferences != null) {
                    // Toggling the favourite is followed by applyFilters so the visible list
                    // reflects the new state.
                    channelPreferences.toggleFavorite(channelItem.getChannel());
                    seriesActivity.applyFilters();
                    return unitValue;
                }
                Intrinsics.throwUninitializedPropertyAccessException("favoritesManager");
                throw null;
            }
            case 2: {
                String categoryKey = (String) argument;
                Intrinsics.checkNotNullParameter(categoryKey, "categoryKey");
                // The new group is stored first. After that the adapter highlight, the title and
                // the filters are updated using the same key.
                seriesActivity.selectedGroup = categoryKey;
                CategoryAdapter categoryAdapter = seriesActivity.categoryAdapter;
                if (categoryAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                    throw null;
                }
                categoryAdapter.selectKey(categoryKey);
                SeriesActivity.updateTitle(seriesActivity);
                seriesActivity.applyFilters();
                return unitValue;
            }
            default: {
                // This branch checks only that the string is not null and ignores its value. It
                // then re-applies the current filters.
                Intrinsics.checkNotNullParameter((String) argument, "it");
                int defaultPosition = SeriesActivity.DEFAULT_POSITION;
                seriesActivity.applyFilters();
                return unitValue;
            }
        }
    }
}
