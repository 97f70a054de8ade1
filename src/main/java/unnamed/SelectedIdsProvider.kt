/*
 * Extends LazyItemProvider with a list of selected integer ids.
 */
package unnamed

interface SelectedIdsProvider : LazyItemProvider {
    val selectedIds: List<Int>
}
