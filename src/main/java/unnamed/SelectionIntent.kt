package unnamed

/**
 * User intents for the selection control.
 */
sealed class SelectionIntent {
    /**
     * Confirms the selection of the item at [itemIndex].
     */
    data class ConfirmSelection(val itemIndex: Int) : SelectionIntent()

    /**
     * Clears the selection.
     */
    object ClearSelection : SelectionIntent()
}
