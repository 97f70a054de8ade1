/*
 * Builds log text for a finished view state, including how many run-after-queue functions its
 * context reports.
 */
package unnamed

class ViewStateFinishedWithQueueMessage(private val state: Store<*>) : () -> String {
    override operator fun invoke(): String {
        return "[x] View State Finished Processing (Context: ${state.processorContext.name}) " +
                "runAfterQueue flushed - ${state.processorContext.runAfterQueueView.size} functions were run."
    }
}
