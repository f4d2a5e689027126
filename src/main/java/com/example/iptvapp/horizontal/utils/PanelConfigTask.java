/*
 * A Runnable that holds the arguments for a later deliverConfig call, so the delivery can run
 * wherever the task is handed. Its fields are typed Object and are cast in run according to kind.
 */
package com.example.iptvapp.horizontal.utils;

import android.content.Context;

/**
 * Kind 0 delivers to the horizontal panel config manager, any other kind to the vertical one.
 */
public final class PanelConfigTask implements Runnable {
    public final int kind;
    public final Object callback;
    public final Object response;
    public final boolean success;
    public final Context context;

    public PanelConfigTask(Object callback, Object response, boolean success, Context context, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.response = response;
        this.success = success;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    // The casts happen only when run executes, so a callback or response of the
                    // wrong type for the kind fails there with ClassCastException, not at
                    // construction.
                    PanelConfigManager.deliverConfig((PanelConfigManager.Callback) callback,
                            (PanelAppConfigResponse) response, success, context);
                    return;
                }
            default:
                {
                    com.example.iptvapp.vertical.utils.PanelConfigManager.deliverConfig(
                            (com.example.iptvapp.vertical.utils.PanelConfigManager.Callback) callback,
                            (com.example.iptvapp.vertical.utils.PanelAppConfigResponse) response, success, context);
                    return;
                }
        }
    }
}
