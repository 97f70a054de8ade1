/*
 * Builds log text naming a received reducer and its processor context.
 */
package unnamed

class ReducerReceivedMessage(private val reducer: ContextualReducer<*>) : () -> String {
    override operator fun invoke(): String = "Reducer Received (Context: ${reducer.processorContext.name}): $reducer"
}
