package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.CompletableObserver;
import io.reactivex.FlowableSubscriber;
import io.reactivex.SingleObserver;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;

/**
 * Enumeration of a subscriber that does nothing.
 *
 * <p>Since the instance of {@link EmptySubscriber} is stateless, it can be reused by calling
 * {@link #instance()}.
 */
public enum EmptySubscriber implements FlowableSubscriber<Object>, Observer<Object>, Observer2<Object>, SingleObserver<Object>, CompletableObserver, Subscription, Disposable {
    INSTANCE;

    /**
     * Get an instance of {@link EmptySubscriber} by properly specifying its generic typing.
     *
     * @param <T> The input type to the observer.
     * @return The empty {@link Observer} instance.
     */
    public static <T> Observer<T> instance() {
        // This is an unchecked cast; it holds for any T because values are never inspected.
        return (Observer<T>) INSTANCE;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        // Reports itself as disposed from the start, since it holds nothing to release.
        return true;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable error) {
        // Errors are not dropped silently; they are passed to RxJavaPlugins.onError.
        RxJavaPlugins.onError(error);
    }

    @Override
    public void onNext(Object value) {
    }

    @Override
    public void onNext2(Object value) {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Disposes any upstream at once, because this subscriber never wants values.
        disposable.dispose();
    }

    @Override
    public void onSubscribe3(Subscription s) {
        s.cancel();
    }

    @Override
    public void request(long n) {
    }
}
