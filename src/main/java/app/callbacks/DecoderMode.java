/*
 * Names three decoder choices and exposes them as a Kotlin EnumEntries list built once from
 * values().
 */
package app.callbacks;

public enum DecoderMode {
   AUTO,
   HARDWARE,
   SOFTWARE;

   private static final kotlin.enums.EnumEntries<DecoderMode> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

   public static kotlin.enums.EnumEntries<DecoderMode> getEntries() {
      return entries;
   }
}
