/*
 * Matches an event when any contained filter matches it; an empty set never matches.
 */
package unnamed

class FilterSet (private val filters: Set<EventFilter>) {

    fun matches(event: LabeledItem2): Boolean {
        for (filter in filters) {
            if (filter.matches(event)) {
                return true
            }
        }

        return false
    }
}
