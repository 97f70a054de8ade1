/*
 * Builds a new state object for the flow type that the repository currently holds.
 */
package unnamed

class FlowTypeFactory constructor(private val flowTypeRepository: StateController) {

    fun createFlowState(): EligibilityResources {
        val flowType = flowTypeRepository.getState()
        // This when has no else branch, so it must cover every FlowType value.
        return when (flowType) {
            FlowType.SUPER_FOLLOWS -> TweetCheckTextState()
            FlowType.TICKETING -> TicketingFlowState()
        }
    }
}
