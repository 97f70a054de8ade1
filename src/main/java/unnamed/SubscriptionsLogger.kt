/*
 * Logs subscription screen events through UndoEventScribe, choosing the sign-up or settings
 * variant of each event from the entry point fixed at construction. Each method has the same
 * shape: a when over location used as an expression through .exhaustive, so every entry point
 * needs its own branch.
 */
package unnamed

/**
 * Logger to track subscriptions sign-up and settings events.
 */
class SubscriptionsLogger(
    private val location: SubscriptionsEntryPoint
) {
    /**
     * The item title is sent as the event element, which is how clicks on different items are told
     * apart.
     */
    fun logItemClick(itemTitle: String) {
        when (location) {
            SubscriptionsEntryPoint.SUBSCRIPTIONS_SIGN_UP -> {
                UndoEventScribe.logCustom(ScribeEvents.signUpItemClick(), element = itemTitle)
            }
            SubscriptionsEntryPoint.SUBSCRIPTIONS_SETTINGS -> {
                UndoEventScribe.logCustom(ScribeEvents.settingsItemClick(), element = itemTitle)
            }
        }.exhaustive
    }

    /**
     * Logs one impression event for the current entry point and passes no element.
     */
    fun logImpression() {
        when (location) {
            SubscriptionsEntryPoint.SUBSCRIPTIONS_SIGN_UP -> {
                UndoEventScribe.logCustom(ScribeEvents.signUpImpression())
            }
            SubscriptionsEntryPoint.SUBSCRIPTIONS_SETTINGS -> {
                UndoEventScribe.logCustom(ScribeEvents.settingsImpression())
            }
        }.exhaustive
    }

    /**
     * Logs the dismiss event, choosing the sign-up or settings variant in the same way.
     */
    fun logDismiss() {
        when (location) {
            SubscriptionsEntryPoint.SUBSCRIPTIONS_SIGN_UP -> {
                UndoEventScribe.logCustom(ScribeEvents.signUpDismiss())
            }
            SubscriptionsEntryPoint.SUBSCRIPTIONS_SETTINGS -> {
                UndoEventScribe.logCustom(ScribeEvents.settingsDismiss())
            }
        }.exhaustive
    }
}
