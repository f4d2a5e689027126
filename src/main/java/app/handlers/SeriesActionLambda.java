/*
 * Item and filter callbacks for SeriesActivity, chosen by kind: open a series (asking for a PIN
 * first if it is blocked), toggle a favourite, toggle parental blocking, select a category, or
 * reapply filters. Each case reads the activity's late-initialised managers and adapters and
 * throws UninitializedPropertyAccessException if the one it needs is unset. The favourite,
 * category and default cases all end in applyFilters.
 */
package app.handlers;

import android.widget.EditText;
import android.widget.Toast;

import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.vertical.SeriesActivity;
import com.example.iptvapp.vertical.data.ChannelItem;

import androidx.appcompat.app.AlertDialog;
import app.cache.BitmapCache;
import app.callbacks.PinConfirmListener;
import app.adapters.ChannelAdapter;
import app.episodes.ui.CategoryAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SeriesActionLambda extends Lambda implements Function1 {
    public final int kind;
    public final SeriesActivity activity;

    public SeriesActionLambda(SeriesActivity seriesActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = seriesActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SeriesActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                ChannelItem item = (ChannelItem) obj;
                Intrinsics.checkNotNullParameter(item, "it");
                ChannelPreferences channelPreferences = activity.parentalControlManager;
                if (channelPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                    throw null;
                }
                // An unblocked series opens at once; a blocked one falls through to the PIN
                // dialog.
                if (!channelPreferences.isChannelBlocked(item.getChannel())) {
                    activity.openSeriesDetail(item);
                    return unit;
                }
                // Builds the input field for the PIN prompt, with padding around it.
                EditText editText = new EditText(activity);
                editText.setHint("Ingrese PIN");
                editText.setInputType(18);
                editText.setPadding(40, 30, 40, 30);
                BitmapCache bitmapCache = new BitmapCache(activity);
                // BitmapCache keeps the dialog builder in its store field. The title, message and
                // input view are set on the builder before the buttons are added and the dialog is
                // shown.
                AlertDialog.Builder alertDialogParams = (AlertDialog.Builder) bitmapCache.store;
                alertDialogParams.setTitle("Contenido bloqueado");
                alertDialogParams.setMessage("Ingrese el PIN para reproducir esta serie.");
                alertDialogParams.setView(editText);
                // The confirm button is handled by PinConfirmListener, which is given the input
                // field, the activity and this item.
                bitmapCache.setPositiveButton("Aceptar", new PinConfirmListener(editText, activity, item, 7));
                bitmapCache.setCancelButton();
                bitmapCache.showDialog();
                return unit;
            case 1:
                ChannelItem favoriteItem = (ChannelItem) obj;
                Intrinsics.checkNotNullParameter(favoriteItem, "it");
                ChannelPreferences channelPreferences2 = activity.favoritesManager;
                if (channelPreferences2 != null) {
                    channelPreferences2.toggleFavorite(favoriteItem.getChannel());
                    // Filters are reapplied after the toggle, so the list is recomputed against
                    // the new favourite state.
                    activity.applyFilters();
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("favoritesManager");
                throw null;
            case 2:
                ChannelItem blockItem = (ChannelItem) obj;
                Intrinsics.checkNotNullParameter(blockItem, "it");
                ChannelPreferences channelPreferences3 = activity.parentalControlManager;
                if (channelPreferences3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                    throw null;
                }
                // Blocking requires a parental PIN. Without one, a toast asks the user to set a
                // PIN in the profile, and nothing changes.
                if (channelPreferences3.hasParentalPin()) {
                    ChannelPreferences channelPreferences4 = activity.parentalControlManager;
                    if (channelPreferences4 != null) {
                        channelPreferences4.toggleBlockedChannel(blockItem.getChannel());
                        ChannelAdapter channelAdapter = activity.channelAdapter;
                        if (channelAdapter != null) {
                            // Only a redraw is requested here; unlike the favourite toggle, this
                            // case does not reapply filters.
                            channelAdapter.notifyDataSetChanged();
                            return unit;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("channelAdapter");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                    throw null;
                }
                Toast.makeText(activity, "Configura un PIN en perfil para bloquear series", 1).show();
                return unit;
            case 3:
                String categoryKey = (String) obj;
                Intrinsics.checkNotNullParameter(categoryKey, "categoryKey");
                // The key is stored on the activity and marked in the adapter before the title and
                // the filters are updated.
                activity.selectedCategory = categoryKey;
                CategoryAdapter categoryAdapter = activity.categoryAdapter;
                if (categoryAdapter != null) {
                    categoryAdapter.selectKey(categoryKey);
                    activity.updateTitle();
                    activity.applyFilters();
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                throw null;
            default:
                // The string is only checked for null and is not stored; applyFilters runs on
                // whatever state the activity already holds.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                int i = SeriesActivity.defaultFlag;
                activity.applyFilters();
                return unit;
        }
    }
}
