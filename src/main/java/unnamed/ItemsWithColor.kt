/*
 * Holds a status bar color int alongside a read-only list of items.
 */
package unnamed

class ItemsWithColor(val statusBarColor: Int, val items: List<ListItem>)
