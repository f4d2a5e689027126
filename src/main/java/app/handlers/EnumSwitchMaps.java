/*
 * Maps the ordinal of each ContentType and DecoderMode constant to a case number from 1 to 3 for
 * switch statements. Each entry is set inside its own try, so a constant missing at run time
 * (NoSuchFieldError) leaves its slot at 0 instead of failing class initialization.
 */
package app.handlers;

// Ordinal lookup tables used by switches over ContentType and DecoderMode
public abstract class EnumSwitchMaps {
   public static final int[] $SwitchMap$app$handlers$ContentType;
   public static final int[] $SwitchMap$app$handlers$DecoderMode;

   static {
      // Sized from values(), so every ordinal has a slot.
      int[] sectionMap = new int[ContentType.values().length];
      try {
         sectionMap[ContentType.LIVE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         sectionMap[ContentType.MOVIES.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         sectionMap[ContentType.SERIES.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$handlers$ContentType = sectionMap;
      int[] decoderMap = new int[DecoderMode.values().length];
      try {
         decoderMap[DecoderMode.HARDWARE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         decoderMap[DecoderMode.SOFTWARE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         decoderMap[DecoderMode.AUTO.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$handlers$DecoderMode = decoderMap;
   }
}
