/*
 * Receives the panel configuration result for MainActivity, always re-renders the main buttons,
 * and may then show one announcement dialog. The dialog appears only when no other preview is
 * active, the activity is still alive, and the config holds an announcement with a non-blank title
 * or message. isPreviewActive is set before the dialog is shown, so later results cannot stack a
 * second one.
 */
package app.handlers;

import app.cache.BitmapCache;
import androidx.appcompat.app.AlertDialog;
import kotlin.text.StringsKt;

import com.example.iptvapp.vertical.MainActivity;
import com.example.iptvapp.vertical.utils.PanelAnnouncement;
import com.example.iptvapp.vertical.utils.PanelAppConfigResponse;
import com.example.iptvapp.vertical.utils.PanelConfigManager;

public final class AnnouncementCallback implements PanelConfigManager.Callback {
   public final MainActivity activity;

   public AnnouncementCallback(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResult(PanelAppConfigResponse cfg) {
      int defaultValue = MainActivity.DEFAULT_VALUE;
      MainActivity activity = this.activity;
      // Runs before any check, so the buttons refresh even when cfg is null or the activity is
      // closing.
      activity.renderMainButtons();
      // A dialog cannot be shown on a finishing or destroyed activity, hence the lifecycle checks.
      if (!activity.isPreviewActive && !activity.isFinishing() && !activity.isDestroyed()) {
         if (cfg != null) {
            Iterable announcements = cfg.getAnnouncements();
            if (announcements != null) {
               // First announcement that has a non-blank title or message
               PanelAnnouncement featured = null;
               for (Object element : announcements) {
                  PanelAnnouncement candidate = (PanelAnnouncement) element;
                  String title = candidate.getTitle();
                  if (title != null && !StringsKt.isBlank(title)) {
                     featured = candidate;
                     break;
                  }

                  String message = candidate.getMessage();
                  if (message != null && !StringsKt.isBlank(message)) {
                     featured = candidate;
                     break;
                  }
               }

               if (featured == null) {
                  return;
               }

               activity.isPreviewActive = true;
               BitmapCache builder = new BitmapCache(activity);
               String title = featured.getTitle();
               // An announcement chosen only for its message gets the fallback title "Aviso"; a
               // null message becomes empty text.
               if (title == null || StringsKt.isBlank(title)) {
                  title = "Aviso";
               }

               // The builder's store field is used directly as an AlertDialog.Builder to set the
               // title and message.
               AlertDialog.Builder params = (AlertDialog.Builder) builder.store;
               params.setTitle(title);
               String message = featured.getMessage();
               params.setMessage(message == null ? "" : message);
               builder.setPositiveButton("Aceptar", null);
               builder.showDialog();
            }
         }
      }
   }
}
