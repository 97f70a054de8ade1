/*
 * Declares how an item is mapped to its string key.
 */
package unnamed

interface ItemKeyProvider<Item> : Mapper2<Item, String> {
    fun keyOf(item: Item): String
}
