/*
 * Static provider for the LazyHolder that FeatureModuleProviders supplies from the given module; a
 * null result is rejected with an exception.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class LazyValueFactory implements Provider3<LazyHolder<Object>> {
    public static LazyHolder<Object> create(FeatureModule module) {
        return Preconditions.checkNotNull(FeatureModuleProviders.provideLazyValue(module));
    }
}
