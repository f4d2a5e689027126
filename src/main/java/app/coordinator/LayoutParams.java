/*
 * Holds the per-child settings a CoordinatorLayout reads: gravity, anchor, keyline, inset edges
 * and an optional Behavior, plus flags and a scratch Rect for its passes. The XML constructor
 * reads the CoordinatorLayout_Layout attributes and, when a behavior name is given, creates that
 * Behavior by reflection. Every other constructor copies only size and margins and starts the
 * coordinator fields at their defaults.
 */
package app.coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.coordinatorlayout.R;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class LayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * True once the XML gave a behavior attribute, even if its name was empty and behavior stayed
     * null.
     */
    public boolean behaviorResolved;
    public CoordinatorLayout.Behavior behavior;
    public boolean didBlockTouch;
    public boolean didBlockNonTouch;
    public boolean didAcceptNestedScroll;
    public int gravity;
    public int anchorGravity;
    /**
     * Here -1 means no keyline is set; anchorId uses -1 for no anchor in the same way.
     */
    public int keyline;
    public int anchorId;
    public View anchorView;
    public View anchorDirectChild;
    public int dodgeInsetEdges;
    public int insetEdge;

    public int offsetX;

    public int offsetY;
    public final Rect tempRect = new Rect();

    // 0 selects the touch flag, 1 the non-touch flag; any other type yields false
    public final boolean didBlock(int i) {
        return i == 0 ? this.didBlockTouch : i == 1 && this.didBlockNonTouch;
    }

    private static CoordinatorLayout.Behavior parseBehavior(Context context, AttributeSet attrs, String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        String fullName;
        // Name resolution examples: ".MyBehavior" in package a.b becomes "a.b.MyBehavior";
        // "org.x.B" is used as given; a bare "B" is looked up in CoordinatorLayout's own package.
        if (name.startsWith(".")) {
            fullName = context.getPackageName() + name;
        } else if (name.indexOf('.') >= 0) {
            fullName = name;
        } else {
            fullName = CoordinatorLayout.class.getPackage().getName() + '.' + name;
        }
        try {
            // The class is loaded without running its static initializer, and it must have a
            // public constructor taking Context and AttributeSet. A missing class or constructor,
            // or a constructor that throws, becomes a RuntimeException that aborts inflation.
            Constructor<?> c = Class.forName(fullName, false, context.getClassLoader())
                    .getConstructor(Context.class, AttributeSet.class);
            c.setAccessible(true);
            return (CoordinatorLayout.Behavior) c.newInstance(context, attrs);
        } catch (Exception e) {
            throw new RuntimeException("Could not inflate Behavior subclass " + fullName, e);
        }
    }

    public LayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        super(-2, -2);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.behaviorResolved = false;
    }

    public LayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.behaviorResolved = false;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CoordinatorLayout_Layout);
        this.gravity = typedArray.getInteger(0, 0);
        this.anchorId = typedArray.getResourceId(1, -1);
        this.anchorGravity = typedArray.getInteger(2, 0);
        this.keyline = typedArray.getInteger(6, -1);
        this.insetEdge = typedArray.getInt(5, 0);
        this.dodgeInsetEdges = typedArray.getInt(4, 0);
        this.behaviorResolved = typedArray.hasValue(3);
        if (this.behaviorResolved) {
            this.behavior = parseBehavior(context, attrs, typedArray.getString(3));
        }
        // recycle hands the TypedArray back to the framework, so every read above must come before
        // it.
        typedArray.recycle();
    }

    public LayoutParams(LayoutParams layoutParams) {
        // Only size and margins come from the source; its gravity, anchor, behavior and other
        // coordinator fields are not copied.
        super(layoutParams);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.behaviorResolved = false;
    }

    public LayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.behaviorResolved = false;
    }

    public LayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.gravity = 0;
        this.anchorGravity = 0;
        this.keyline = -1;
        this.anchorId = -1;
        this.insetEdge = 0;
        this.dodgeInsetEdges = 0;
        this.behaviorResolved = false;
    }
}
