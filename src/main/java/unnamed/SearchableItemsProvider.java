package unnamed;

import dagger.internal.Preconditions;

public final class SearchableItemsProvider implements Provider3<ItemListSource<SearchableItem>> {
  /**
   * Returns the first source from ProviderFactory21, after Preconditions.checkNotNullFromProvides.
   */
  public static ItemListSource<SearchableItem> provide() {
    return Preconditions.checkNotNullFromProvides(ProviderFactory21.provideFirst());
  }
}
