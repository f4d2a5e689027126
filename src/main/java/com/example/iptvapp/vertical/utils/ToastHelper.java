/*
 * Keeps one app-wide record of the last toast, its text and when it was shown; all fields are
 * mutable statics shared by every caller without synchronization.
 */
package com.example.iptvapp.vertical.utils;

import android.widget.Toast;

/**
 * State shared by the screens that show short notices: the last toast, its text and when it was
 * shown (SystemClock.elapsedRealtime), so the same text is not shown again within a short window
 * and a new toast can replace the one still on screen.
 */
public final class ToastHelper {
    public static Toast lastToast;
    public static String lastMessage = "";
    public static long lastShownAt;

    private ToastHelper() {
    }
}
