/*
 * Supplies the view binder from ComposerCacheFactory and fails with NullPointerException on null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ComposerCacheProvider implements Provider3<ViewBinder7<?, ?>> {
   public static ViewBinder7<?, ?> create() {
      return Preconditions.checkNotNull(ComposerCacheFactory.get());
   }
}
