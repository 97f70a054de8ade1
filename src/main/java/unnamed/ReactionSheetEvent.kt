package unnamed

/**
 * Closed set of events a reaction sheet can emit. Most are argument-free singletons, while button
 * clicks, long clicks and emoji color choice carry a ReactionOption or EmojiColor and EmojiType.
 * Because the class is sealed, a when over these events can be exhaustive without an else branch.
 */
sealed class ReactionSheetEvent : EmptyMarker7 {
    object ImpressionLogged : ReactionSheetEvent()

    /**
     * As a data class it compares by its field, so two clicks with the same option are equal.
     */
    data class PrivateReactionButtonClicked(val reactionType: ReactionOption) : ReactionSheetEvent()

    data class PrivateReactionButtonLongClicked(val settingsType: ReactionOption) : ReactionSheetEvent()

    object HideSheet : ReactionSheetEvent()

    object ExpandSheet : ReactionSheetEvent()

    object OpenSheet : ReactionSheetEvent()

    object DismissSheet : ReactionSheetEvent()

    object CloseSheet : ReactionSheetEvent()

    object PressReaction : ReactionSheetEvent()

    object QuickReply : ReactionSheetEvent()

    object UndoReaction : ReactionSheetEvent()

    object MoreOptions : ReactionSheetEvent()

    object BackPressed : ReactionSheetEvent()

    object FlagMessage : ReactionSheetEvent()

    object YesConfirmed : ReactionSheetEvent()

    object NavigateBack : ReactionSheetEvent()

    object OpenProfile : ReactionSheetEvent()

    data class EmojiColorSelected(val emojiColor: EmojiColor, val emojiType: EmojiType) : ReactionSheetEvent()

    object ToggleEmojiPicker : ReactionSheetEvent()

    object RetryLoad : ReactionSheetEvent()

    object GoToSettings : ReactionSheetEvent()

    object LoadMore : ReactionSheetEvent()

    object ShowSettings : ReactionSheetEvent()
    object WaitComplete : ReactionSheetEvent()
    object ViewShown : ReactionSheetEvent()
}
