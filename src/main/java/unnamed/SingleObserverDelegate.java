/*
 * Passes the success and error signals of a single-value task straight to a downstream observer.
 * The subscription handle is not forwarded; onSubscribe stores it in a shared AtomicReference
 * through TaskHandles.assign, where the reference's holder can reach it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleObserverDelegate<T> implements SingleTaskObserver<T> {

    public final AtomicReference<TaskHandle> disposable;

    public final SingleTaskObserver<? super T> downstream;

    public SingleObserverDelegate(
        final SingleTaskObserver downstream,
        final AtomicReference disposable
    ) {
        this.disposable = disposable;
        this.downstream = downstream;
    }

    @Override
    public final void onError(final Throwable e) {
        this.downstream.onError(e);
    }

    @Override
    public final void onSubscribe(final TaskHandle d) {
        TaskHandles.assign(this.disposable, d);
    }

    @Override
    public final void onSuccess(final T t) {
        this.downstream.onSuccess(t);
    }
}
