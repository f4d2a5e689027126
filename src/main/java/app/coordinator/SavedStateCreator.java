package app.coordinator;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/**
 * One creator serves several parcelable types. type 0 is SavedState and every other value is the
 * shared empty AbsSavedState. newArray and both createFromParcel overloads must keep the same mapping,
 * or arrays and instances disagree.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int type;

    public SavedStateCreator(int i) {
        this.type = i;
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new SavedState[i];
            default:
                return new AbsSavedState[i];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Without a loader, null is passed on, so each state reads its contents with no class
        // loader of its own.
        switch (this.type) {
            case 0:
                return new SavedState(parcel, null);
            default:
                // Only the shared empty state is valid here
                if (parcel.readParcelable(null) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                // Decoding always yields the one shared instance, never a new object.
                return AbsSavedState.EMPTY_STATE;
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        // Mirrors the overload above but hands the caller's loader to each state, which nested
        // parcelables need when they are app classes.
        switch (this.type) {
            case 0:
                return new SavedState(parcel, classLoader);
            default:
                // Only the shared empty state is valid here
                if (parcel.readParcelable(classLoader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return AbsSavedState.EMPTY_STATE;
        }
    }
}
