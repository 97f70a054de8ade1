/*
 * Interface with one method, so a lambda can implement it; creates an item from an index, a
 * nullable key and placeables.
 */
package unnamed

fun interface PlaceableItemFactory {
    fun createItem(index: Int, key: Any?, placeables: Array<aol>): epl
}
