/*
 * Reports the topics_descriptions_enabled feature switch, passing false as the default.
 */
package unnamed

class TopicsDescriptionsFlag {
    fun isTopicsDescriptionsEnabled(): Boolean = FeatureSwitches
        .getCurrent()
        .getBoolean("topics_descriptions_enabled", false)
}
