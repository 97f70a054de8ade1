/*
 * Abstract queued operation with resume, result, completion and preparation hooks; cancellation
 * does nothing by default.
 */
package unnamed

import kotlinx.coroutines.internal.b

abstract class QueuedOperation : b() {

    abstract fun resume(op: ClosedSignal<*>)

    abstract fun takeResult(): Any?

    open fun onCancelled() {}

    abstract fun complete()

    abstract fun prepare(otherOp: b.b_2): BracketedSymbol?
}
