/*
 * Observable operator that resubscribes to its source after an error, up to retryCount times, as
 * long as errorPredicate accepts the error. subscribeActual gives the downstream one
 * DisposableRef, and every upstream subscription is placed into it, so disposing it also stops
 * further retries. RetrySubscriber passes items and completion straight through and, on each
 * error, either resubscribes or sends the error downstream.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;

public final class RetryOnErrorObservable<T> extends UpstreamObservable<T, T> {
    final Predicate3<? super Throwable> errorPredicate;
    /**
     * Number of retries allowed; Long.MAX_VALUE means no limit.
     */
    final long retryCount;

    public RetryOnErrorObservable(io.reactivex.Observable<T> source, long retryCount, Predicate3<? super Throwable> errorPredicate) {
        super(source);
        this.errorPredicate = errorPredicate;
        this.retryCount = retryCount;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        DisposableRef disposableRef = new DisposableRef();
        // The downstream gets the shared container before the first subscription, so one dispose
        // reaches every retry.
        observer.onSubscribe(disposableRef);
        new RetrySubscriber<>(observer, this.retryCount, this.errorPredicate, disposableRef, this.source).resubscribe();
    }

    /**
     * The inherited AtomicInteger counts pending resubscribe requests for the drain loop below.
     */
    static final class RetrySubscriber<T> extends AtomicInteger implements Observer<T> {
        final Observer<? super T> downstream;
        final Predicate3<? super Throwable> predicate;
        long remaining;
        final ObservableSource<? extends T> source;
        final DisposableRef upstreamDisposable;

        RetrySubscriber(Observer<? super T> downstream, long remaining, Predicate3<? super Throwable> predicate, DisposableRef upstreamDisposable, ObservableSource<? extends T> source) {
            this.downstream = downstream;
            this.upstreamDisposable = upstreamDisposable;
            this.source = source;
            this.predicate = predicate;
            this.remaining = remaining;
        }

        // Re-entrant calls only bump the counter; the loop that is already running resubscribes again.
        void resubscribe() {
            if (getAndIncrement() == 0) {
                // missed is the number of requests this pass has handled. For example, an error
                // during subscribe raises the counter to 2, addAndGet(-1) leaves 1, and the loop
                // subscribes once more.
                int missed = 1;
                do {
                    // Stops once the downstream has disposed, even if retries remain.
                    if (this.upstreamDisposable.isDisposed()) {
                        return;
                    }
                    this.source.subscribe(this);
                    missed = addAndGet(-missed);
                } while (missed != 0);
            }
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable error) {
            long count = this.remaining;
            // Long.MAX_VALUE means unlimited retries.
            if (count != Long.MAX_VALUE) {
                this.remaining = count - 1;
            }
            // Example with retryCount 2: the first error sees count 2 and the second sees 1, and
            // both may retry; the third sees 0 and goes downstream.
            if (count == 0) {
                this.downstream.onError(error);
            } else {
                boolean shouldRetry;
                try {
                    shouldRetry = this.predicate.test(error);
                } catch (Throwable predicateError) {
                    // Fatal throwables are rethrown first; any other predicate failure ends the
                    // stream with both errors combined.
                    Exceptions.throwIfFatal(predicateError);
                    this.downstream.onError(new CompositeException(error, predicateError));
                    return;
                }
                if (!shouldRetry) {
                    this.downstream.onError(error);
                    return;
                }
                resubscribe();
            }
        }

        @Override
        public void onNext(T value) {
            this.downstream.onNext(value);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Each new upstream subscription is put into the shared container, so a downstream
            // dispose reaches the current one.
            this.upstreamDisposable.replace(disposable);
        }
    }
}
