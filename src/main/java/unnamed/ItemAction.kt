/*
 * View intents for the item list: select a labeled pair, or nothing.
 */
package unnamed

sealed class ItemAction : ViewIntent {
    data class ItemSelected(val item: LabeledPair) : ItemAction()
    object None : ItemAction()
}
