package unnamed

sealed class SelectionAction : ActionType {
    class TypeSelected(val type: EmojiReaction) : SelectionAction()
    object CancelSelection : SelectionAction()
}
