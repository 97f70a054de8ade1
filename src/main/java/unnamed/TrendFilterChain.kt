/*
 * Accepts an item when at least one filter accepts it; an empty set accepts nothing.
 */
package unnamed

class TrendFilterChain(private val filters: Set<EventFilter<LabeledItem>>) : EventMatcher<LabeledItem> {
    override fun accept(event: LabeledItem): Boolean =
        filters.any { it.accept(event) }
}
