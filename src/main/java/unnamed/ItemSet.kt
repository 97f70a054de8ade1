/*
 * Wraps a read-only set of list items and reports whether the set holds none.
 */
package unnamed

class ItemSet<T : ListItem3>(items: Set<T>) {
    val items: Set<T> = items

    val isEmpty
        get() = items.isEmpty()
}
