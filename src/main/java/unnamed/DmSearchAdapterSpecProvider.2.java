package unnamed;

public final class DmSearchAdapterSpecProvider implements Provider3<DmSearchAdapterSpec<DmSearchResult>> {
  /**
   * Builds the adapter spec from DmSearchModule for the component, checked non-null.
   */
  public static DmSearchAdapterSpec<DmSearchResult> provide(DmSearchComponent component) {
    return ProviderUtils3.checkNotNull(DmSearchModule.provideAdapterSpec(component));
  }
}
