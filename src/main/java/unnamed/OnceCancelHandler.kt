/*
 * Wraps a cancellation callback so it runs at most once, even when invoke4 is called repeatedly or
 * from several threads at the same time.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Cancel handler that ensures the wrapped handler is never called more than once.
 */
internal class OnceCancelHandler(private val handler: Transformer3<Throwable?, Unit>) :
    AbstractDisplayModel() {
    @Volatile
    private var _invoked = 0
    override fun invoke4(cause: Throwable?) {
        // The compare-and-set from 0 to 1 succeeds for the first caller only; later calls, and
        // their causes, are ignored.
        if (invokedUpdater.compareAndSet(this, 0, 1)) handler.invoke(cause)
    }

    companion object {
        private val invokedUpdater: AtomicIntegerFieldUpdater<OnceCancelHandler> =
            AtomicIntegerFieldUpdater.newUpdater<OnceCancelHandler>(
                OnceCancelHandler::class.java,
                "_invoked"
            )
    }
}
