// Stand-in for LibVLC's Media, built with the app in place of the real library. It renders nothing:
// the native player of the real library can't load under Robolectric. See MediaPlayer.java.
package org.videolan.libvlc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class Media {
    private final LibVLC libVLC;
    private final Uri uri;
    private final List<String> options = new ArrayList<>();
    private boolean hwDecoderEnabled = true;
    private boolean hwDecoderForced;

    public Media(LibVLC libVLC, Uri uri) {
        this.libVLC = libVLC;
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public synchronized void addOption(String option) {
        options.add(option);
    }

    public synchronized void setHWDecoderEnabled(boolean enabled, boolean force) {
        // Only recorded; nothing reads these, while the real library applies them to decoding.
        hwDecoderEnabled = enabled;
        hwDecoderForced = force;
    }

    // A player given this media keeps its own reference, so releasing the caller's handle changes nothing.
    public void release() {
    }
}
