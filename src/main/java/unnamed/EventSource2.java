/*
 * Exposes a stream of card action providers as an RxJava Observable.
 */
package unnamed;

public interface EventSource2 {
    io.reactivex.Observable<? extends CardActionsProvider> getEvents();
}
