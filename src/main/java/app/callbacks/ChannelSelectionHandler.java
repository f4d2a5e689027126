/*
 * Single-argument Kotlin function whose kind picks one of four actions on the TV channels screen,
 * each returning Unit. Kind 0 plays a tapped channel, or first shows a PIN prompt if parental
 * control blocks it. Kind 1 toggles the channel as a favorite, kind 2 switches the selected
 * category, and other kinds only re-run filtering. Kinds 1 and up end with applyFilters, so the
 * list reflects the change.
 */
package app.callbacks;

import android.widget.EditText;

import app.episodes.ui.CategoryAdapter;

import com.example.iptvapp.horizontal.TvChannelsActivity;
import com.example.iptvapp.horizontal.data.ChannelItem;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.appcompat.app.AlertDialog;

public final class ChannelSelectionHandler extends Lambda implements Function1 {
    public final int kind;
    public final TvChannelsActivity activity;



    public ChannelSelectionHandler(TvChannelsActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        TvChannelsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                ChannelItem channel = (ChannelItem) obj;
                Intrinsics.checkNotNullParameter(channel, "it");
                ChannelPreferences channelManager = activity.parentalControlManager;
                // The parental control manager must be assigned before this handler runs;
                // otherwise this throws the uninitialized-property exception.
                if (channelManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                    throw null;
                }
                if (channelManager.isChannelBlocked(channel.getChannel())) {
                    EditText pinInput = new EditText(activity);
                    pinInput.setHint("Ingrese PIN");
                    // 18 is TYPE_CLASS_NUMBER combined with TYPE_NUMBER_VARIATION_PASSWORD, which
                    // gives a masked numeric field.
                    pinInput.setInputType(18);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Contenido bloqueado");
                    builder.setMessage("Ingrese el PIN para reproducir este contenido.");
                    builder.setView(pinInput);
                    // The PIN field and the channel are handed to PinConfirmListener with kind 3,
                    // so what happens after confirming a blocked channel is decided there. Cancel
                    // only dismisses the dialog.
                    builder.setPositiveButton("Aceptar", new PinConfirmListener(pinInput, activity, channel, 3));
                    builder.setNegativeButton("Cancelar", null);
                    builder.show();
                } else {
                    activity.playChannel(channel);
                }
                return unit;
            case 1:
                ChannelItem channel2 = (ChannelItem) obj;
                Intrinsics.checkNotNullParameter(channel2, "it");
                ChannelPreferences channelManager2 = activity.favoritesManager;
                if (channelManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("favoritesManager");
                    throw null;
                }
                // Favorites are keyed by the channel's channel value, not its display name.
                channelManager2.toggleFavorite(channel2.getChannel());
                activity.applyFilters();
                return unit;
            case 2:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "categoryKey");
                // The key is stored before the adapter highlight, title update and filtering,
                // which all run after it in this order.
                activity.selectedGroup = it;
                CategoryAdapter categoryAdapter = activity.categoryAdapter;
                if (categoryAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                    throw null;
                }
                categoryAdapter.selectKey(it);
                TvChannelsActivity.updateTitle(activity);
                activity.applyFilters();
                return unit;
            default:
                // The argument is only null-checked; its value is not used here.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                activity.applyFilters();
                return unit;
        }
    }
}
