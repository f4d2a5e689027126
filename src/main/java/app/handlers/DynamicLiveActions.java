/*
 * Handles per-channel actions from the live category screen as one-argument Kotlin functions, and
 * the mode picks the action. Mode 0 plays a channel behind a parental PIN check, 1 toggles a
 * favorite, 2 toggles a channel's blocked state, and any other mode takes a string and refilters.
 * Each branch reads uninitialised-checked managers from the activity and throws
 * UninitializedPropertyAccessException if they are unset, so it must only be invoked after the
 * activity has set them up. A branch that completes returns Unit.
 */
package app.handlers;

import android.widget.EditText;
import android.widget.Toast;

import app.adapters.ChannelAdapter;
import app.cache.BitmapCache;
import app.callbacks.PinConfirmListener;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.vertical.DynamicLiveCategoryActivity;
import com.example.iptvapp.vertical.data.ChannelItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.appcompat.app.AlertDialog;

public final class DynamicLiveActions extends Lambda implements Function1 {
    public final int mode;
    public final DynamicLiveCategoryActivity activity;

    public DynamicLiveActions(DynamicLiveCategoryActivity dynamicLiveCategoryActivity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = dynamicLiveCategoryActivity;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit appConstants = Unit.INSTANCE;
        DynamicLiveCategoryActivity dynamicLiveCategoryActivity = this.activity;
        // The argument type depends on the mode: modes 0 to 2 take a ChannelItem and other modes
        // take a String. A wrong type throws ClassCastException, and the parameter check rejects
        // null.
        switch (this.mode) {
            case 0:
                ChannelItem playItem = (ChannelItem) arg;
                Intrinsics.checkNotNullParameter(playItem, "it");
                ChannelPreferences channelPreferences = dynamicLiveCategoryActivity.parentalControlManager;
                if (channelPreferences != null) {
                    // A blocked channel is not played here. Instead a PIN prompt opens, and the
                    // decision passes to PinConfirmListener, which receives the text field, the
                    // activity and the item. An unblocked channel plays at once, with false as the
                    // second playChannel argument.
                    if (channelPreferences.isChannelBlocked(playItem.getChannel())) {
                        EditText editText = new EditText(dynamicLiveCategoryActivity);
                        editText.setHint("Ingrese PIN");
                        // 18 is TYPE_CLASS_NUMBER combined with TYPE_NUMBER_VARIATION_PASSWORD (2
                        // | 16), which gives a masked numeric entry for the PIN.
                        editText.setInputType(18);
                        BitmapCache builder = new BitmapCache(dynamicLiveCategoryActivity);
                        AlertDialog.Builder alertDialogParams = (AlertDialog.Builder) builder.store;
                        alertDialogParams.setTitle("Contenido bloqueado");
                        alertDialogParams.setMessage("Ingrese el PIN para reproducir este contenido.");
                        alertDialogParams.setView(editText);
                        builder.setPositiveButton("Aceptar", new PinConfirmListener(editText, dynamicLiveCategoryActivity, playItem, 4));
                        builder.setCancelButton();
                        builder.showDialog();
                    } else {
                        dynamicLiveCategoryActivity.playChannel(playItem, false);
                    }
                    return appConstants;
                }
                Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                throw null;
            case 1:
                ChannelItem favoriteItem = (ChannelItem) arg;
                Intrinsics.checkNotNullParameter(favoriteItem, "it");
                ChannelPreferences channelPreferences2 = dynamicLiveCategoryActivity.favoritesManager;
                if (channelPreferences2 != null) {
                    channelPreferences2.toggleFavorite(favoriteItem.getChannel());
                    // Refiltering after the toggle rebuilds the shown list, so the favorite change
                    // appears immediately.
                    dynamicLiveCategoryActivity.filterChannels();
                    return appConstants;
                }
                Intrinsics.throwUninitializedPropertyAccessException("favoritesManager");
                throw null;
            case 2:
                ChannelItem channel = (ChannelItem) arg;
                Intrinsics.checkNotNullParameter(channel, "it");
                ChannelPreferences channelPreferences3 = dynamicLiveCategoryActivity.parentalControlManager;
                if (channelPreferences3 != null) {
                    // A channel can only be blocked once a parental PIN exists. Without one, a
                    // long toast asks the user to set up a PIN and no channel state changes.
                    if (channelPreferences3.hasParentalPin()) {
                        ChannelPreferences channelPreferences4 = dynamicLiveCategoryActivity.parentalControlManager;
                        if (channelPreferences4 != null) {
                            channelPreferences4.toggleBlockedChannel(channel.getChannel());
                            ChannelAdapter channelAdapter = dynamicLiveCategoryActivity.channelAdapter;
                            if (channelAdapter != null) {
                                // The whole adapter is redrawn so the row shows its new blocked
                                // state.
                                channelAdapter.notifyDataSetChanged();
                                return appConstants;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("channelAdapter");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                        throw null;
                    }
                    Toast.makeText(dynamicLiveCategoryActivity, "Configura un PIN en perfil para bloquear canales", 1).show();
                    return appConstants;
                }
                Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                throw null;
            default:
                // The string is only checked for null and is not passed on, because filterChannels
                // is called with no argument.
                Intrinsics.checkNotNullParameter((String) arg, "it");
                int code = DynamicLiveCategoryActivity.DEFAULT_CODE;
                dynamicLiveCategoryActivity.filterChannels();
                return appConstants;
        }
    }
}
