package app.fullscreen;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.coordinator.ChannelsWrapper;

/**
 * Applies system-bar flags to one Activity window and forwards one UI bit to the target held by
 * host. Both references are fixed at construction.
 */
public class FullscreenController {

    /** A janela base da Activity — onde aplicamos as flags de sistema. */
    public final Window window;

    /** Encaminha o pedido do bit 8 ao seu alvo interno. */
    public final ChannelsWrapper host;

    public FullscreenController(Window window, ChannelsWrapper host) {
        this.window = window;
        this.host = host;
    }

    /*──────────────────────────────────────────────────────────────────────*/
    /*  Barra de status clara                                               */
    /*──────────────────────────────────────────────────────────────────────*/
    public final void setFullscreen(boolean enable) {
                // Enabling clears translucent status and asks the window to draw bar backgrounds.
                // It then ORs bit 8192 into the decor flags, keeping any bits already set.
                if (enable){
                        // fundo da barra desenhado pela janela, ícones escuros
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        View decorView = window.getDecorView();
                        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()| 8192);

                 }else {
                        // Disabling removes only bit 8192. The window flags set by the enable
                        // branch stay in place.
                        clearUiFlags(8192);

        }

    }

    /*──────────────────────────────────────────────────────────────────────*/
    /*  UI-Bits → dispatch centralizado                                     */
    /*──────────────────────────────────────────────────────────────────────*/
    /** Percorre os bits de 1 a 256; apenas o bit 8 é tratado. */
    public final void applyUiFlags() {
        // i takes 1, 2, 4 … 256. With mask 8 only i == 8 passes the test, once per call.
        for(int i = 1; i <= 256; i <<= 1) {
            if ((8 & i) != 0) {
                switch(i) {
                    case 1:
                        clearUiFlags(View.SYSTEM_UI_FLAG_FULLSCREEN);
                        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        break;
                    case 2:
                        clearUiFlags(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                        break;
                    case 8:
                        break;
                }
            }
        }
    }



    /*──────────────────────────────────────────────────────────────────────*/
    /*  Utilitário interno                                                  */
    /*──────────────────────────────────────────────────────────────────────*/
    /** Remove uma ou mais flags de visibilidade do sistema. */
    public final void clearUiFlags(int flagsToRemove) {
        View decor = window.getDecorView();
        // ANDing with the complement clears just the given bits. For example, flags 8196 with 8192
        // removed leaves 4.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()&~flagsToRemove);

    }
}
