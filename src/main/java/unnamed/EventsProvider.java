package unnamed;

public final class EventsProvider implements Provider2<io.reactivex.Observable<FetchEvent>> {
  /**
   * Static factory whose result is passed through ProviderUtils.wrapProvider.
   */
  public static io.reactivex.Observable<FetchEvent> get(ListFetchController listFetchController) {
    return ProviderUtils.wrapProvider(EventFetchers.create(listFetchController));
  }
}
