package unnamed

sealed class PolicyEvent {
    /**
     * Requests the conversation control picker for this tweet.
     */
    data class OpenConversationControlPicker(
        val tweet: Tweet
    ) : PolicyEvent()

    /**
     * Shows an in app message representing the success
     * @property policy the policy
     * @property tweet The tweet this succeeded on
     */
    data class ShowSuccessInAppMessage(
        val policy: String, val tweet: Tweet
    ) : PolicyEvent()

    /**
     * Carries no data, so one shared instance serves every dismissal.
     */
    object Dismissed : PolicyEvent()

    /**
     * @property oldPolicy the current policy being replaced
     * @property newPolicy the policy being switched to
     * @property tweet the tweet associated with the policy
     * @property openedFromDeepLink true if opened from a deep link
     */
    data class LogClientEvent(
        val oldPolicy: String, val newPolicy: String, val tweet: Tweet, val openedFromDeepLink: Boolean
    ) : PolicyEvent()
}
