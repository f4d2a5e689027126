/*
 * Adapts Android's TextWatcher to a one-argument Kotlin callback: after each edit, the field's
 * full text is passed to the callback as a String. Both kinds behave the same, and the
 * before-change and on-change notifications do nothing.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import kotlin.jvm.functions.Function1;

public final class TextChangeListener implements TextWatcher {
   public final Function1 callback;
   /**
    * Only the value 0 is singled out, and both branches produce the same text.
    */
   public final int kind;

   public TextChangeListener(Function1 callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }

   private final void beforeTextChangedFirst(int start, int count, int after, CharSequence text) {
   }

   private final void beforeTextChangedSecond(int start, int count, int after, CharSequence text) {
   }

   private final void onTextChangedFirst(int start, int before, int count, CharSequence text) {
   }

   private final void onTextChangedSecond(int start, int before, int count, CharSequence text) {
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      String text;
      label22: {
         switch (this.kind) {
            case 0:
               // A null Editable, or a null from its toString, is passed on as the empty string,
               // so the callback never receives null.
               if (editable != null) {
                  text = editable.toString();
                  if (text != null) {
                     break label22;
                  }
               }

               text = "";
               break;
            default:
               if (editable != null) {
                  text = editable.toString();
                  if (text != null) {
                     break label22;
                  }
               }

               text = "";
         }
      }

      // Runs after every change to the watched text, including changes made by setText.
      this.callback.invoke(text);
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
      switch (this.kind) {
         default:
      }
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      switch (this.kind) {
         default:
      }
   }
}
