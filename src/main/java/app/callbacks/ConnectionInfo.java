/*
 * Holds a text label paired with an icon resource id as an immutable value, and compares, hashes
 * and prints it by both fields.
 */
package app.callbacks;

public final class ConnectionInfo {
   public final String label;
   public final int iconRes;

   public ConnectionInfo(String label, int iconRes) {
      this.label = label;
      this.iconRes = iconRes;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ConnectionInfo)) {
         return false;
      } else {
         ConnectionInfo info = (ConnectionInfo) other;
         // Labels are compared with Kotlin's null-aware equality, so two null labels count as
         // equal.
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.label, info.label)) {
            return false;
         } else {
            return this.iconRes == info.iconRes;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Example: label "A" (hash 65) with iconRes 2 gives 65 * 31 + 2 = 2017.
      return this.label.hashCode() * 31 + this.iconRes;
   }

   @Override
   public final String toString() {
      String label = this.label;
      int iconRes = this.iconRes;
      StringBuilder sb = new StringBuilder();
      sb.append("ConnectionInfo(label=");
      sb.append(label);
      sb.append(", iconRes=");
      sb.append(iconRes);
      sb.append(")");
      return sb.toString();
   }
}
