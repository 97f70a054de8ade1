/*
 * A closed set of reaction picker events. All are singletons except
 * ReactionPickerReactionSelected, which carries the chosen reaction, so a when over them can be
 * exhaustive.
 */
package unnamed

sealed class ReactionPickerAction : EmptyMarker7 {
    object Hidden : ReactionPickerAction()
    object Cancelled : ReactionPickerAction()
    object Opened : ReactionPickerAction()
    object Expanded : ReactionPickerAction()
    object Closed : ReactionPickerAction()
    object Back : ReactionPickerAction()
    object Dismiss : ReactionPickerAction()
    data class ReactionPickerReactionSelected(val reaction: ReactionType) : ReactionPickerAction()
    object Open : ReactionPickerAction()
    object Gallery : ReactionPickerAction()
}
