package unnamed

/**
 * Wraps [block] in a [SuspendingBlockFlow].
 */
fun <T> flow(block: BinaryFunction2<ValueConsumer2<T>, Continuation2<UnitValue>, Any?>): FlowSource<T> = SuspendingBlockFlow(block)
