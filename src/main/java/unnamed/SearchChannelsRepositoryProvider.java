/*
 * Dependency provider that builds the SearchChannelsRepository from an api and a config via
 * SearchChannelsModule, failing through checkNotNullFromProvides on a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

/** Provides the {@link SearchChannelsRepository} instance. */
public final class SearchChannelsRepositoryProvider implements Provider3<SearchChannelsRepository> {

    public static SearchChannelsRepository provideRepository(SearchChannelsApi api, SearchChannelsConfig config) {
        return Preconditions.checkNotNullFromProvides(SearchChannelsModule.provideRepository(api, config));
    }

}
