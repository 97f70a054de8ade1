/*
 * Matches only timeline items whose entity type code equals 17.
 */
package unnamed

object StickerTypeFilter : ItemBinder4 {
    override fun matches(item: Any) = item is TimelineItem2 && item.getEntity().type == 17
}
