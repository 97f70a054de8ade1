/*
 * Observer base whose completion disposes it, whose errors go to ErrorReporter and whose items are
 * ignored; wrap builds a subclass that relays every event to another Observer.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.observers.DisposableObserver;

public class ForwardingObserver<T> extends DisposableObserver<T> {

    public static <T> ForwardingObserver<T> wrap(final Observer<T> observer) {
        return new ForwardingObserver<T>() {
            @Override
            protected void onStart() {
                // Hands this wrapper to the target as its Disposable when the subscription starts,
                // so the target can dispose it.
                observer.onSubscribe(this);
            }

            @Override
            public void onComplete() {
                // Once this wrapper is disposed, no further event reaches the target.
                if (!isDisposed()) {
                    observer.onComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!isDisposed()) {
                    observer.onError(e);
                }
            }

            @Override
            public void onNext(T t) {
                if (!isDisposed()) {
                    observer.onNext(t);
                }
            }
        };
    }

    @Override
    public void onComplete() {
        dispose();
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
    }

    @Override
    public void onNext(T arg) {

    }
}
