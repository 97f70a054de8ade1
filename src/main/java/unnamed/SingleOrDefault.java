/*
 * Turns a Flowable into at most one value. It requests every item and keeps the first one. A
 * second item cancels upstream and signals an IllegalArgumentException. On completion it emits the
 * kept item or the default; with neither, it completes empty or, when failOnEmpty is set, signals
 * NoSuchElementException.
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;
import java.util.NoSuchElementException;

public final class SingleOrDefault<T> extends
        DelegatingObservable<T, T> {

    final T defaultValue;
    final boolean failOnEmpty;

    public SingleOrDefault(final Flowable<T> source, final T defaultValue,
            final boolean failOnEmpty) {
        super(source);
        this.defaultValue = defaultValue;
        this.failOnEmpty = failOnEmpty;
    }

    @Override
    protected void subscribeActual(final Subscriber<? super T> s) {
        // Each subscription gets its own subscriber, so the kept value and the done flag are never
        // shared between subscribers.
        source.subscribe(new SingleOrDefaultSubscriber<T>(s, defaultValue, failOnEmpty));
    }

    static final class SingleOrDefaultSubscriber<T> extends
            DeferredScalarSubscriber<T> implements FlowableSubscriber<T> {

        final T defaultValue;
        final boolean failOnEmpty;

        Subscription upstream;

        boolean done;

        SingleOrDefaultSubscriber(final Subscriber<? super T> actual, final T defaultValue,
                final boolean failOnEmpty) {
            super(actual);
            this.defaultValue = defaultValue;
            this.failOnEmpty = failOnEmpty;
        }

        @Override
        public void onSubscribe(final Subscription s) {
            // Only a subscription that validate accepts is stored. Downstream then receives this
            // subscriber, and unbounded demand is requested so that any extra item is seen.
            if (ObjectHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void cancel() {
            // After the base cancel, upstream is cancelled as well.
            super.cancel();
            upstream.cancel();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            // The kept value is cleared before emitting. With no item, a null default and
            // failOnEmpty set, the result is a NoSuchElementException.
            T v = value;
            value = null;
            if (v == null) {
                v = defaultValue;
            }
            if (v == null) {
                if (failOnEmpty) {
                    downstream.onError(new NoSuchElementException());
                } else {
                    downstream.onComplete();
                }
            } else {
                complete(v);
            }
        }

        @Override
        public void onError(final Throwable e) {
            // After a terminal signal, late errors go to RxJavaPlugins so downstream receives only
            // one terminal event.
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onNext(final T t) {
            if (done) {
                return;
            }
            // A second item ends the sequence with an error. The done flag then makes later items
            // and the completion no-ops.
            if (value != null) {
                done = true;
                upstream.cancel();
                downstream.onError(new IllegalArgumentException(
                        "Sequence contains more than one element!"));
                return;
            }
            value = t;
        }
    }
}
