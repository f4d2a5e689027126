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

/**
 * Acciones sobre items de MoviesActivity: abrir con control de PIN, alternar
 * favorito, alternar bloqueo, cambiar de categoria y refrescar filtros.
 */
public final class MoviesItemAction extends U1.i implements T1.l_2 {
    public final MoviesActivity activity;
    public final int kind;

    public MoviesItemAction(MoviesActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * kind 0 opens an item, 1 toggles its favorite, 2 toggles its block, 3 selects a category, and
     * any other value only reapplies the filters.
     */
    @Override
    public Object invoke(Object obj) {
        H1.l_2 at = H1.l_2.a;
        MoviesActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                ChannelItem item0 = (ChannelItem) obj;
                U1.h_2.e(item0, "it");
                ChannelPreferences channelPreferences0 = activity.parentalControlManager;
                if (channelPreferences0 == null) {
                    U1.h_2.h("parentalControlManager");
                    throw null;
                }
                // A blocked item is never opened directly here. The only way on is the Aceptar
                // listener, which receives the PIN field and the item.
                if (channelPreferences0.isChannelBlocked(item0.getChannel())) {
                    TextView view = new EditText(activity);
                    view.setHint("Ingrese PIN");
                    // 18 is TYPE_CLASS_NUMBER | TYPE_NUMBER_VARIATION_PASSWORD, so the field takes
                    // digits only and shows them masked.
                    view.setInputType(18);
                    E0.j_2 builder = new E0.j_2(activity);
                    ((h.b_2) builder.b).d = "Contenido bloqueado";
                    ((h.b_2) builder.b).f = "Ingrese el PIN para reproducir este contenido.";
                    ((h.b_2) builder.b).p = view;
                    builder.i("Aceptar", new PinConfirmListener(view, activity, item0, 5));
                    builder.h();
                    builder.j();
                } else {
                    activity.openMovieDetail(item0);
                }
                return at;
            case 1:
                ChannelItem item1 = (ChannelItem) obj;
                U1.h_2.e(item1, "it");
                ChannelPreferences channelPreferences1 = activity.favoritesManager;
                if (channelPreferences1 == null) {
                    U1.h_2.h("favoritesManager");
                    throw null;
                }
                // The favorite is keyed by the channel code, and it is saved before applyFilters
                // runs.
                channelPreferences1.toggleFavorite(item1.getChannel());
                activity.applyFilters();
                return at;
            case 2:
                ChannelItem item = (ChannelItem) obj;
                U1.h_2.e(item, "it");
                ChannelPreferences channelPreferences = activity.parentalControlManager;
                if (channelPreferences == null) {
                    U1.h_2.h("parentalControlManager");
                    throw null;
                }
                // Blocking requires a parental PIN. Without one, the toggle is refused with a long
                // toast and nothing is changed.
                if (!channelPreferences.hasParentalPin()) {
                    Toast.makeText(activity, "Configura un PIN en perfil para bloquear películas", 1).show();
                } else {
                    ChannelPreferences channelPreferences2 = activity.parentalControlManager;
                    if (channelPreferences2 == null) {
                        U1.h_2.h("parentalControlManager");
                        throw null;
                    }
                    // The block is keyed by the channel code. The adapter is told to refresh only
                    // after the toggle has been saved.
                    channelPreferences2.toggleBlockedChannel(item.getChannel());
                    ChannelAdapter channelAdapter = activity.channelAdapter;
                    if (channelAdapter == null) {
                        U1.h_2.h("channelAdapter");
                        throw null;
                    }
                    channelAdapter.c();
                }
                return at;
            case 3:
                String selected = (String) obj;
                U1.h_2.e(selected, "categoryKey");
                // selectedCategory is assigned before the adapter check, so it changes even when
                // categoryAdapter is null and this path throws.
                activity.selectedCategory = selected;
                CategoryAdapter adapter = activity.categoryAdapter;
                if (adapter != null) {
                    adapter.selectKey(selected);
                    activity.updateScreenTitle();
                    activity.applyFilters();
                    return at;
                }
                U1.h_2.h("categoryAdapter");
                throw null;
            default:
                // The string's value is not used; the filters are reapplied as they currently
                // stand.
                U1.h_2.e((String) obj, "it");
                int i = MoviesActivity.DEFAULT_VALUE;
                activity.applyFilters();
                return at;
        }
    }
}
