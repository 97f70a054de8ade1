/*
 * Provider for the fetch-event Observable, built from a ListFetchController by
 * EventFetchers.create and then run through Dagger's non-null check for provided values.
 */
package unnamed;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EventsProvider implements Provider<io.reactivex.Observable<FetchEvent>> {
  /**
   * Static factory whose result is passed through Preconditions.checkNotNullFromProvides.
   */
  public static io.reactivex.Observable<FetchEvent> get(ListFetchController listFetchController) {
    return Preconditions.checkNotNullFromProvides(EventFetchers.create(listFetchController));
  }
}
