package unnamed

/**
 * Holds the keys and buckets of the Explore grouped trends experiment.
 */
object ExploreTrendsExperiment {
    
    private const val EXPERIMENT_KEY: String = "explore_grouped_trends_and_events_10300"
    private const val BUCKET_SUBTLE: String = "subtle"
    private const val BUCKET_AGGRESSIVE: String = "aggressive"
    private const val BUCKET_CONTROL: String = "control"
    
    /**
     * Returns true if the Explore feature is enabled and the experiment switch is on.
     */
    @JvmStatic
    fun isEnabled(): Boolean {
        // Both must hold. Because && short-circuits, the feature switch is read only when the
        // Explore feature is enabled.
        return ExploreFeatures.isEnabled() && FeatureSwitches.getCurrent().getBoolean(EXPERIMENT_KEY)
    }
}
