/*
 * Adapts four callbacks to an RxJava Observer that is also the Disposable for its own
 * subscription. The atomic reference holds the upstream Disposable from onSubscribe and is swapped
 * to the DISPOSED sentinel on dispose or on a terminal signal. Callback failures are routed, not
 * thrown: a failing onNext or onSubscribe disposes upstream and becomes onError, and a failing
 * terminal callback goes to RxJavaPlugins.onError.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.functions.Action;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * A {@link Observer} implementation with {@link ThrowingConsumer2} receivers.
 *
 * @param <T> the value type
 */
public final class CallbackObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {

    /**
     * Receives each item; if it throws, upstream is disposed and the error is delivered through
     * onError.
     */
    final ThrowingConsumer2<? super T> onNextAction;
    /**
     * onError action
     */
    final ThrowingConsumer2<? super Throwable> onErrorAction;
    /**
     * onComplete action
     */
    final Action onCompleteAction;
    /**
     * onSubscribe action
     */
    final ThrowingConsumer2<? super Disposable> onSubscribeAction;

    /**
     * Callbacks are stored as given; onSubscribe later receives this observer, not the upstream
     * Disposable, so disposing through that callback also marks this observer disposed.
     */
    public CallbackObserver(ThrowingConsumer2<? super T> onNext,
            ThrowingConsumer2<? super Throwable> onError,
            Action onComplete,
            ThrowingConsumer2<? super Disposable> onSubscribe) {

        this.onNextAction = onNext;
        this.onErrorAction = onError;
        this.onCompleteAction = onComplete;
        this.onSubscribeAction = onSubscribe;
    }

    @Override
    public void dispose() {
        // DisposableHelper stores the DISPOSED sentinel and disposes the upstream Disposable held
        // before.
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // Also true after onComplete or onError, since both store the same sentinel.
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            // Marked terminated before the action runs, so a later terminal signal never reaches
            // the callbacks again.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onCompleteAction.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                onErrorAction.accept(e);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(new CompositeException(e, ex));
            }
        } else {
            // An error that arrives after termination or disposal goes to the global handler
            // instead of being dropped.
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                onNextAction.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                get().dispose();
                onError(e);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable s) {
        // setOnce accepts only the first Disposable; a repeated onSubscribe never runs the
        // callback.
        if (DisposableHelper.setOnce(this, s)) {
            try {
                onSubscribeAction.accept(this);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                s.dispose();
                onError(e);
            }
        }
    }
}
