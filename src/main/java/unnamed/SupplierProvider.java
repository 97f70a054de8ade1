/*
 * Static provider that builds an ArgumentResult for the fragment through
 * ViewModelProviderFactory2. Dagger's checkNotNullFromProvides throws if the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SupplierProvider implements Provider3<ArgumentResult> {
    public static ArgumentResult provide(BaseFragment baseFragment) {
        return Preconditions.checkNotNullFromProvides(ViewModelProviderFactory2.create(baseFragment));
    }
}
