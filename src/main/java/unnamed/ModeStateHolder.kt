/*
 * Keeps a FlowType for StateController in memory, starting at TICKETING until setState replaces
 * it.
 */
package unnamed

class ModeStateHolder : StateController {
    private var mode: FlowType = FlowType.TICKETING

    override fun setState(state: FlowType) {
        mode = state
    }

    override val state: FlowType
        get() = mode
}
