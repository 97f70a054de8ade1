package unnamed

interface SoftUserConfigExtensions {
    /**
     * Default implementation passes all three arguments unchanged to SoftUserAware.create.
     */
    fun createSoftUserConfig(
            softUserConfig: SoftUserAware,
            softUserProvider: Provider2<SoftUser>,
            defaultProvider: Provider2<TweetEngagementChecker>): NudgeTweetMatcher {
        return SoftUserAware.create(softUserConfig, softUserProvider, defaultProvider)
    }
}
