package unnamed;

public final class EventsProvider implements Provider2<io.reactivex.a<FetchEvent>> {
  /**
   * Static factory whose result is passed through ProviderUtils.wrapProvider.
   */
  public static io.reactivex.a<FetchEvent> get(ListFetchController listFetchController) {
    return ProviderUtils.wrapProvider(EventFetchers.create(listFetchController));
  }
}
