package unnamed;

import javax.inject.Provider;

/**
 * Builds a new TypedBinder from the strategy on each call and wraps it.
 */
public final class ProviderFactoryB implements Provider3<ModuleViewBinder.TypedBinder> {
  public static ModuleViewBinder.TypedBinder create(final Provider<ModuleViewBinder> strategy) {
    return ProviderUtils3.wrap(ViewModule.provideModuleBinder(strategy));
  }
}
