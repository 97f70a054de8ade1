/*
 * A Single that, on each subscription, hands a new SourceObserver to the ResultCallback3 and
 * subscribes to the source only after that callback signals completion. An error from the callback
 * goes straight downstream. SourceObserver is also the disposable given downstream, and it keeps
 * the current upstream disposable in its AtomicReference.
 */
package unnamed;

import io.reactivex.Single;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleSource;

public final class SourceObservable<T> extends Single<T> {
    final SingleSource<T> source;
    final ResultCallback3 subscriber;

    public SourceObservable(SingleSource<T> source, ResultCallback3 subscriber) {
        this.source = source;
        this.subscriber = subscriber;
    }

    @Override
    protected void Z(ValueObserver<? super T> s) {
        // Each subscription gets its own observer, so subscribers share no state.
        subscriber.handle(new SourceObserver<>(s, source));
    }

    /**
     * Subscribes to the source once the other completable completes.
     */
    static final class SourceObserver<T> extends AtomicReference<Disposable> implements gq6, Disposable {
        final ValueObserver<? super T> downstream;
        final SingleSource<T> upstream;

        SourceObserver(ValueObserver<? super T> actualObserver, SingleSource<T> source) {
            this.downstream = actualObserver;
            this.upstream = source;
        }

        @Override
        public void dispose() {
            vae.a(this);
        }

        @Override
        public boolean isDisposed() {
            return vae.b((Disposable) this.get());
        }

        @Override
        public void onComplete() {
            // A ForwardingObserver receives the source's signals and is given both this observer
            // and the downstream.
            this.upstream.subscribe(new ForwardingObserver<>(this, this.downstream));
        }

        @Override
        public void onError(Throwable t) {
            this.downstream.onError(t);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Downstream receives this object as its disposable rather than d, and only when vae.i
            // returns true.
            if (vae.i(this, d)) {
                this.downstream.onSubscribe(this);
            }

        }
    }

}
