/*
 * Saves the superclass state plus a SparseArray of child Parcelables keyed by int, written as a
 * count, a key array and a value array. The reading constructor must consume these three in the
 * order writeToParcel wrote them.
 */
package app.coordinator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class SavedState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(0);
    public SparseArray sparseStates;

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int readInt = parcel.readInt();
        int[] iArr = new int[readInt];
        parcel.readIntArray(iArr);
        Parcelable[] readParcelableArray = parcel.readParcelableArray(classLoader);
        this.sparseStates = new SparseArray(readInt);
        for (int i = 0; i < readInt; i++) {
            this.sparseStates.append(iArr[i], readParcelableArray[i]);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        SparseArray sparseArray = this.sparseStates;
        // A null map is written as size 0, so reading it back yields an empty SparseArray rather
        // than null; keys {3, 7} would write 2, then [3, 7], then their two states.
        int size = sparseArray != null ? sparseArray.size() : 0;
        parcel.writeInt(size);
        int[] iArr = new int[size];
        Parcelable[] parcelableArr = new Parcelable[size];
        for (int i2 = 0; i2 < size; i2++) {
            iArr[i2] = this.sparseStates.keyAt(i2);
            parcelableArr[i2] = (Parcelable) this.sparseStates.valueAt(i2);
        }
        parcel.writeIntArray(iArr);
        parcel.writeParcelableArray(parcelableArr, i);
    }
}
