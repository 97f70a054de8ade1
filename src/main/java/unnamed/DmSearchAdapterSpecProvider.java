/*
 * Supplies the Dm search adapter spec that AuServiceFactory builds from the given dependencies,
 * throwing through Dagger's provides null check if it is null.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class DmSearchAdapterSpecProvider implements Provider<DmSearchAdapterSpec<DmSearchResult>> {
    public static DmSearchAdapterSpec<DmSearchResult> provide(DmSearchDependencies dependencies) {
        return Preconditions.checkNotNullFromProvides(AuServiceFactory.create(dependencies));
    }
}
