/*
 * Matches only TimelineItem2 items whose content type is 29.
 */
package unnamed

object ItemTypeFilter : ItemBinder4 {
    override fun matches(item: Any): Boolean {
        return item is TimelineItem2 && item.content.type == 29
    }
}
