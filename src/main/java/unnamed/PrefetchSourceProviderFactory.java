package unnamed;

import dagger.internal.Preconditions;

public final class PrefetchSourceProviderFactory implements qag<PrefetchSource> {
   /**
    * Holds no state. The module's result is passed through Preconditions.checkNotNullFromProvides and returned.
    */
   public static PrefetchSource providePrefetchSource() {
      return Preconditions.checkNotNullFromProvides(PrefetchSourceModule.providePrefetchSource());
   }
}
