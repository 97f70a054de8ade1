package unnamed

/**
 * Matches [TimelineItem2]s whose entity is of type 20.
 */
object ConversationItemFilter : ItemBinder4 {
    override fun matches(item: Any): Boolean {
        // Only TimelineItem2 values are checked. Any other object never matches.
        return item is TimelineItem2 && item.getEntity().type == 20
    }
}
