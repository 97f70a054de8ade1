/*
 * Factory entry for the DM search adapter spec: create takes the search result adapter and returns
 * the spec built from it.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ModuleProvider5 implements Provider3<DmSearchAdapterSpec<SearchableItem>> {

    /**
     * Wraps ProviderFactory21.provideWithConfig for the given adapter via Preconditions.checkNotNull.
     */
    public static DmSearchAdapterSpec<SearchableItem> create(final SearchResultAdapter searchResultAdapter) {
        // checkNotNull throws NullPointerException if the provider returns null.
        return Preconditions.checkNotNull(
                ProviderFactory21.provideWithConfig(searchResultAdapter));
    }
}
