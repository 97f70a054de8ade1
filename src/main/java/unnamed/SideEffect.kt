/*
 * Models one-off effects as a sealed set of cases, so a when over SideEffect can be exhaustive.
 * Several cases carry the list or ranking order they act on.
 */
package unnamed

sealed class SideEffect {
    object NoOp : SideEffect()
    /**
     * Carries both the current order and the order being switched to.
     */
    data class SwitchTimeline(
        val currentRankType: TimelineOrder,
        val newRankType: TimelineOrder
    ) : SideEffect()
    data class ShowFeedback(val messageData: SystemInAppMessageData) : SideEffect()
    data class ShowBottomSheet(val channel: TwitterList, val rankingType: TimelineOrder) : SideEffect()
    data class Scribe(val log: ClientEventLog) : SideEffect()
    data class ShowBlockDialog(val channel: TwitterList) : SideEffect()
    data class ShowUnblockDialog(val channel: TwitterList) : SideEffect()
    data class LogError(val throwable: Throwable) : SideEffect()
}
