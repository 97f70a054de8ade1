package unnamed

object TopicsNavigatorConfig {
    @JvmStatic
    val isTopicsNavigatorEnabled: Boolean
        /**
         * Returns whether the Topics Navigator feature is enabled.
         * @return true if the feature is enabled, false otherwise
         */
        get() {
            // The switch is read on every access, so a change takes effect on the next read.
            return FeatureSwitches.current().isEnabled("home_timeline_topics_navigator_enabled")
        }
}
