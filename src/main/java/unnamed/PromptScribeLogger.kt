/*
 * Scribes click, results-impression and swipe events for prompt timeline items, each under the
 * "prompt" component through the shared scribeTimelineItemEvent helper with the held reporter and
 * association.
 */
package unnamed

class PromptScribeLogger(
    private val eventReporter: EventReporter,
    private val scribeAssociation: ScribeAssociation2,
    userManager: AccountUserManager
) : AbstractImpressionLogger<Long>(userManager) {

    fun logClick(item: TimelineItem6): EventName? {
        return scribeTimelineItemEvent(item, "click", scribeAssociation, eventReporter, "prompt")
    }

    fun logResultsImpression(item: TimelineItem6, position: Int) {
        // Only the first impression of an item is scribed
        if (shouldLogImpression(item.id)) {
            val info = item.scribeInfo()
            // Uses the item's scribe info name as the action when present, else "results", and
            // passes the list position.
            scribeTimelineItemEvent(item, info?.name ?: "results", scribeAssociation, eventReporter, "prompt", position = position)
        }
    }

    fun logSwipe(item: TimelineItem6, isNext: Boolean) {
        scribeTimelineItemEvent(item, if (isNext) "swipe_next" else "swipe_previous", scribeAssociation, eventReporter, "prompt")
    }
}
