/*
 * Holds the most recent hashtag event, replaced each time emitHashtagEvent is called.
 */
package unnamed

class HashtagEventSubject : BehaviorValue<HashtagEvent?>() {
    fun emitHashtagEvent(
        eventTypeName: String?,
        hashtag: String,
        section: String?,
        timelineId: String,
        component: String?,
        element: String?,
        action: String?,
    ) {
        // Arguments are passed positionally with timelineId first, unlike the parameter order, so
        // reordering HashtagEvent's parameters would silently mismatch these strings.
        value =
            HashtagEvent(
                timelineId,
                eventTypeName,
                hashtag,
                section,
                component,
                element,
                action,
            )
    }
}
