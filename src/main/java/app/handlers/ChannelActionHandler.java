/*
 * Dispatches the TV channel screen's list actions from one Kotlin function object. The kind value,
 * fixed at construction, picks the branch. invoke receives a ChannelItem for kinds 0 to 2 and a
 * category key string for every other kind. The branches read and change state owned by the
 * activity: its parental-control and favorites managers, its adapters and its current filter. Each
 * branch ends by starting playback, opening a PIN dialog or refreshing the list, and always
 * returns Unit, so callers get only side effects.
 */
package app.handlers;

import android.widget.EditText;
import android.widget.Toast;

import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.vertical.TvChannelsActivity;
import com.example.iptvapp.vertical.data.ChannelItem;

import app.adapters.ChannelAdapter;
import app.cache.BitmapCache;
import app.callbacks.PinConfirmListener;
import app.episodes.ui.CategoryAdapter;
import androidx.appcompat.app.AlertDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChannelActionHandler extends Lambda implements Function1 {
    /**
     * Selects the behaviour in invoke: 0 plays a channel, 1 toggles a favorite, 2 toggles a block,
     * 3 selects a category, and any other value only reapplies the filters.
     */
    public final int kind;
    public final TvChannelsActivity activity;

    public ChannelActionHandler(TvChannelsActivity tvChannelsActivity, int i) {
        // Arity 1 is passed to Lambda because invoke takes exactly one argument.
        super(1);
        this.kind = i;
        this.activity = tvChannelsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        TvChannelsActivity tvChannelsActivity = this.activity;
        switch (i) {
            case 0: {
                ChannelItem channelItem = (ChannelItem) obj;
                // A null item fails here with an exception naming the parameter it, before any
                // manager is read.
                Intrinsics.checkNotNullParameter(channelItem, "it");
                ChannelPreferences parentalControlManager = tvChannelsActivity.parentalControlManager;
                if (parentalControlManager == null) {
                    // Throws if the activity has not yet set parentalControlManager, so this
                    // handler can only run once the activity has set that field.
                    Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                    parentalControlManager = null;
                }
                if (parentalControlManager.isChannelBlocked(channelItem.getChannel())) {
                    // blocked channel: ask for the PIN before playing
                    EditText editText = new EditText(tvChannelsActivity);
                    editText.setHint("Ingrese PIN");
                    // 18 is TYPE_CLASS_NUMBER (2) combined with TYPE_NUMBER_VARIATION_PASSWORD
                    // (16), giving a digits-only field whose input is masked.
                    editText.setInputType(18);
                    BitmapCache bitmapCache = new BitmapCache(tvChannelsActivity);
                    // The dialog is built through BitmapCache, whose store field holds the
                    // AlertDialog.Builder. Title, message and the PIN field are set on it before
                    // the buttons are added and the dialog is shown.
                    AlertDialog.Builder params = (AlertDialog.Builder) bitmapCache.store;
                    params.setTitle("Contenido bloqueado");
                    params.setMessage("Ingrese el PIN para reproducir este contenido.");
                    params.setView(editText);
                    // For a blocked channel, the PIN handling happens in PinConfirmListener when
                    // Aceptar is pressed. It is given the field, the activity and the item, and
                    // this branch starts no playback itself.
                    bitmapCache.setPositiveButton("Aceptar", new PinConfirmListener(editText, tvChannelsActivity, channelItem, 8));
                    bitmapCache.setCancelButton();
                    bitmapCache.showDialog();
                } else {
                    // A channel that is not blocked plays at once, with no dialog.
                    tvChannelsActivity.play(channelItem, true);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ChannelItem channelItem = (ChannelItem) obj;
                Intrinsics.checkNotNullParameter(channelItem, "it");
                ChannelPreferences favoritesManager = tvChannelsActivity.favoritesManager;
                if (favoritesManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("favoritesManager");
                    favoritesManager = null;
                }
                // Favorites are keyed by the channel code, not by name or url. applyFilters then
                // rebuilds the visible list, so a favorites-only view drops or gains the item.
                favoritesManager.toggleFavorite(channelItem.getChannel());
                tvChannelsActivity.applyFilters();
                return Unit.INSTANCE;
            }
            case 2: {
                ChannelItem channelItem = (ChannelItem) obj;
                Intrinsics.checkNotNullParameter(channelItem, "it");
                ChannelPreferences parentalControlManager = tvChannelsActivity.parentalControlManager;
                if (parentalControlManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                    parentalControlManager = null;
                }
                // Blocking needs a configured PIN. Without one, a long toast asks the user to set
                // it in the profile and nothing changes.
                if (!parentalControlManager.hasParentalPin()) {
                    Toast.makeText(tvChannelsActivity, "Configura un PIN en perfil para bloquear canales", 1).show();
                } else {
                    ChannelPreferences parentalControlManager2 = tvChannelsActivity.parentalControlManager;
                    if (parentalControlManager2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                        parentalControlManager2 = null;
                    }
                    parentalControlManager2.toggleBlockedChannel(channelItem.getChannel());
                    ChannelAdapter channelAdapter = tvChannelsActivity.channelAdapter;
                    if (channelAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("channelAdapter");
                        channelAdapter = null;
                    }
                    // Only the adapter is notified, not the filters, so the current list is kept
                    // and its rows are rebound.
                    channelAdapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "categoryKey");
                // The key is stored before the adapter, the title and the filters are updated, so
                // those later steps run with the new key already in place.
                tvChannelsActivity.currentFilter = str;
                CategoryAdapter categoryAdapter = tvChannelsActivity.categoryAdapter;
                if (categoryAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                    categoryAdapter = null;
                }
                categoryAdapter.selectKey(str);
                TvChannelsActivity.updateTitle(tvChannelsActivity);
                tvChannelsActivity.applyFilters();
                return Unit.INSTANCE;
            }
            default: {
                // Any other kind casts the argument to a string, rejects null, ignores its value
                // and only reapplies the filters.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                int i2 = TvChannelsActivity.STATE_IDLE;
                tvChannelsActivity.applyFilters();
                return Unit.INSTANCE;
            }
        }
    }
}
