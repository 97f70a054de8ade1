package unnamed

/**
 * An MVI view state as its state store holds it: the state, and the processor context of the
 * update that produced it (whose queued blocks run once the state is final).
 */
class Store<VS>(val state: VS, val processorContext: MviProcessorContext<VS>)
