/*
 * Sealed item type carrying a selectedId; Selected is the one subtype declared here.
 */
package unnamed

sealed class SelectableItem(
    open val selectedId: Int,
) {
    class Selected(
        override val selectedId: Int,
    ) : SelectableItem(selectedId)
}
