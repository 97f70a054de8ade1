/*
 * Supplies the typed binder that ViewModule builds from a ModuleViewBinder provider; a null result
 * is rejected.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProviderFactoryB implements Provider3<ModuleViewBinder.TypedBinder> {
  public static ModuleViewBinder.TypedBinder create(final Provider<ModuleViewBinder> strategy) {
    return Preconditions.checkNotNull(ViewModule.provideModuleBinder(strategy));
  }
}
