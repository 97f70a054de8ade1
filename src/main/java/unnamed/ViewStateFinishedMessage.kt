/*
 * Builds log text marking a view state as finished, with its context name.
 */
package unnamed

class ViewStateFinishedMessage(private val state: Store<*>) : () -> String {
    override operator fun invoke(): String =
        "[x] View State Finished Processing (Context: ${state.processorContext.name})."
}
