/*
 * Supplies the NFT detail sheet view binder from NftDetailSheetProviders, and checkNotNull rejects
 * a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ObjectGraphProvider6 implements Provider3<ViewBinder7<?, ?>> {
  public static ViewBinder7<?, ?> provide(NftDetailSheetViewGraph.Dependencies provider) {
    return Preconditions.checkNotNull(NftDetailSheetProviders.provideNftDetailSheet(provider));
  }
}
