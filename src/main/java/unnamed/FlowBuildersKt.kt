package unnamed

import kotlin.coroutines.Continuation

/**
 * Wraps [block] in a [SuspendingBlockFlow].
 */
fun <T> flow(block: BinaryFunction2<ValueConsumer2<T>, Continuation<UnitValue>, Any?>): FlowSource<T> = SuspendingBlockFlow(block)
