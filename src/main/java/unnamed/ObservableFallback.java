/*
 * Turns a source that can succeed, fail or complete empty into a Single. Success and error pass
 * straight through, and an empty completion subscribes to the fallback SingleSource instead.
 * FallbackObserver is itself the AtomicReference holding the active Disposable, and the fallback's
 * InnerObserver stores its Disposable into that same reference, so the single handle given
 * downstream covers whichever source is running.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleSource;

/**
 * Emits the success value of the source or switches to the
 * fallback if the source is empty.
 *
 * @param <T> the success value type
 */
public final class ObservableFallback<T> extends Single<T> {

    final hun<T> source;
    final SingleSource<? extends T> fallback;

    public ObservableFallback(hun<T> source, SingleSource<? extends T> fallback) {
        this.source = source;
        this.fallback = fallback;
    }

    @Override
    protected void Z(SingleObserver<? super T> observer) {
        // Each subscriber gets its own FallbackObserver, so no state is shared between
        // subscriptions.
        source.c(new FallbackObserver<T>(observer, fallback));
    }

    static final class FallbackObserver<T>
            extends AtomicReference<Disposable>
            implements cun<T>, Disposable {

        final SingleObserver<? super T> downstream;

        final SingleSource<? extends T> fallback;

        FallbackObserver(SingleObserver<? super T> downstream, SingleSource<? extends T> fallback) {
            this.downstream = downstream;
            this.fallback = fallback;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (vae.i(this, d)) {
                // Downstream receives this observer, not the upstream Disposable, so its later
                // dispose also reaches a fallback subscription.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void a(T t) {
            downstream.a(t);
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }

        @Override
        public void onComplete() {
            Disposable d = get();
            if (d != vae.DISPOSED) {
                // Clearing the slot to null before subscribing lets InnerObserver store the
                // fallback's Disposable. The compare-and-set fails if dispose has already swapped
                // DISPOSED in, so a disposed chain never starts the fallback.
                if (compareAndSet(d, null)) {
                    fallback.subscribe(new InnerObserver<T>(downstream, this));
                }
            }
        }

        @Override
        public void dispose() {
            vae.a(this);
        }

        @Override
        public boolean isDisposed() {
            return vae.b(get());
        }

        static final class InnerObserver<T> implements SingleObserver<T> {

            final SingleObserver<? super T> downstream;

            final AtomicReference<Disposable> parent;

            InnerObserver(SingleObserver<? super T> downstream, AtomicReference<Disposable> parent) {
                this.downstream = downstream;
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Hands the fallback's Disposable to vae.i together with the parent reference,
                // which is the reference that the parent's dispose and isDisposed act on.
                vae.i(parent, d);
            }

            @Override
            public void a(T t) {
                downstream.a(t);
            }

            @Override
            public void onError(Throwable throwable) {
                downstream.onError(throwable);
            }

        }
    }
}
