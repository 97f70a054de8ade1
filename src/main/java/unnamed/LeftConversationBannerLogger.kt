/*
 * Logs the left-conversation banner impression at most once per logger instance; once the pending
 * flag is cleared, later calls do nothing.
 */
package unnamed

class LeftConversationBannerLogger {
    private var impressionPending = true

    fun logImpression() {
        if (impressionPending) {
            Analytics.get().log(
                ClientEventLog().setEventName(
                    EventName.fromParts("", "", "", "left_conversation_banner", "impression")
                )
            )

            impressionPending = false
        }
    }

    companion object
}
