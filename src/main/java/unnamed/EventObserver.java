package unnamed;

import io.reactivex.Observer;
import io.reactivex.observers.DisposableMaybeObserver;

/**
 * An observer that hands each value it gets, from a stream or a maybe, to onEvent; errors are
 * reported and completion is dropped.
 */
public class EventObserver<T> extends DisposableMaybeObserver<T> implements Observer<T> {

    public void onEvent(T event) {
    }

    @Override
    public void onSuccess(T value) {
        onEvent(value);
    }

    @Override
    public void onNext(T value) {
        onEvent(value);
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
    }

    @Override
    public void onComplete() {
    }
}
