package app.coordinator;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * CoordinatorLayout's own child add/remove relay. The layout's listener and onChildViewsChanged
 * are package-private in CoordinatorLayout, so both methods do nothing here.
 */
public final class HierarchyChangeForwarder implements ViewGroup.OnHierarchyChangeListener {
    public final CoordinatorLayout layout;

    public HierarchyChangeForwarder(CoordinatorLayout coordinatorLayout) {
        this.layout = coordinatorLayout;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
    }
}
