/*
 * A closed set of effects: navigate to an inbox, dismiss, or log an event.
 */
package unnamed

sealed class ShareSheetEffect {
    data class Navigate(val args: DmInboxContract) : ShareSheetEffect()
    object Dismiss : ShareSheetEffect()
    data class LogEvent(val eventLog: ClientEventLog) : ShareSheetEffect()
}
