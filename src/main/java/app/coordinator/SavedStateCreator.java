package app.coordinator;

import android.os.Parcel;
import android.os.Parcelable;

import app.childstate.ChildSavedState;

import app.nestedstate.NestedSavedState;

import app.pagestate.PageSavedState;

/**
 * One creator serves several parcelable types. type selects which one, and every value outside 0-7
 * maps to PageSavedState. newArray and both createFromParcel overloads must keep the same mapping,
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
            case 1:
                return new app.savedstate.SuperStateHolder[i];
            case 2:
                return new app.viewstate.ViewSavedState[i];
            case 3:
                return new app.widgetstate.WidgetSavedState[i];
            case 4:
                return new app.itemstate.ItemSavedState[i];
            case 5:
                return new ChildSavedState[i];
            case 6:
                return new NestedSavedState[i];
            case 7:
                return new app.panelstate.PanelSavedState[i];
            default:
                return new PageSavedState[i];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Without a loader, null is passed on, so each state reads its contents with no class
        // loader of its own.
        switch (this.type) {
            case 0:
                return new SavedState(parcel, null);
            case 1:
                // Only the shared empty state is valid here
                if (parcel.readParcelable(null) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                // Decoding always yields the one shared instance, never a new object.
                return app.savedstate.SuperStateHolder.EMPTY;
            case 2:
                return new app.viewstate.ViewSavedState(parcel, null);
            case 3:
                return new app.widgetstate.WidgetSavedState(parcel, null);
            case 4:
                return new app.itemstate.ItemSavedState(parcel, null);
            case 5:
                return new ChildSavedState(parcel, null);
            case 6:
                return new NestedSavedState(parcel, null);
            case 7:
                return new app.panelstate.PanelSavedState(parcel, null);
            default:
                return new PageSavedState(parcel, null);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        // Mirrors the overload above but hands the caller's loader to each state, which nested
        // parcelables need when they are app classes.
        switch (this.type) {
            case 0:
                return new SavedState(parcel, classLoader);
            case 1:
                // Only the shared empty state is valid here
                if (parcel.readParcelable(classLoader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return app.savedstate.SuperStateHolder.EMPTY;
            case 2:
                return new app.viewstate.ViewSavedState(parcel, classLoader);
            case 3:
                return new app.widgetstate.WidgetSavedState(parcel, classLoader);
            case 4:
                return new app.itemstate.ItemSavedState(parcel, classLoader);
            case 5:
                return new ChildSavedState(parcel, classLoader);
            case 6:
                return new NestedSavedState(parcel, classLoader);
            case 7:
                return new app.panelstate.PanelSavedState(parcel, classLoader);
            default:
                return new PageSavedState(parcel, classLoader);
        }
    }
}
