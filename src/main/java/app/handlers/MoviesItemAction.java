/*
 * Gathers the item-level callbacks of MoviesActivity into one Function1, with the kind choosing
 * the behaviour: open behind a PIN gate, toggle favourite, toggle block, select a category, or
 * refresh filters. Kinds 0 to 2 take a ChannelItem and use the activity's ChannelPreferences
 * instances; 3 and the default take a String. Each change of stored state is followed by a redraw,
 * either applyFilters or notifyDataSetChanged, so the list matches the preferences.
 */
package app.handlers;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.vertical.MoviesActivity;
import com.example.iptvapp.vertical.data.ChannelItem;

import app.adapters.ChannelAdapter;
import app.callbacks.PinConfirmListener;
import app.episodes.ui.CategoryAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.appcompat.app.AlertDialog;

/**
 * Acciones sobre items de MoviesActivity: abrir con control de PIN, alternar
 * favorito, alternar bloqueo, cambiar de categoria y refrescar filtros.
 */
public final class MoviesItemAction extends Lambda implements Function1 {
    public final MoviesActivity activity;
    public final int kind;

    public MoviesItemAction(MoviesActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        Unit at = Unit.INSTANCE;
        MoviesActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // A blocked item is not opened directly; a dialog collects a PIN, and
                // PinConfirmListener, given the input view, activity and item, handles the Accept
                // press.
                ChannelItem item0 = (ChannelItem) obj;
                Intrinsics.checkNotNullParameter(item0, "it");
                ChannelPreferences channelPreferences0 = activity.parentalControlManager;
                if (channelPreferences0 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                    throw null;
                }
                if (channelPreferences0.isChannelBlocked(item0.getChannel())) {
                    // An EditText is created but held as a TextView, which is enough for setHint,
                    // setInputType and for handing it to the dialog and the listener.
                    TextView view = new EditText(activity);
                    view.setHint("Ingrese PIN");
                    view.setInputType(18);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Contenido bloqueado");
                    builder.setMessage("Ingrese el PIN para reproducir este contenido.");
                    builder.setView(view);
                    builder.setPositiveButton("Aceptar", new PinConfirmListener(view, activity, item0, 5));
                    // Cancel passes null, so dismissing only closes the dialog and the item stays
                    // unopened.
                    builder.setNegativeButton("Cancelar", null);
                    builder.show();
                } else {
                    // An item that is not blocked goes straight to the detail screen with no
                    // dialog.
                    activity.openMovieDetail(item0);
                }
                return at;
            case 1:
                ChannelItem item1 = (ChannelItem) obj;
                Intrinsics.checkNotNullParameter(item1, "it");
                ChannelPreferences channelPreferences1 = activity.favoritesManager;
                if (channelPreferences1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("favoritesManager");
                    throw null;
                }
                channelPreferences1.toggleFavorite(item1.getChannel());
                // applyFilters is rerun after the toggle so the list is rebuilt against the new
                // favourite set.
                activity.applyFilters();
                return at;
            case 2:
                ChannelItem item = (ChannelItem) obj;
                Intrinsics.checkNotNullParameter(item, "it");
                ChannelPreferences channelPreferences = activity.parentalControlManager;
                if (channelPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                    throw null;
                }
                // Blocking is refused until a parental PIN exists, since branch 0 asks for that
                // PIN before a blocked item can be opened; the long toast points the user to the
                // profile.
                if (!channelPreferences.hasParentalPin()) {
                    Toast.makeText(activity, "Configura un PIN en perfil para bloquear películas", 1).show();
                } else {
                    ChannelPreferences channelPreferences2 = activity.parentalControlManager;
                    if (channelPreferences2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                        throw null;
                    }
                    // The block state is flipped by channel code, so every item sharing that code
                    // changes together.
                    channelPreferences2.toggleBlockedChannel(item.getChannel());
                    ChannelAdapter channelAdapter = activity.channelAdapter;
                    if (channelAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("channelAdapter");
                        throw null;
                    }
                    // Only the adapter is redrawn here; the filters are not rerun, unlike the
                    // favourite toggle.
                    channelAdapter.notifyDataSetChanged();
                }
                return at;
            case 3:
                String selected = (String) obj;
                Intrinsics.checkNotNullParameter(selected, "categoryKey");
                // selectedCategory is stored before the adapter check, so if categoryAdapter is
                // unset the field has already changed when the exception is thrown.
                activity.selectedCategory = selected;
                CategoryAdapter adapter = activity.categoryAdapter;
                if (adapter != null) {
                    // Order is: highlight the key in the category list, update the title, then
                    // filter the items.
                    adapter.selectKey(selected);
                    activity.updateScreenTitle();
                    activity.applyFilters();
                    return at;
                }
                Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                throw null;
            default:
                // The String argument is only null-checked; its value is ignored and the refresh
                // works from the activity's own state.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                int i = MoviesActivity.DEFAULT_VALUE;
                activity.applyFilters();
                return at;
        }
    }
}
