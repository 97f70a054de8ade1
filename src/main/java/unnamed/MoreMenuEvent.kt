/*
 * Lists the events a more-menu can emit; only an item click carries data, which is the chosen
 * ReactionOption.
 */
package unnamed

sealed class MoreMenuEvent : EmptyMarker7 {
    object ShowMore : MoreMenuEvent()

    data class MoreMenuItemClicked(
        val settingsType: ReactionOption
    ) : MoreMenuEvent()

    object OpenSettings : MoreMenuEvent()
    object OpenHelp : MoreMenuEvent()

    object ShowSearch : MoreMenuEvent()

    object ClosePanel : MoreMenuEvent()
}
