/*
 * On a delivered value, stops the trace span first and then clears the disposables, ending the
 * subscription it belongs to.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable

class PrefetchCompletionListener<T>(private val disposables:CompositeDisposable,
                                    private val span:TracedSpan):ThrowingConsumer2<T>{
    override fun accept(t: T) {
        span.stop()
        disposables.clear()

    }
}
