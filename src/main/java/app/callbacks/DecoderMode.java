package app.callbacks;

public enum DecoderMode {
   AUTO,
   HARDWARE,
   SOFTWARE;

   /**
    * The entries are built once from values() in declaration order, and getEntries always returns
    * this same object.
    */
   private static final N1.a_2 entries = t2.d_2.r(values());

   public static N1.a_2 getEntries() {
      return entries;
   }
}
