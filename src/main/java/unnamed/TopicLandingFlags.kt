/*
 * Reads topic landing and topic peek feature switches from the current switch set on every
 * property access, so no value is cached. The clearer-controls flag falls back to false when it is
 * unset.
 */
package unnamed

class TopicLandingFlags {

    val isTopicLandingClearerEnabled: Boolean
        get() = FeatureSwitches.getCurrent().getBoolean("topic_landing_page_clearer_controls_enabled", false)

    val isTopicLandingEnabled: Boolean
        get() = FeatureSwitches.getCurrent().isEnabled("topic_landing_page_enabled")

    val isTopicsPeekHomeEnabled: Boolean
        get() = FeatureSwitches.getCurrent().isEnabled("topics_peek_home_enabled")

    val isTopicsPeekSearchEnabled: Boolean
        get() = FeatureSwitches.getCurrent().isEnabled("topics_peek_search_enabled")
}
