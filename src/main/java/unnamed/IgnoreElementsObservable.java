/*
 * Each subscription creates one IgnoreElementsObserver that sits between source and subscriber. It
 * serves as the subscriber's Disposable and as the source's Observer.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

/**
 * Consumes the upstream source observable but ignores its items by only reproducing
 * its terminal signals to the downstream.
 *
 * @param <T> the source and result value type
 */
public final class IgnoreElementsObservable<T> extends SourceObservable<T, T> {

    public IgnoreElementsObservable(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        source.subscribe(new IgnoreElementsObserver<T>(t));
    }

    static final class IgnoreElementsObserver<T> implements Observer<T>, Disposable {

        final Observer<? super T> downstream;

        Disposable upstream;

        IgnoreElementsObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream is stored before the downstream sees this observer, since dispose and
            // isDisposed forward to it and the downstream may call them from inside onSubscribe.
            this.upstream = d;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T item) {
            // deliberately ignored
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            // Disposal goes straight to the upstream; no flag of its own is kept.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
