package unnamed

import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * Subscriptions that a screen holds: a stream observed on the given scheduler, whose subscription
 * ends when the returned handle is disposed.
 */
object ObservableSubscriptions {

    fun <T : Any> subscribeWithScheduler(
        source: Observable<T>,
        scheduler: Scheduler,
        onNext: (T) -> Unit
    ): ScreenDisposable {
        // An error ends the stream; it is consumed here so it does not reach the global handler.
        val subscription = source.observeOn(scheduler).subscribe({ value -> onNext(value) }, { _ -> })
        return object : ScreenDisposable {
            override fun dispose() {
                subscription.dispose()
            }
        }
    }
}
