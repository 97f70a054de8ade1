package unnamed;

public final class PrefetchSourceProviderFactory implements qag<PrefetchSource> {
   /**
    * Holds no state. The module's result is passed through zss.d and returned.
    */
   public static PrefetchSource providePrefetchSource() {
      return zss.d(PrefetchSourceModule.providePrefetchSource());
   }
}
