/*
 * Flat-maps a Maybe. When the upstream source succeeds, the mapper turns its value into a second
 * MaybeSource, and that source's single outcome is relayed to the downstream observer. An upstream
 * error or completion passes straight through, so the mapper runs only on success. FlatMapObserver
 * keeps the upstream Disposable in a field and the inner source's Disposable in its own atomic
 * reference. Disposing it cancels both, and it hands itself to downstream as the only Disposable.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.maybe.AbstractMaybeWithUpstream;
import io.reactivex.functions.Function;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeObserver;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.exceptions.Exceptions;

public final class MaybeFlatMap<T, R> extends AbstractMaybeWithUpstream<T, R> {
    final Function<? super T, ? extends MaybeSource<? extends R>> mapper;

    public MaybeFlatMap(MaybeSource<T> source, Function<? super T, ? extends MaybeSource<? extends R>> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override // AbstractMaybeWithUpstream
    protected void subscribeActual(MaybeObserver<? super R> downstream) {
        // Each subscription gets a fresh FlatMapObserver, so no state is shared between
        // subscribers.
        source.subscribe(new FlatMapObserver<>(downstream, this.mapper));
    }

    /* unnamed/MaybeFlatMap$FlatMapObserver */
    static final class FlatMapObserver<T, R> extends AtomicReference<Disposable> implements MaybeObserver<T>, Disposable {
        final Function<? super T, ? extends MaybeSource<? extends R>> mapper;
        final MaybeObserver<? super R> downstream;
        Disposable upstream;

        FlatMapObserver(MaybeObserver<? super R> actual, Function<? super T, ? extends MaybeSource<? extends R>> mapper) {
            this.downstream = actual;
            this.mapper = mapper;
        }

        @Override // unnamed.Observer
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override // unnamed.Observer
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override // unnamed.Observer
        public void onSubscribe(Disposable d) {
            // validate returns false when upstream is already set, so downstream's onSubscribe
            // runs only for the first upstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override // unnamed.Observer
        public void onSuccess(T value) {
            MaybeSource nextSource;
            try {
                nextSource = ObjectHelper2.requireNonNull(this.mapper.apply(value), "The mapper returned a null MaybeSource");
            } catch (Exception error) {
                // throwIfFatal rethrows JVM-fatal errors instead of routing them downstream; any
                // other mapper failure, including the null check, ends the sequence with onError.
                Exceptions.throwIfFatal(error);
                this.downstream.onError(error);
                return;
            }
            // If downstream disposed while the mapper ran, the inner source is never subscribed.
            if (!isDisposed()) {
                nextSource.subscribe(new InnerObserver());
            }
        }

        @Override // unnamed.Disposable
        public void dispose() {
            // Marks this reference disposed first, so an inner onSubscribe arriving later is
            // disposed by setOnce instead of stored.
            DisposableHelper.dispose(this);
            this.upstream.dispose();
        }

        @Override // unnamed.Disposable
        public boolean isDisposed() {
            return DisposableHelper.isDisposed((Disposable) get());
        }

        /* unnamed/MaybeFlatMap$FlatMapObserver$InnerObserver */
        final class InnerObserver implements MaybeObserver<R> {
            @Override // unnamed.Observer
            public void onSubscribe(Disposable d) {
                // setOnce stores the inner Disposable in the outer observer's reference, or
                // disposes it at once if dispose already ran.
                DisposableHelper.setOnce(FlatMapObserver.this, d);
            }

            @Override // unnamed.Observer
            public void onSuccess(R value) {
                FlatMapObserver.this.downstream.onSuccess(value);
            }

            @Override // unnamed.Observer
            public void onError(Throwable e) {
                FlatMapObserver.this.downstream.onError(e);
            }

            @Override // unnamed.Observer
            public void onComplete() {
                FlatMapObserver.this.downstream.onComplete();
            }
        }
    }
}
