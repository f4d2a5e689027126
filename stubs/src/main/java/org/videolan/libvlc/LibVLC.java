// Stand-in for LibVLC's LibVLC, built with the app in place of the real library. It renders nothing:
// the native player of the real library can't load under Robolectric. See MediaPlayer.java.
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LibVLC {
    private final Context context;
    private final List<String> options;
    private boolean released;

    public LibVLC(Context context, List<String> options) {
        this.context = context;
        // Options are kept but never applied, unlike the real library.
        this.options = options != null ? new ArrayList<>(options) : new ArrayList<>();
    }

    public void release() {
        released = true;
    }
}
