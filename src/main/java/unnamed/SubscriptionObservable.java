/*
 * Adapts a SourceEmitter into an RxJava Observable. Each subscription wraps the observer in a
 * ForwardingObserver and hands it to the source, which pushes values through a and terminal events
 * through onComplete and onError. These reach BaseObserver's emit, complete and fail, and
 * disposing the wrapper also disposes the upstream Disposable it received.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

/**
 * An observable that can be subscribed to.
 * @param <T> the value type
 */
public final class SubscriptionObservable<T> extends io.reactivex.Observable<T> {
    final SourceEmitter<T> source;

    public SubscriptionObservable(SourceEmitter<T> source) {
        this.source = source;
    }

    public static <T> cun<T> createObserver(final Observer<? super T> observer) {
        return new ForwardingObserver<>(observer);
    }

    @Override
    protected void subscribeActual(Observer<? super T> o) {
        source.subscribe(createObserver(o));
    }

    static final class ForwardingObserver<T> extends BaseObserver<T> implements cun<T> {
        Disposable upstream;

        ForwardingObserver(Observer<? super T> actual) {
            super(actual);
        }

        @Override
        public void a(T item) {
            emit(item);
        }

        @Override
        public void dispose() {
            super.dispose();
            upstream.dispose();
        }

        @Override
        public void onComplete() {
            complete();
        }

        @Override
        public void onError(Throwable e) {
            fail(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream is stored and the downstream notified only when vae.k accepts the new
            // Disposable. The downstream receives this wrapper rather than d, so disposing it
            // reaches both.
            if (vae.k(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }
    }
}
