package unnamed

/**
 * Provides a centralized interface for checking various properties
 * related to the Blue state.
 */
interface BlueSubscriptionChecker {
    /**
     * Whether Blue is enabled.
     */
    fun isEnabled(): Boolean

    /**
     * The subscription policy.
     */
    fun getPolicy(): SubscriptionPolicy

    /**
     * Whether the user with the provided id is a Blue
     * subscriber.
     */
    fun isUserSubscribed(userId: String): Boolean

    companion object {
        /**
         * An implementation of [BlueSubscriptionChecker] that
         * always reports that Blue is disabled.
         */
        private val disabled: BlueSubscriptionChecker = object : BlueSubscriptionChecker {
            override fun isEnabled(): Boolean = false

            // Even when disabled, the policy comes from SubscriptionPolicy.get() rather than a
            // fixed value.
            override fun getPolicy(): SubscriptionPolicy = SubscriptionPolicy.get()

            // Returns false for every id, including an empty one.
            override fun isUserSubscribed(userId: String): Boolean = false
        }
    }
}
