/*
 * Picks the binder for a timeline item from the first matcher, in list order, that accepts it.
 */
package unnamed

class ItemBinderResolver(
    private val itemBinderMatchers: List<ItemBinder.Matcher>,
) {

    fun resolveBinder(item: TimelineItem): ItemBinder<*, *> {
        // first throws NoSuchElementException when no matcher accepts the item.
        return itemBinderMatchers.first { it.matches(item) }.binder()
    }

    fun hasBinderFor(item: TimelineItem): Boolean {
        return itemBinderMatchers.any { it.matches(item) }
    }

}
