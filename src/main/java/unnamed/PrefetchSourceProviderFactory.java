package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class PrefetchSourceProviderFactory implements Factory<PrefetchSource> {
   /**
    * Holds no state. The module's result is passed through Preconditions.checkNotNullFromProvides and returned.
    */
   public static PrefetchSource providePrefetchSource() {
      return Preconditions.checkNotNullFromProvides(PrefetchSourceModule.providePrefetchSource());
   }
}
