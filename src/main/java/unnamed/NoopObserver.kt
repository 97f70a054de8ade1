package unnamed

import io.reactivex.observers.DisposableObserver

/**
 * Subscribes to a stream for its side effects only: items, the error and the end are ignored.
 * Disposing it ends the subscription.
 */
class NoopObserver<T : Any> : DisposableObserver<T>() {
    override fun onNext(t: T) {}

    override fun onError(e: Throwable) {}

    override fun onComplete() {}
}
