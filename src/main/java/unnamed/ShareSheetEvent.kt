/*
 * A closed set of share sheet events, so a when over ShareSheetEvent can be exhaustive without an
 * else branch. Every event is a singleton object except ShareOptionClicked, a data class that
 * carries the chosen ReactionOption, so clicks on equal options compare equal.
 */
package unnamed

sealed class ShareSheetEvent : EmptyMarker7 {
    object DismissedEvent : ShareSheetEvent()
    object OpenedEvent : ShareSheetEvent()
    object CancelledEvent : ShareSheetEvent()
    object ConfirmedEvent : ShareSheetEvent()

    object CopyLinkEvent : ShareSheetEvent()
    object ReportEvent : ShareSheetEvent()
    object MuteEvent : ShareSheetEvent()
    object BlockEvent : ShareSheetEvent()
    object SaveEvent : ShareSheetEvent()
    data class ShareOptionClicked(val settingsType: ReactionOption) : ShareSheetEvent()
    object RetryEvent : ShareSheetEvent()
    object RefreshEvent : ShareSheetEvent()
    object BackEvent : ShareSheetEvent()
    object CloseEvent : ShareSheetEvent()
    object HideEvent : ShareSheetEvent()
    object ShowEvent : ShareSheetEvent()
    object SkipEvent : ShareSheetEvent()
    object ResetEvent: ShareSheetEvent()
}
