/*
 * Passes each state to observer first and then to parentObserver, so one callback serves both.
 */
package unnamed

internal class ChainedStateObserver(
    private val observer: (Any) -> Unit,
    private val parentObserver: (Any) -> Unit
) : (Any) -> Unit {
    override fun invoke(state: Any) {
        observer(state)
        parentObserver(state)
    }
}
