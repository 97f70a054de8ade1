/*
 * A single whose subscription first subscribes an observer to the other observable. That observer
 * hands itself downstream as the disposable and, on the first item or on completion, subscribes
 * the source with a forwarding observer. An error from the other source before that point goes
 * straight downstream.
 */
package unnamed;

import io.reactivex.ObservableSource;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.Observer;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Subscribes to the source only after the other source emits or completes.
 */
public final class TakeUntilObservable2<T, U> extends SingleBase<T> {
    final SingleProducer<T> source;
    final ObservableSource<U> other;

    public TakeUntilObservable2(SingleProducer<T> source, ObservableSource<U> other) {
        this.source = source;
        this.other = other;
    }

    @Override
    protected void attachObserver(SingleResultObserver<? super T> observer) {
        this.other.subscribe(new TakeUntilObserver<>(observer, this.source));
    }

    static final class TakeUntilObserver<T, U> extends AtomicReference<DisposableResource> implements Observer<U>, DisposableResource {
        /**
         * Set by the first terminal path; it keeps the source from being subscribed twice and
         * routes later errors to RxJavaPlugins.
         */
        boolean done;
        final SingleResultObserver<? super T> downstream;
        final SingleProducer<T> source;

        TakeUntilObserver(SingleResultObserver<? super T> downstream, SingleProducer<T> source) {
            this.downstream = downstream;
            this.source = source;
        }

        @Override
        public void dispose() {
            DisposableRefs.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableRefs.isDisposed((DisposableResource) get());
        }

        @Override
        public void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;
            this.source.subscribeObserver(new ForwardingSingleObserver<>(this, this.downstream));
        }

        @Override
        public void onError(Throwable th) {
            if (this.done) {
                // An error after done is not sent downstream a second time; the global
                // RxJavaPlugins handler gets it.
                RxJavaPlugins.onError(th);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
        }

        @Override
        public void onNext(U value) {
            ((DisposableResource) get()).dispose();
            // The other source's subscription is disposed first, then the done-guarded onComplete
            // subscribes the source, so only the first item counts.
            onComplete();
        }

        @Override
        public void onSubscribe(DisposableResource disposable) {
            // setOnce keeps only the first disposable, and downstream receives this observer, so
            // downstream cancels through this observer's dispose.
            if (DisposableRefs.setOnce(this, disposable)) {
                this.downstream.onSubscribe(this);
            }
        }
    }
}
