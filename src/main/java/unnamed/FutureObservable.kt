package unnamed

import io.reactivex.Maybe

// Exposes the future's callbacks as a stream; disposing the stream cancels the future.
class FutureObservable<V>(observableFuture: ObservableFuture<V>) {

    private val subject: iun<V> = iun.Y()
    val observable: Maybe<V> = subject

    init {
        observableFuture.onCancelled { subject.onComplete() }
        observableFuture.onComplete { subject.onComplete() }
        // Null results and null errors are dropped, so subscribers see nothing for them.
        observableFuture.onResult { if (it != null) subject.a(it) }
        observableFuture.onError { if (it != null) subject.onError(it) }

        observable.m { observableFuture.cancel(true) }
    }
}
