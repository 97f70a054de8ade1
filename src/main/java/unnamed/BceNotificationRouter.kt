/*
 * Turns a notification event type string into one call on the given listener: the open and dismiss
 * types, foreground or background, go to onCancelled with their matching action, and impression
 * goes to onSelected.
 */
package unnamed

public object BceNotificationRouter {
    @JvmStatic
    public fun dispatch(
        bceNotificationHelper: SelectionListener,
        type: String?,
    ): Unit {
        when (type) {
            "open" -> bceNotificationHelper.onCancelled(NotificationAction.Open)
            "dismiss" -> bceNotificationHelper.onCancelled(NotificationAction.Dismiss)
            "background_open" -> {
                    bceNotificationHelper.onCancelled(NotificationAction.BackgroundOpen)
                }

            "background_dismiss" -> {
                    bceNotificationHelper.onCancelled(NotificationAction.BackgroundDismiss)
                }

            "impression" -> {
                    bceNotificationHelper.onSelected(NotificationAction.BackgroundOpen)
                }
        }
    }
}
