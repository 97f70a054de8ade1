/*
 * Wraps a SingleSource so that each success value is passed downstream first and then handed to a
 * side-effect consumer; nothing is filtered out. Source errors go straight through to the
 * downstream. A Throwable from the consumer cannot reach the downstream, which already has its
 * result, so it goes to mvf.b and then RxJavaPlugins.onError. Disposal is forwarded to the
 * upstream disposable received in onSubscribe.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleSource;
import io.reactivex.plugins.RxJavaPlugins;

public final class FilterObservable<T> extends Single<T> {
    final ThrowingConsumer2<? super T> consumer;
    final SingleSource<T> source;

    public FilterObservable(SingleSource<T> source, ThrowingConsumer2<? super T> consumer) {
        this.source = source;
        this.consumer = consumer;
    }

    @Override
    protected void Z(ResultObserver<? super T> observer) {
        // Each subscription gets its own FilterObserver bound to that observer.
        this.source.subscribe(new FilterObserver<>(observer, this.consumer));
    }

    static final class FilterObserver<T> implements ResultObserver<T>, Disposable {
        final ResultObserver<? super T> downstream;
        final ThrowingConsumer2<? super T> consumerAction;
        Disposable upstream;

        FilterObserver(ResultObserver<? super T> downstream, ThrowingConsumer2<? super T> consumer) {
            this.downstream = downstream;
            this.consumerAction = consumer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream is stored, and the downstream told, only when vae.k accepts the new
            // disposable.
            if (vae.k(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onResult(T t) {
            // The downstream gets the value before the consumer runs, so the consumer sees it only
            // after delivery.
            this.downstream.onResult(t);
            try {
                this.consumerAction.accept(t);
            } catch (Throwable e) {
                mvf.b(e);
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }
}
