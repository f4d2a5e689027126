/*
 * Builds the status text from percent and writes it to one of two profile screens chosen by kind,
 * doing nothing if that screen is already closing. All three fields are fixed at construction, so
 * each progress update needs its own instance.
 */
package app.core.runnables;

import com.example.iptvapp.databinding.ActivityProfileHBinding;
import com.example.iptvapp.databinding.ActivityProfileVBinding;

/**
 * Shows the download percentage of an app update on the profile status line, posted to the UI
 * thread by the download loop of ActivityTask. Kind 1 targets the horizontal ProfileActivity, any
 * other kind (2) the vertical one. The text continues "Descargando actualización 0%..." set when the
 * download starts; a download of unknown size reports megabytes through PlaybackResumeTask instead.
 */
public final class DownloadProgressTask implements Runnable {
    /**
     * Printed as given; nothing here limits it to the range 0 to 100.
     */
    public final int percent;
    public final int kind;
    public final Object activity;

    public DownloadProgressTask(int percent, int kind, Object activity) {
        this.percent = percent;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // For percent 42 the text is "Descargando actualización 42%...", and a negative or
        // above-100 value is shown the same way.
        String text = "Descargando actualizaci\u00f3n " + percent + "%...";
        switch (this.kind) {
            case 1: {
                // activity must match kind: a vertical ProfileActivity passed with kind 1 throws
                // ClassCastException here.
                com.example.iptvapp.horizontal.ProfileActivity profile = (com.example.iptvapp.horizontal.ProfileActivity) this.activity;
                // The task runs some time after it is posted, so a screen finished or destroyed in
                // the meantime is skipped and its views are not written.
                if (profile.isFinishing() || profile.isDestroyed()) {
                    return;
                }
                ActivityProfileHBinding binding = profile.binding;
                binding.tvProfileStatus.setText(text);
                return;
            }
            // Any kind other than 1 lands here, not only 2.
            default: {
                com.example.iptvapp.vertical.ProfileActivity profile = (com.example.iptvapp.vertical.ProfileActivity) this.activity;
                if (profile.isFinishing() || profile.isDestroyed()) {
                    return;
                }
                ActivityProfileVBinding binding = profile.binding;
                binding.tvProfileStatus.setText(text);
                return;
            }
        }
    }
}
