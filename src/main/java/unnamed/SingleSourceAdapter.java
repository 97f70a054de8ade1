/*
 * Exposes a SingleSource as a Flowable. Each subscriber gets its own observer, which subscribes to
 * the source, forwards the single value or the error, and disposes the source subscription when
 * the subscriber cancels.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;
import io.reactivex.SingleSource;
import io.reactivex.SingleObserver;

public final class SingleSourceAdapter<T> extends Flowable<T> {

    final SingleSource<? extends T> source;

    public SingleSourceAdapter(SingleSource<? extends T> source) {
        this.source = source;
    }

    @Override
    public void W(Subscriber<? super T> s) {
        source.subscribe(new SingleSourceObserver<T>(s));
    }

    static final class SingleSourceObserver<T> extends jvd<T> implements SingleObserver<T> {

        Disposable upstream;

        SingleSourceObserver(Subscriber<? super T> downstream) {
            super(downstream);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only when vae.k accepts d is it stored as upstream and this observer passed to f0.b.
            if (vae.k(this.upstream, d)) {
                this.upstream = d;

                f0.b(this);
            }
        }

        @Override
        public void a(T value) {
            // The single value goes through the inherited c.
            c(value);
        }

        @Override
        public void onError(Throwable e) {
            f0.onError(e);
        }

        @Override
        public void cancel() {
            super.cancel();
            // Cancelling also disposes the subscription to the source, so its result is no longer
            // delivered here.
            upstream.dispose();
        }
    }


}
