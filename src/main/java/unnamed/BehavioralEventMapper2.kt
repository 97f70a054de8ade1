/*
 * Turns a labeled behavioral event into an event-details payload. When the event has a selected
 * TargetViewItem tag, the first such tag is mapped through the injected mapper and added as a
 * breadcrumb; otherwise the details carry no breadcrumb.
 */
package unnamed

class BehavioralEventMapper2(private val targetViewFactory: BehavioralEventMapper) {
    fun mapBehavioralEvent(behavioralEvent: LabeledItem2): EventPayload {
        val breadcrumbBuilder = EventDetails.Builder()
        if (behavioralEvent.getSelectedTags().any { item: AbstractNsfItem? -> item is TargetViewItem }) {
            val tag = behavioralEvent.getSelectedTags()
                .first { item -> item is TargetViewItem } as TargetViewItem
            val breadcrumb = Breadcrumb(
                Breadcrumb.DEFAULT_FIELD,
                Breadcrumb2(targetViewFactory.map(tag.target))
            )
            breadcrumbBuilder.set(EventDetails.BREADCRUMB, breadcrumb)
        }
        return EventPayload(EventPayload.EVENT_DETAILS, breadcrumbBuilder.build())
    }
}
