package app.callbacks;

import android.widget.EditText;

import app.episodes.ui.CategoryAdapter;

import com.example.iptvapp.horizontal.TvChannelsActivity;
import com.example.iptvapp.horizontal.data.ChannelItem;
import com.example.iptvapp.horizontal.utils.ChannelManager;

/**
 * A one-argument handler for the channel screen. Kind 0 plays a channel, 1 toggles a favorite, 2
 * selects a category, and any other value only refilters.
 */
public final class ChannelSelectionHandler extends U1.i implements T1.l_2 {
    public final int kind;
    public final TvChannelsActivity activity;



    public ChannelSelectionHandler(TvChannelsActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object obj) {
        H1.l_2 unit = H1.l_2.a;
        TvChannelsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                ChannelItem channel = (ChannelItem) obj;
                U1.h_2.e(channel, "it");
                ChannelManager channelManager = activity.parentalControlManager;
                if (channelManager == null) {
                    U1.h_2.h("parentalControlManager");
                    throw null;
                }
                // A blocked channel is never played directly. A PIN dialog is shown instead, and
                // its accept button goes through PinConfirmListener with the input, activity and
                // channel.
                if (channelManager.isChannelBlocked(channel.getChannel())) {
                    EditText pinInput = new EditText(activity);
                    pinInput.setHint("Ingrese PIN");
                    // 18 is the platform's numeric password input type, so typed digits are
                    // masked.
                    pinInput.setInputType(18);
                    E0.j_2 builder = new E0.j_2(activity);
                    h.b_2 params = (h.b_2) builder.b;
                    params.d = "Contenido bloqueado";
                    params.f = "Ingrese el PIN para reproducir este contenido.";
                    params.p = pinInput;
                    builder.i("Aceptar", new PinConfirmListener(pinInput, activity, channel, 3));
                    builder.h();
                    builder.j();
                } else {
                    activity.playChannel(channel);
                }
                return unit;
            case 1:
                ChannelItem channel2 = (ChannelItem) obj;
                U1.h_2.e(channel2, "it");
                ChannelManager channelManager2 = activity.favoritesManager;
                if (channelManager2 == null) {
                    U1.h_2.h("favoritesManager");
                    throw null;
                }
                // Refilters right after the toggle, so the list reflects the new favorite state.
                channelManager2.toggleFavorite(channel2.getChannel());
                activity.applyFilters();
                return unit;
            case 2:
                String it = (String) obj;
                U1.h_2.e(it, "categoryKey");
                // The group is stored first, so the adapter, title and filter steps that follow
                // see the new selection.
                activity.selectedGroup = it;
                CategoryAdapter categoryAdapter = activity.categoryAdapter;
                if (categoryAdapter == null) {
                    U1.h_2.h("categoryAdapter");
                    throw null;
                }
                categoryAdapter.selectKey(it);
                TvChannelsActivity.updateTitle(activity);
                activity.applyFilters();
                return unit;
            default:
                // The string is only checked for null and never used; any value just reruns the
                // filters.
                U1.h_2.e((String) obj, "it");
                activity.applyFilters();
                return unit;
        }
    }
}
