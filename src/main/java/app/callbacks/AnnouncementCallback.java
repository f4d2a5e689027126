/*
 * Reacts to the panel configuration result on the main screen by always rebuilding the main
 * buttons and then showing at most one announcement dialog. The activity's dataChanged flag is the
 * shared state that limits this: once set here, it blocks further dialogs while it stays true. No
 * dialog appears when the activity is finishing or destroyed, when the response or its
 * announcement list is null, or when no announcement has a non-blank title or message.
 */
package app.callbacks;

import com.example.iptvapp.horizontal.MainActivity;
import com.example.iptvapp.horizontal.utils.PanelAnnouncement;
import com.example.iptvapp.horizontal.utils.PanelAppConfigResponse;
import com.example.iptvapp.horizontal.utils.PanelConfigManager;

import java.util.Iterator;
import kotlin.text.StringsKt;
import androidx.appcompat.app.AlertDialog;

public final class AnnouncementCallback implements PanelConfigManager.Callback {
    public final MainActivity activity;

    public AnnouncementCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onResult(PanelAppConfigResponse panelAppConfigResponse) {
        MainActivity activity = this.activity;
        // Buttons are rebuilt before any early exit, so they refresh even when the response is
        // null or no announcement qualifies.
        activity.buildMainButtons();
        if (!activity.dataChanged && !activity.isFinishing() && !activity.isDestroyed() && panelAppConfigResponse != null) {
            Iterable<PanelAnnouncement> iterable = panelAppConfigResponse.getAnnouncements();
            if (iterable != null) {
                // Only the first announcement with a non-blank title or message is shown
                Iterator<PanelAnnouncement> iterator = iterable.iterator();
                PanelAnnouncement announcement = null;
                while (iterator.hasNext()) {
                    PanelAnnouncement candidate = iterator.next();
                    String aviso = candidate.getTitle();
                    // A blank or null title falls back to the message for the test; for example, a
                    // title of "  " with the message "Hoy" still qualifies.
                    if (aviso == null || StringsKt.isBlank(aviso)) {
                        aviso = candidate.getMessage();
                    }
                    if (aviso != null && !StringsKt.isBlank(aviso)) {
                        announcement = candidate;
                        break;
                    }
                }
                if (announcement == null) {
                    return;
                }
                // The flag is set before the dialog is built, so a later callback while it is true
                // does not stack a second dialog.
                activity.dataChanged = true;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                String title = announcement.getTitle();
                if (title == null || StringsKt.isBlank(title)) {
                    // This fallback heading is used when the chosen announcement qualified only
                    // through its message.
                    title = "Aviso";
                }
                builder.setTitle(title);
                String mensaje = announcement.getMessage();
                if (mensaje == null) {
                    mensaje = "";
                }
                builder.setMessage(mensaje);
                // A null listener means the button only dismisses the dialog.
                builder.setPositiveButton("Aceptar", null);
                builder.show();
            }
        }
    }

}
