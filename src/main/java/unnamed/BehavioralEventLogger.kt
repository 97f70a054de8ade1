/*
 * Turns a LabeledItem into an EventUnion: three mappers supply the context, action and target
 * fields of one payload, which is wrapped under the default field.
 */
package unnamed

class BehavioralEventLogger(
    private val contextFactory: BehavioralEventMapper,
    private val actionFactory: ActionMapper,
    private val targetViewFactory: TargetViewMapper
) {
    fun buildEvent(behavioralEvent: LabeledItem): EventUnion {
        val payload = EventPayload.Builder()
            .put(EventPayload.CONTEXT_FIELD, contextFactory.mapBehavioralEvent(behavioralEvent))
            .put(EventPayload.ACTION_FIELD, actionFactory.map(behavioralEvent))
            .put(EventPayload.TARGET_FIELD, targetViewFactory.map(behavioralEvent))
            .build()
        return EventUnion(EventUnion.DEFAULT_FIELD, payload)
    }
}
