package unnamed

/**
 * Matches items that resolve to a timeline item whose state equals the
 * given state.
 */
class StateMatcher(
    private val state: Int
) : ItemBinder4 {
    override fun matches(item: Any): Boolean {
        // Items that resolve to no timeline item never match.
        return TimelineItemMatcherRegistry.matchTimelineItem(item)?.state == state
    }
}
