/*
 * Declares an item carrying a mutable ItemNode reference and an integer index.
 */
package unnamed

interface IndexedItem {
    var node: ItemNode<*>
    var index: Int
}
