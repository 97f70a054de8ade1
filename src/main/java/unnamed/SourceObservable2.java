/*
 * A Flowable that wraps each new subscriber in an ObserverWrapper and passes the wrapper to the
 * ResultCallback3 source through its handle method, once per subscription.
 */
package unnamed;

import org.reactivestreams.Subscriber;
import io.reactivex.Flowable;

public final class SourceObservable2<T> extends Flowable<T> {
    final ResultCallback3 source;

    public SourceObservable2(ResultCallback3 resultCallback3) {
        this.source = resultCallback3;
    }

    @Override
    protected void W(Subscriber<? super T> subscriber) {
        ObserverWrapper observerWrapper = new ObserverWrapper<>(subscriber);
        this.source.handle(observerWrapper);
    }
}
