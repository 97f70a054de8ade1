package unnamed;

public final class SearchableItemsProvider implements Provider3<ItemListSource<SearchableItem>> {
  /**
   * Returns the first source from ProviderFactory21, after ProviderUtils3.checkProvided.
   */
  public static ItemListSource<SearchableItem> provide() {
    return ProviderUtils3.checkProvided(ProviderFactory21.provideFirst());
  }
}
