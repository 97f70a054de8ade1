/*
 * Builds a breadcrumb from an emitted event. Metadata and event sets are looked up by the event's
 * key, and a given previous breadcrumb is removed from the metadata. The item's type picks the
 * result: a click event for EmptyPlaceholder8, an impression event with start and end times for
 * ImpressionEvent, and null otherwise.
 */
package unnamed

class SearchEventBreadcrumbFactory(private val metadataFetcher: EventSourceIndex<AbstractNsfItem>) {

    fun <T : BaseAdapter2> createBreadcrumb(
            emittedEvent: Notification2<T>,
            breadcrumb: LabeledItem2?)
            : LabeledItem2? {
        // Dropping the previous breadcrumb keeps it from being counted twice in the new one's
        // metadata.
        val impressionMetadatas = if (breadcrumb != null) {
            metadataFetcher
                    .getEvents(emittedEvent.event)
                    .minusElement(BreadcrumbItem(breadcrumb))
        } else {
            metadataFetcher.getEvents(emittedEvent.event)
        }
        val impressionPathContext = metadataFetcher.getEventSets(emittedEvent.event)

        return when (emittedEvent.item) {
            is EmptyPlaceholder8 -> {
                EntityClickEvent(
                        impressionMetadatas,
                        impressionPathContext
                )
            }
            is ImpressionEvent -> {
                val item = emittedEvent.item
                EntityImpressionEvent(
                        impressionMetadatas,
                        impressionPathContext,
                        item.startTimeMs,
                        item.endTimeMs
                )
            }
            else -> null
        }
    }
}
