/*
 * Builds an event stream from an RxJava observable tied to a lifecycle owner, and throws at once
 * if the factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class EventStreamProvider2 implements Provider3<EventStream<FetchResult2>> {
    
    public static EventStream<FetchResult2> provide(io.reactivex.Observable<FetchResult2> source, LifecycleOwner lifecycleOwner) {
        return Preconditions.checkNotNull(EventFactory.create(source, lifecycleOwner));
    }
}
