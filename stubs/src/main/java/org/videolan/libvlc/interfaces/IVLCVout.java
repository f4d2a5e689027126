// Stand-in for LibVLC's IVLCVout, built with the app in place of the real library. It renders nothing:
// the native player of the real library can't load under Robolectric. See MediaPlayer.java.
package org.videolan.libvlc.interfaces;

/**
 * The real interface declares more.
 */
public interface IVLCVout {
    void setWindowSize(int width, int height);

    boolean areViewsAttached();
}
