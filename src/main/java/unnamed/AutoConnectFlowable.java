/*
 * Subscribes each incoming subscriber to the wrapped connectable source, and connects that source
 * once the number of subscribers reaches count. The connection's Disposable is handed to the
 * onSubscribe consumer, and the AtomicInteger counter is shared by all subscribing threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;
import io.reactivex.flowables.ConnectableFlowable;
import io.reactivex.functions.Consumer;
import org.reactivestreams.Subscriber;

public final class AutoConnectFlowable<T> extends Flowable<T> {
    final ConnectableFlowable<? extends T> source;

    final int count;

    final Consumer<? super Disposable> onSubscribe;

    final AtomicInteger connectCount;

    public AutoConnectFlowable(ConnectableFlowable<? extends T> source, int count, Consumer<? super Disposable> onSubscribe) {
        this.source = source;
        this.count = count;
        this.onSubscribe = onSubscribe;
        this.connectCount = new AtomicInteger();
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(s);
        // The subscriber is attached before the check, so the one that triggers connect already
        // receives items. Only the call whose increment equals count connects. With count 2, the
        // second subscription connects and a third only joins the running source.
        if (connectCount.incrementAndGet() == count) {
            source.connect(onSubscribe);
        }
    }

}
