/*
 * Builds client analytics events for the suggest-topics module of the topics navigator and sends
 * them through AnalyticsLogger2. Each event name joins the session section, fixed component and
 * element names, the caller's element and the action. An optional topic is converted to an item
 * and added to the event.
 */
package unnamed

class ClientEventLogger(private val eventSectionPrefix: SessionSource) {
    private fun buildEvent(
        element: String?,
        action: String,
        topic: Topic?
    ): ClientEventLog {
        // A null element becomes an empty name part, so the namespace always has five parts.
        return ClientEventLog().setEventNamespace(
            EventNameBuilder.fromParts(
                eventSectionPrefix.section,
                NAVIGATOR_COMPONENT,
                MODULE_ELEMENT,
                element ?: "",
                action
            )
        ).apply {
            topic?.let { addItem(buildTopicItem(it)) }
        }
    }

    private fun buildTopicItem(topic: Topic): JsonSerializable? {
        // Returns null instead of an item when the id isn't a decimal Long, for example "abc".
        return topic.id.toLongOrNull()?.let { topicLongId ->
            ScribeItem2.Builder()
                .setName(topic.name)
                .setItemType(36)
                .setId(topicLongId)
                .build()
        }
    }

    fun log(element: String?, action: String, topic: Topic? = null) {
        AnalyticsLogger2.log(buildEvent(element, action, topic))
    }

    private companion object {
        const val NAVIGATOR_COMPONENT = "topics_navigator"
        const val MODULE_ELEMENT = "suggest_topics_module"
    }
}
