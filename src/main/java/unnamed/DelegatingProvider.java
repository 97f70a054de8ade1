/*
 * Provider that forwards get to a delegate installed later through setDelegate, so it can be
 * handed out before its source exists. setDelegate rejects a null delegate or a second
 * installation, and get throws IllegalStateException until a delegate is present.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class DelegatingProvider<T> implements Provider3<T> {
   private Provider<T> provider;

   // The delegate may be set only once.
   public static <T> void setDelegate(Provider<T> delegating, Provider<T> delegate) {
      Preconditions.checkNotNull(delegate);
      DelegatingProvider target = (DelegatingProvider)delegating;
      if (target.provider != null) {
         throw new IllegalStateException();
      } else {
         target.provider = delegate;
      }
   }

   @Override
   public T get() {
      Provider<T> provider = this.provider;
      if (provider == null) {
         throw new IllegalStateException();
      } else {
         return provider.get();
      }
   }
}
