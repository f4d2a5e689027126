/*
 * Packs several unrelated helpers into one class, and the constructor used decides what store
 * holds and what accessCounter means. With an empty LinkedHashMap it is a weak-reference bitmap
 * cache: put files each bitmap under its key in a list sorted largest first, and get2 returns the
 * first bitmap not yet collected. The eleventh get2 or put since the last sweep, and trim at low
 * memory, sweep out cleared references. Other roles cast store to a BottomSheetBehavior for
 * perform, an AlertDialog.Builder for the dialog methods, a List for hasMore, or a ProfileActivity
 * for deliver. Calling a method built for another role fails with ClassCastException.
 */
package app.cache;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.appcompat.app.AlertDialog;
import androidx.core.provider.FontsContractCompat;
import coil.memory.MemoryCache;
import coil.memory.RealWeakMemoryCache;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;


import com.example.iptvapp.databinding.ActivityProfileVBinding;
import com.example.iptvapp.horizontal.utils.SessionStore;
import com.example.iptvapp.vertical.ProfileActivity;
import com.example.iptvapp.vertical.data.ChannelItem;
import com.example.iptvapp.vertical.data.ChannelsResponse;
import com.example.iptvapp.vertical.utils.ChannelsDelivery;
import com.example.iptvapp.vertical.utils.ContentCache;
import com.example.iptvapp.vertical.utils.SecureAppHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BitmapCache implements BitmapCacheStore, ChannelsDelivery, AccessibilityViewCommand {
    /**
     * Holds the role's object; it is final, so the role is fixed at construction.
     */
    public final Object store;
    /**
     * In the cache role, counts get2 and put calls since the last sweep. In other roles it is read
     * as a bottom-sheet state, a list index or a load sequence number.
     */
    public int accessCounter;

    /**
     * Generic constructor for the roles that need both a value and an object, such as the
     * bottom-sheet command or the channel delivery.
     */
    public BitmapCache(int value, Object obj) {
        this.store = obj;
        this.accessCounter = value;
    }

    @Override // app.cache.BitmapCacheStore
    public synchronized void trim(int level) {
        // Memory is running low, unless the UI was only hidden
        if (level >= 10 && level != 20) {
            // Levels 15 or 80 sweep; 5 and 20 leave the map unchanged.
            evictCollected();
        }
    }

    @Override // app.cache.BitmapCacheStore
    public synchronized MemoryCache.Value get2(MemoryCache.Key key) {
        Bitmap bitmap;
        // Needs store to be the LinkedHashMap from the no-argument constructor.
        ArrayList arrayList = (ArrayList) ((LinkedHashMap) this.store).get(key);
        MemoryCache.Value result = null;
        // The key was never put, or a sweep removed it; this returns before the counter is
        // touched.
        if (arrayList == null) {
            return null;
        }
        int size = arrayList.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                break;
            }
            // Cleared references are skipped, so with the largest-first order the result is the
            // largest bitmap still alive for the key.
            RealWeakMemoryCache.InternalValue entry = (RealWeakMemoryCache.InternalValue) arrayList.get(index);
            bitmap = (Bitmap) entry.getBitmap().get();
            if (bitmap != null) {
                result = new MemoryCache.Value(bitmap, entry.getExtras());
            }
            if (result != null) {
                break;
            }
            index++;
        }
        // Post-increment: calls seeing 0 to 9 only count, and the call that sees 10 sweeps, which
        // resets the counter to 0.
        if (this.accessCounter++ >= 10) {
            evictCollected();
        }
        return result;
    }

    /**
     * Runs under the instance lock when reached from the synchronized get2, put and trim; it
     * resets the counter so the next sweep waits another eleven calls.
     */
    public void evictCollected() {
        this.accessCounter = 0;
        Iterator it = ((LinkedHashMap) this.store).values().iterator();
        while (it.hasNext()) {
            ArrayList arrayList = (ArrayList) it.next();
            // An empty list makes firstOrNull return null, so bitmap stays null and the key is
            // dropped as well.
            if (arrayList.size() <= 1) {
                RealWeakMemoryCache.InternalValue entry = (RealWeakMemoryCache.InternalValue) CollectionsKt.firstOrNull(arrayList);
                Bitmap bitmap = null;
                if (entry != null) {
                    Reference ref = entry.getBitmap();
                    if (ref != null) {
                        bitmap = (Bitmap) ref.get();
                    }
                }
                if (bitmap == null) {
                    it.remove();
                }
            } else {
                // Removing in place shifts later entries left, so adjustedIndex subtracts the
                // removals so far. For [A cleared, B live, C cleared]: index 0 removes A, index 1
                // reads B at 0, and index 2 removes C at 1, leaving [B].
                int size = arrayList.size();
                int removedCount = 0;
                for (int index = 0; index < size; index++) {
                    int adjustedIndex = index - removedCount;
                    if (((RealWeakMemoryCache.InternalValue) arrayList.get(adjustedIndex)).getBitmap().get() == null) {
                        arrayList.remove(adjustedIndex);
                        removedCount++;
                    }
                }
                // A key whose bitmaps were all collected is removed so the map does not keep empty
                // lists.
                if (arrayList.isEmpty()) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Bottom-sheet role: store is a BottomSheetBehavior and accessCounter is the state to move to.
     * Returning true reports the accessibility action as handled.
     */
    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        ((BottomSheetBehavior) this.store).setState(this.accessCounter);
        return true;
    }

    @Override // app.cache.BitmapCacheStore
    public synchronized void put(MemoryCache.Key key, Bitmap value, Map order, int fileBytes) {
        // Creates the key's list on first use, so every key in the map has a list.
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.store;
        ArrayList arrayList = (ArrayList) linkedHashMap.get(key);
        if (arrayList == null) {
            arrayList = new ArrayList();
            linkedHashMap.put(key, arrayList);
        }
        // Kept with the entry so the replace check below can compare a cheap number before reading
        // the weak reference.
        int identityHashCode = System.identityHashCode(value);
        RealWeakMemoryCache.InternalValue cacheEntry = new RealWeakMemoryCache.InternalValue(identityHashCode, new WeakReference(value), order, fileBytes);
        int size = arrayList.size();
        int index = 0;
        // Entries stay sorted by size, largest first
        while (true) {
            // Smaller than every entry, or the list is empty: append at the end.
            if (index >= size) {
                arrayList.add(cacheEntry);
                break;
            }
            RealWeakMemoryCache.InternalValue current = (RealWeakMemoryCache.InternalValue) arrayList.get(index);
            // The new entry goes before the first entry no larger than it. For sizes [300, 200,
            // 100] and a new, different bitmap of 200, the result is [300, 200 new, 200, 100]. If
            // that first entry holds this same bitmap object, it is overwritten instead.
            if (fileBytes >= current.getSize()) {
                if (current.getIdentityHashCode() == identityHashCode && current.getBitmap().get() == value) {
                    arrayList.set(index, cacheEntry);
                    break;
                } else {
                    arrayList.add(index, cacheEntry);
                    break;
                }
            }
            index++;
        }
        // Same counting as in get2, so the eleventh of any mix of get2 and put calls sweeps.
        if (this.accessCounter++ >= 10) {
            evictCollected();
        }
    }

    /**
     * Requires store to be an AlertDialog.Builder. A new AlertDialog is built on every call.
     */
    public AlertDialog buildDialog() {
        return ((AlertDialog.Builder) this.store).create();
    }

    /**
     * List role: accessCounter is the next index. A three-item list gives true for 0 to 2 and
     * false at 3.
     */
    public boolean hasMore() {
        return this.accessCounter < ((List) this.store).size();
    }

    /**
     * With a null listener the button only closes the dialog.
     */
    public void setCancelButton() {
        AlertDialog.Builder alertDialogParam = (AlertDialog.Builder) this.store;
        alertDialogParam.setNegativeButton("Cancelar", null);
    }

    public void setPositiveButton(String label, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder alertDialogParam = (AlertDialog.Builder) this.store;
        alertDialogParam.setPositiveButton(label, listener);
    }

    /**
     * Builds a fresh dialog from the builder each time, so earlier dialogs are not reused.
     */
    public void showDialog() {
        buildDialog().show();
    }

    /**
     * Delivery role: store is a ProfileActivity and accessCounter is the sequence number of the
     * load that made this object.
     */
    @Override
    public void deliver(ChannelsResponse channelsResponse, boolean fromCache) {
        int liveCount;
        int movieCount;
        Intrinsics.checkNotNullParameter(channelsResponse, "result");
        ProfileActivity profileActivity = (ProfileActivity) this.store;
        // Results are dropped when the activity is going away, or when loadSequence has moved on
        // because a newer load started.
        if (!profileActivity.isFinishing() && !profileActivity.isDestroyed() && this.accessCounter == profileActivity.loadSequence) {
            // An ok response with channels fills the profile. Anything else refreshes the PIN
            // status and shows the empty-cache message below.
            if (channelsResponse.getOk() && !channelsResponse.getChannels().isEmpty()) {
                List<ChannelItem> channels = channelsResponse.getChannels();
                boolean isCollection = channels instanceof Collection;
                int seriesCount = 0;
                if (isCollection && channels.isEmpty()) {
                    liveCount = 0;
                } else {
                    Iterator<ChannelItem> it = channels.iterator();
                    liveCount = 0;
                    while (it.hasNext()) {
                        // Items are counted by equals ignoring case on their type. A count that wraps negative
                        // ends in a throw instead of showing a wrong number.
                        if (StringsKt.equals(it.next().getType(), "live", true) && (liveCount = liveCount + 1) < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                // Second pass over the same list for movies, with the same case-insensitive match
                // and overflow guard.
                List<ChannelItem> channels2 = channelsResponse.getChannels();
                if (channels2 instanceof Collection && channels2.isEmpty()) {
                    movieCount = 0;
                } else {
                    Iterator<ChannelItem> it2 = channels2.iterator();
                    movieCount = 0;
                    while (it2.hasNext()) {
                        if (StringsKt.equals(it2.next().getType(), "movie", true) && (movieCount = movieCount + 1) < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                // Third pass for series; other type values are counted in none of the three.
                List<ChannelItem> channels3 = channelsResponse.getChannels();
                if (!(channels3 instanceof Collection) || !channels3.isEmpty()) {
                    Iterator<ChannelItem> it3 = channels3.iterator();
                    while (it3.hasNext()) {
                        if (StringsKt.equals(it3.next().getType(), "series", true)) {
                            seriesCount++;
                            if (seriesCount < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                }
                // Each lateinit field is checked before use and throws if the activity has not set
                // it.
                SessionStore sessionStoreUtils = profileActivity.sessionManager;
                if (sessionStoreUtils == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                    throw null;
                }
                String expires = channelsResponse.getExpires();
                sessionStoreUtils.updateAccount(channelsResponse.getStatus(), expires, channelsResponse.getActiveConnections(), channelsResponse.getMaxConnections());
                ActivityProfileVBinding handleRemarksInput = profileActivity.binding;
                if (handleRemarksInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = handleRemarksInput.tvExpireValue;
                String expires2 = channelsResponse.getExpires();
                // A response without an expiry falls back to the value held in the session store.
                if (expires2 == null) {
                    SessionStore sessionStoreUtils2 = profileActivity.sessionManager;
                    if (sessionStoreUtils2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                        throw null;
                    }
                    expires2 = sessionStoreUtils2.getExpires();
                }
                String trimmed = StringsKt.trim((CharSequence) expires2).toString();
                // A blank value is shown as Ilimitado.
                if (trimmed != null && !StringsKt.isBlank(trimmed)) {
                    expires2 = trimmed;
                } else {
                    expires2 = null;
                }
                if (expires2 == null) {
                    expires2 = "Ilimitado";
                }
                textView.setText(expires2);
                ActivityProfileVBinding binding = profileActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView2 = binding.tvConnectionsValue;
                SessionStore sessionStoreUtils3 = profileActivity.sessionManager;
                if (sessionStoreUtils3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                    throw null;
                }
                // The connections label comes from the session store after updateAccount has run.
                textView2.setText(sessionStoreUtils3.getMaxConnectionsLabel());
                ActivityProfileVBinding binding2 = profileActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageView = binding2.imgProfileAccountBadge;
                Intrinsics.checkNotNullExpressionValue(imageView, "imgProfileAccountBadge");
                // The badge gets the expiry before the trim step and the Ilimitado fallback, so it
                // can differ from the label text.
                String expires3 = channelsResponse.getExpires();
                if (expires3 == null) {
                    SessionStore sessionStoreUtils4 = profileActivity.sessionManager;
                    if (sessionStoreUtils4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                        throw null;
                    }
                    expires3 = sessionStoreUtils4.getExpires();
                }
                SecureAppHelper.setPlanLimitIcon(imageView, expires3);
                ActivityProfileVBinding binding3 = profileActivity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView3 = binding3.tvLastUpdateValue;
                ContentCache contentCache = ContentCache.INSTANCE;
                SessionStore sessionStoreUtils5 = profileActivity.sessionManager;
                if (sessionStoreUtils5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                    throw null;
                }
                // Text is built from the activity and the session store.
                String lastUpdateText = ContentCache.getLastUpdateText(profileActivity, sessionStoreUtils5);
                // When the text is blank, a fixed placeholder is shown instead.
                if (StringsKt.isBlank(lastUpdateText)) {
                    lastUpdateText = "Sin actualizacion aun";
                }
                textView3.setText(lastUpdateText);
                ActivityProfileVBinding binding4 = profileActivity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // For a cached response with 12 live, 5 movie and 3 series items the line reads
                // "Cache disponible | TV: 12 | Peliculas: 5 | Series: 3".
                binding4.tvProfileStatus.setText((fromCache ? new StringBuilder("Cache disponible | TV: ") : new StringBuilder("Contenido actualizado | TV: ")).append(liveCount).append(" | Peliculas: ").append(movieCount).append(" | Series: ").append(seriesCount).toString());
                return;
            }
            // Reached for a non-ok or empty response while this load is still current.
            profileActivity.refreshPinStatus();
            ActivityProfileVBinding binding5 = profileActivity.binding;
            if (binding5 != null) {
                binding5.tvProfileStatus.setText("Sin contenido en cache");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Dialog-builder role: store is an AlertDialog.Builder on the given context (it resolves the
     * dialog theme itself), and accessCounter is unused.
     */
    public BitmapCache(Context context) {
        // accessCounter keeps its default of 0 here.
        this.store = new AlertDialog.Builder(context);
    }

    /**
     * Stores the font info array with a value; no method shown reads this array.
     */
    public BitmapCache(int value, FontsContractCompat.FontInfo[] transformerSpecs) {
        this.accessCounter = value;
        this.store = transformerSpecs;
    }

    /**
     * Cache role: starts with an empty map and a counter of 0.
     */
    public BitmapCache() {
        this.store = new LinkedHashMap();
    }

    /**
     * List role for hasMore, with the index starting at 0.
     */
    public BitmapCache(ArrayList streams) {
        this.store = streams;
    }
}
