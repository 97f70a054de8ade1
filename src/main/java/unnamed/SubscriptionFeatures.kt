package unnamed

/**
 * The checks of the paid subscription's features. Purchases aren't available in this app, so the
 * viewer is never subscribed: every paid feature answers that it is off, and the subscription
 * can't be forced on.
 */
open class SubscriptionFeatures {

    open fun isSubscribed(): Boolean = false

    open fun isSubscriptionsEnabled(): Boolean = false

    open fun isEnabled(): Boolean = isSubscribed()

    open fun isEarlybirdBypassed(): Boolean = false

    open fun isAdFreeArticlesEnabled(): Boolean = isSubscribed()

    open fun isBookmarkFoldersEnabled(): Boolean = isSubscribed()

    open fun isBookmarkNotificationsEnabled(): Boolean = isSubscribed()

    open fun isDashItemEnabled(): Boolean = isSubscribed()

    companion object {
        /** The undo-send period, in seconds, when the switches give none. */
        private const val DEFAULT_UNDO_PERIOD = 20

        fun isSubscribed(): Boolean = false

        fun isSubscriptionsEnabled(): Boolean = false

        fun isSubscriptionForced(): Boolean = false

        fun isGlobalSettingsEnabled(): Boolean = isSubscribed()

        /** The preference keys of the subscribers' features: none for a viewer who isn't one. */
        fun featureKeys(): Array<String> = emptyArray()

        fun defaultFeatures(): Int = DEFAULT_UNDO_PERIOD

        fun getDefaultIntervals(): List<Int> = listOf(DEFAULT_UNDO_PERIOD)
    }
}
