/*
 * Formats log text for a reduced view state, naming the reducer's context, the new state, the old
 * state and the reducer.
 */
package unnamed

class ViewStateReducedMessage(
    private val reducer: ContextualReducer<*>,
    private val newState: EmptyMarker18,
    private val oldState: EmptyMarker18
) : () -> String {
    override operator fun invoke(): String {
        return "View State Reduced (Context: ${reducer.processorContext.name}): newState = $newState, oldState = $oldState, reducer = $reducer"
    }
}
