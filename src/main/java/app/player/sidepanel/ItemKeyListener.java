/*
 * Handles remote-control keys on a category row, acting only on ACTION_DOWN and mapping direction,
 * back and confirm keys to the adapter's callbacks. Both kind branches apply the same mapping and
 * cast the adapter to CategoryAdapter. Returning true consumes the key so default focus search
 * never runs for it, while returning false lets the RecyclerView move focus as usual.
 */
package app.player.sidepanel;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

public final class ItemKeyListener implements View.OnKeyListener {
   public ItemKeyListener(RecyclerView.Adapter adapter, String item, int position, int kind) {
      super();
      this.kind = kind;
      this.adapter = adapter;
      this.item = item;
      this.position = position;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      switch (kind) {
         case 0: {
            CategoryAdapter adapter = (CategoryAdapter) this.adapter;
            String item = this.item;
            // Only the down event acts; the matching up event returns false, so a press triggers
            // at most one action.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
               boolean handled = true;
               Function0 action;
               switch (keyCode) {
                  // Right is consumed without any action, so focus cannot leave the category list
                  // to the right.
                  case KeyEvent.KEYCODE_DPAD_RIGHT:
                     return handled;

                  case KeyEvent.KEYCODE_DPAD_UP:
                     // só sai da lista pelo primeiro item
                     if (position != 0) {
                        return false;
                     }
                     // At row 0 there is no row above, so onUp decides where focus goes next.
                     action = adapter.onUp;
                     break;

                  case KeyEvent.KEYCODE_DPAD_LEFT:
                     action = adapter.onLeft;
                     break;

                  // Back and Escape both map to onBack and are consumed, so the event stops here
                  // once onBack has run.
                  case KeyEvent.KEYCODE_BACK:
                  case KeyEvent.KEYCODE_ESCAPE:
                     action = adapter.onBack;
                     break;

                  case KeyEvent.KEYCODE_DPAD_CENTER:
                  case KeyEvent.KEYCODE_NUMPAD_ENTER:
                  case KeyEvent.KEYCODE_ENTER:
                     // Confirm keys pass the row's category string, not its position, to
                     // onItemClick.
                     adapter.onItemClick.invoke(item);
                     return handled;

                  // Down and every unlisted key return false and fall through to default handling,
                  // which is how focus moves between rows.
                  default:
                     return false;
               }

               // Reached only from up at row 0, left, back and escape, each of which assigns
               // action before breaking.
               action.invoke();
               return handled;
            }

            return false;
         }

         // Same key mapping as kind 0.
         default: {
            CategoryAdapter adapter2 = (CategoryAdapter) this.adapter;
            String item2 = this.item;
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
               boolean handled = true;
               Function0 action2;
               switch (keyCode) {
                  case KeyEvent.KEYCODE_DPAD_RIGHT:
                     return handled;

                  case KeyEvent.KEYCODE_DPAD_UP:
                     // só sai da lista pelo primeiro item
                     if (position != 0) {
                        return false;
                     }
                     action2 = adapter2.onUp;
                     break;

                  case KeyEvent.KEYCODE_DPAD_LEFT:
                     action2 = adapter2.onLeft;
                     break;

                  case KeyEvent.KEYCODE_BACK:
                  case KeyEvent.KEYCODE_ESCAPE:
                     action2 = adapter2.onBack;
                     break;

                  case KeyEvent.KEYCODE_DPAD_CENTER:
                  case KeyEvent.KEYCODE_NUMPAD_ENTER:
                  case KeyEvent.KEYCODE_ENTER:
                     adapter2.onItemClick.invoke(item2);
                     return handled;

                  default:
                     return false;
               }

               action2.invoke();
               return handled;
            }

            return false;
         }
      }
   }

   public final int kind;
   public final RecyclerView.Adapter adapter;
   public final String item;
   public final int position;


}
