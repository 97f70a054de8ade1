/*
 * Sealed action type; its bottom-sheet case carries the selected policy and items.
 */
package unnamed

sealed class ConvoControlAction {

    data class ShowBottomSheet(
        val selectedPolicy: String,

        val convoControlItems: List<ConvoControlItem>
    ) : ConvoControlAction()
}
