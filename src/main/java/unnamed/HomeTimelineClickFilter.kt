/*
 * Matches only an EntityClickEvent whose titles are exactly home, timeline, tweet, click, in that
 * order.
 */
package unnamed

class HomeTimelineClickFilter : EventFilter {
    override fun matches(event: LabeledItem2): Boolean {
        return event is EntityClickEvent &&
            event.titles == listOf("home", "timeline", "tweet", "click")
    }
}
