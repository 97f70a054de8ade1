/*
 * Supplies the Dm search adapter spec built by DmSearchModule from a component, rejecting null
 * through Dagger's Preconditions.checkNotNull.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DmSearchAdapterSpecProvider implements Provider3<DmSearchAdapterSpec<DmSearchResult>> {
  public static DmSearchAdapterSpec<DmSearchResult> provide(DmSearchComponent component) {
    return Preconditions.checkNotNull(DmSearchModule.provideAdapterSpec(component));
  }
}
