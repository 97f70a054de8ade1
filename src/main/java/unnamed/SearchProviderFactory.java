/*
 * Provider factory that builds the search provider from its config and rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SearchProviderFactory implements Provider3<SearchProvider> {
    public static SearchProvider createProvider(SearchProviderConfig config) {
        return Preconditions.checkNotNullFromProvides(SearchProviders.create(config));
    }
}
