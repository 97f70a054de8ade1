/*
 * Accepts an event only when a feature switch is on and some label in its tag sets or selected
 * tags contains notification.
 */
package unnamed

class NotificationEventFilter : EventFilter<LabeledItem2> {
    override fun accept(event: LabeledItem2): Boolean {
        val featureSwitches = FeatureSwitches.get()
        val filterEnabled = featureSwitches.getBoolean("android_behavioral_events_notifications_filter_enabled", false)
        val hasNotificationTag = event.tagSets.flatten()
            .filterIsInstance<LabelEvent>()
            .any {
                // The match is a case-sensitive substring: push_notification_open matches,
                // Notification does not.
                it.label.contains("notification")
            }
        val hasNotificationSelectedTag = event.selectedTags
            .filterIsInstance<LabelEvent>()
            .any {
                it.label.contains("notification")
            }
        return filterEnabled && (hasNotificationTag || hasNotificationSelectedTag)
    }
}
