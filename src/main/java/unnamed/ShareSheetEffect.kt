package unnamed

/**
 * Actions the share sheet can request: navigation, dismissal, or logging an event.
 */
sealed class ShareSheetAction {
    data class Navigate(val args: DmInboxContract) : ShareSheetAction()
    object Dismiss : ShareSheetAction()
    data class LogEvent(val eventLog: ClientEventLog) : ShareSheetAction()
}
