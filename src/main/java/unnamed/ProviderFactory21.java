/*
 * Static providers for search result bindings. Each passes a SearchResultBindings proxy to a
 * companion method, which yields an item list, an item subject, or an adapter spec built around
 * the given adapter.
 */
package unnamed;

public final class ProviderFactory21 {
  public static ItemList<SearchableItem> provideFirst() {
    return SearchResultBindings.Companion.createItemList(ProxyFactory.createProxy(SearchResultBindings.class));
  }

  public static DmSearchAdapterSpec<SearchableItem> provideWithConfig(SearchResultAdapter adapter) {
    return SearchResultBindings.Companion.createAdapterSpec(ProxyFactory.createProxy(SearchResultBindings.class), adapter);
  }

  public static ItemSubject<SearchableItem> provideDefault() {
    return SearchResultBindings.Companion.createItemSubject(ProxyFactory.createProxy(SearchResultBindings.class));
  }
}
