/*
 * Turns a Publisher into a Completable by wrapping it with Single.fromPublisher and forwarding
 * only the outcome. A success value is dropped and becomes onComplete, and any error, including an
 * empty or multi-item source rejected by Single.fromPublisher, passes through unchanged. Each
 * subscription builds a new Single and observer. The Disposable goes straight downstream, so
 * disposing the Completable disposes the upstream subscription.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import org.reactivestreams.Publisher;

/**
 * Signals an onError or onComplete based on the result of a single-value source
 * @param <T> the value type
 */
public final class SingleToCompletable<T> extends Completable {

    final Publisher<T> source;

    public SingleToCompletable(Publisher<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver s) {
        Single.fromPublisher(source).subscribe(new SingleToCompletableObserver<T>(s));
    }

    static final class SingleToCompletableObserver<T> implements SingleObserver<T> {

        final CompletableObserver downstream;

        SingleToCompletableObserver(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            // The value is discarded, and only completion is signalled.
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
