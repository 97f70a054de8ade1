/*
 * Provides a state holder for an optional SelectionManager whose default factory yields null. It
 * also checks whether an id is among a manager's selectables; a null manager selects nothing.
 */
@file:JvmName("SelectionState")

package unnamed

// Defaults to no selection manager
private val selectionStateHolder: StateHolder<SelectionManager?> =
    StateFactory2.createState(defaultFactory = SelectionStateFactory)

fun isSelected(selectionManager: SelectionManager?, id: Long): Boolean {
    if (selectionManager == null) {
        return false
    }
    return selectionManager.selectables.containsKey(id)
}

val selectionState: StateHolder<SelectionManager?>
    get() = selectionStateHolder
