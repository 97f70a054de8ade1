/*
 * Observable operator that emits only the upstream element at a given zero-based index, then
 * completes and disposes upstream. If upstream completes first, it emits the default value,
 * signals NoSuchElementException, or just completes. The subscriber counts elements, and a done
 * flag stops every later signal.
 */
package unnamed;

import io.reactivex.ObservableSource;
import java.util.NoSuchElementException;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class SingleElementOperator<T> extends UpstreamObservable<T, T> {

    final T defaultValue;

    final boolean throwIfEmpty;

    final long threshold;

    public SingleElementOperator(ObservableSource<T> source, long threashold, T defaultValue, boolean throwIfEmpty) {
        super(source);
        this.threshold = threashold;
        this.defaultValue = defaultValue;
        this.throwIfEmpty = throwIfEmpty;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new SingleElementOperator.SingleElementSubscriber<T>(observer, threshold, defaultValue, throwIfEmpty));
    }

    static final class SingleElementSubscriber<T> implements Observer<T>, Disposable {

        final Observer<? super T> downstream;

        final T defaultValue;

        final boolean throwIfEmpty;

        final long threshold;

        Disposable upstream;

        /**
         * Number of elements already passed over; it is compared with threshold before being
         * incremented.
         */
        long seen;

        boolean done;

        SingleElementSubscriber(Observer<? super T> downstream, long threashold, T defaultValue, boolean throwIfEmpty) {
            this.downstream = downstream;
            this.threshold = threashold;
            this.defaultValue = defaultValue;
            this.throwIfEmpty = throwIfEmpty;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            long oldSeen = seen;
            // Example: threshold 2 over a, b, c, d passes over a and b, emits c and disposes
            // upstream, and d is ignored through the done flag.
            if (oldSeen == threshold) {
                done = true;
                upstream.dispose();
                downstream.onNext(t);
                downstream.onComplete();
                return;
            }
            seen = oldSeen + 1;
        }

        @Override
        public void onError(Throwable e) {
            // Errors that arrive after termination go to the global RxJava error handler, because
            // downstream has already terminated.
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            T value = defaultValue;
            // A null default with throwIfEmpty signals NoSuchElementException; a null default
            // without it completes with no element.
            if (value == null && throwIfEmpty) {
                downstream.onError(new NoSuchElementException());
            } else {
                if (value != null) {
                    downstream.onNext(value);
                }
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
