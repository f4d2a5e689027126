// Stand-in for LibVLC's VLCVideoLayout, built with the app in place of the real library. It renders
// nothing (an empty FrameLayout): the native player of the real library can't load under Robolectric.
package org.videolan.libvlc.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VLCVideoLayout extends FrameLayout {
    /**
     * Inflates no surface views, unlike the real constructors.
     */
    public VLCVideoLayout(Context context) {
        super(context);
    }

    public VLCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
