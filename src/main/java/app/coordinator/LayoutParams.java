package app.coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.attrs.StyleableAttrs;
import app.strings.HashUtil;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Per-child layout settings. keyline and anchorId use -1 for unset, and a behavior is only created
 * from XML attributes.
 */
public final class LayoutParams extends ViewGroup.MarginLayoutParams {
    public boolean behaviorResolved;
    public CacheKey behavior;
    public boolean didBlockTouch;
    public boolean didBlockNonTouch;
    public boolean didAcceptNestedScroll;
    public int gravity;
    public int anchorGravity;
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

    public LayoutParams() {
        // -2 is WRAP_CONTENT, so width and height wrap content by default.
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
        // The indexes below must follow the order of StyleableAttrs.layoutParams, or each read
        // picks up the wrong attribute.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.layoutParams);
        this.gravity = typedArray.getInteger(0, 0);
        this.anchorId = typedArray.getResourceId(1, -1);
        this.anchorGravity = typedArray.getInteger(2, 0);
        this.keyline = typedArray.getInteger(6, -1);
        this.insetEdge = typedArray.getInt(5, 0);
        this.dodgeInsetEdges = typedArray.getInt(4, 0);
        // Set whenever the attribute is present, even if empty. An empty value leaves behavior
        // null.
        this.behaviorResolved = typedArray.hasValue(3);
        if (this.behaviorResolved) {
            String string = typedArray.getString(3);
            String str = CoordinatorLayout.WIDGET_PACKAGE_NAME;
            if (TextUtils.isEmpty(string)) {
                this.behavior = null;
            } else {
                // Resolve relative (".Name") and bare class names to a fully qualified name
                String str2 = string;
                // Examples with package "com.app": ".Sheet" becomes "com.app.Sheet", and "Sheet"
                // (no '.', char 46) gets the widget package prefix. "a.b.Sheet" is used as given.
                if (string.startsWith(".")) {
                    str2 = context.getPackageName() + string;
                } else {
                    str2 = string;
                    if (string.indexOf(46) < 0) {
                        str2 = string;
                        if (!TextUtils.isEmpty(CoordinatorLayout.WIDGET_PACKAGE_NAME)) {
                            str2 = CoordinatorLayout.WIDGET_PACKAGE_NAME + "." + string;
                        }
                    }
                }
                try {
                    // Constructors are cached per thread by full class name, so reflection runs
                    // once per class per thread. The map is made on first use.
                    ThreadLocal threadLocal = CoordinatorLayout.sConstructors;
                    Map map = (Map) threadLocal.get();
                    Map map2 = map;
                    if (map == null) {
                        map2 = new HashMap();
                        threadLocal.set(map2);
                    }
                    Constructor constructor = (Constructor) map2.get(str2);
                    Constructor constructor2 = constructor;
                    if (constructor == null) {
                        // Passing false defers class initialization until the first instance is
                        // made.
                        constructor2 = Class.forName(str2, false, context.getClassLoader()).getConstructor(CoordinatorLayout.CONSTRUCTOR_PARAMS);
                        constructor2.setAccessible(true);
                        map2.put(str2, constructor2);
                    }
                    // The constructor is called with (context, attrs), and the result must be a
                    // CacheKey.
                    this.behavior = (CacheKey) constructor2.newInstance(context, attrs);
                } catch (Exception exception) {
                    // Any failure, from a missing class to a failed cast, surfaces as
                    // RuntimeException naming the resolved class.
                    throw new RuntimeException(HashUtil.concat("Could not inflate Behavior subclass ", str2), exception);
                }
            }
        }
        typedArray.recycle();
        CacheKey cacheKey = this.behavior;
        if (cacheKey != null) {
            // Attached last, after every field is read, so the behavior sees final values.
            cacheKey.attachTo(this);
        }
    }

    /**
     * Copying keeps only what the superclass copies. Gravity, anchor, keyline, inset edges and
     * behavior start at defaults.
     */
    public LayoutParams(LayoutParams layoutParams) {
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
