/*
 * A CompletableObserver that runs a completion action or an error consumer when the upstream ends,
 * and that can be disposed. It keeps the upstream Disposable in itself as an AtomicReference.
 * After either terminal event the reference becomes DISPOSED, so isDisposed returns true.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.CompletableObserver;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class CallbackDisposableObserver
        extends AtomicReference<Disposable>
        implements CompletableObserver, Disposable, Consumer<Throwable> {

    final Action onCompleteAction;
    final Consumer<? super Throwable> onErrorConsumer;

    public CallbackDisposableObserver(Action onComplete) {
        // With no error consumer given, errors go to accept, which passes them to RxJavaPlugins
        // wrapped in OnErrorNotImplementedException.
        onErrorConsumer = this;
        onCompleteAction = onComplete;
    }

    public CallbackDisposableObserver(Consumer<? super Throwable> onError, Action onComplete) {
        onErrorConsumer = onError;
        onCompleteAction = onComplete;
    }

    @Override
    public void accept(Throwable error) {
        RxJavaPlugins.onError(new OnErrorNotImplementedException(error));
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onComplete() {
        // A fatal throwable from the action is rethrown; any other is sent to RxJavaPlugins, and
        // the observer is still marked disposed.
        try {
            onCompleteAction.run();
        } catch (Throwable fatal) {
            Exceptions.throwIfFatal(fatal);
            RxJavaPlugins.onError(fatal);
        }
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onError(Throwable error) {
        try {
            onErrorConsumer.accept(error);
        } catch (Throwable fatal) {
            Exceptions.throwIfFatal(fatal);
            RxJavaPlugins.onError(fatal);
        }
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce keeps only the first Disposable given to this observer.
        DisposableHelper.setOnce(this, d);
    }
}
