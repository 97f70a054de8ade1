package unnamed

/**
 * Returns the first element of this flow that matches the given [predicate].
 *
 * @param predicate A suspend function that checks if an element is the desired one.
 */
suspend fun <T> FlowSource<T>.firstMatching(
    predicate: suspend (T) -> Boolean
): T? = firstMatchingValue(predicate)


/**
 * Creates a cold FlowSource whose values are emitted by the given block.
 *
 * @param block A suspending function that publishes values to the provided ValueConsumer2.
 * @return A new FlowSource that emits the values emitted to the provided ValueConsumer2 by the block.
 */
fun <T> callbackFlow(
    block: suspend ValueConsumer2<T>.() -> Unit
): FlowSource<T> = createFlow(block)

/**
 * Delegates to limitFlow, which decides what a zero or negative n produces.
 */
fun <T> FlowSource<T>.limit(n: Int): FlowSource<T> = limitFlow(n)
