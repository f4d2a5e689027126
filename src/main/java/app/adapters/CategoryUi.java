/*
 * Immutable key-and-label value for one category entry; two instances are equal only when both the
 * key and the label match.
 */
package app.adapters;

import java.util.Objects;

public final class CategoryUi {
   public final String key;
   public final String label;

   public CategoryUi(String key, String label) {
      this.key = key;
      this.label = label;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CategoryUi)) {
         return false;
      } else {
         CategoryUi otherUi = (CategoryUi) other;
         if (!Objects.equals(this.key, otherUi.key)) {
            return false;
         } else {
            return Objects.equals(this.label, otherUi.label);
         }
      }
   }

   /**
    * Combines both hashes as key hash * 31 + label hash, so instances that equals treats as equal
    * hash alike; both fields must be non-null here.
    */
   @Override
   public final int hashCode() {
      int keyHash = this.key.hashCode();
      return keyHash * 31 + this.label.hashCode();
   }

   @Override
   public final String toString() {
      return "CategoryUi(key=" + this.key + ", label=" + this.label + ")";
   }
}
