/*
 * Models choosing a reaction type or cancelling that choice.
 */
package unnamed

sealed class SelectionAction : ActionType {
    /**
     * TypeSelected is a plain class rather than a data class, so two instances with the same type
     * are not equal.
     */
    class TypeSelected(val type: ReactionType) : SelectionAction()
    object CancelSelection : SelectionAction()
}
