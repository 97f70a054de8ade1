package unnamed;

public final class CompanionAccessor {
   // Reads the companion so RciProvider is initialized together with this class.
   static {
      RciProvider.Companion companion = RciProvider.Companion;
   }

   /**
    * Returns the instance held by the RciProvider companion.
    */
   public static RciProvider provideRci() {
      return RciProvider.Companion.get();
   }
}
