package unnamed;

import io.reactivex.subjects.PublishSubject;

/**
 * Hands each broadcast value to the observers registered at that moment.
 */
public final class EventBroadcaster<T> {
    private final PublishSubject<T> subject = PublishSubject.create();

    public void register(EventObserver<T> observer) {
        subject.subscribe(observer);
    }

    public void broadcast(T value) {
        subject.onNext(value);
    }
}
