/*
 * Deferred panel actions handed to the view's post: kind 0 calls the static scrollToSelected,
 * kinds 1 and 2 both scroll to the selected channel, kind 3 runs backHandler, and any other kind
 * reapplies the filters.
 */
package app.player.sidepanel;

public final class PanelTask implements Runnable {
   public PanelTask(ChannelSidePanel panel, int kind) {
      super();
      this.kind = kind;
      this.panel = panel;
   }

   @Override
   public final void run() {
      ChannelSidePanel panel = this.panel;
      switch (this.kind) {
         case 0 :
            ChannelSidePanel.scrollToSelected(panel);
            break;
         case 1:
            panel.scrollToSelectedChannel();
            break;
         case 2 :
            panel.scrollToSelectedChannel();
            break;
         case 3 :
            panel.backHandler.invoke();
            break;
         default:
            panel.applyFilters();
            break;
      }

   }

   public final int kind;
   public final ChannelSidePanel panel;
}
