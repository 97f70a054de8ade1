/*
 * Supplies a default factory that passes the config and both providers to SoftUserAware.create and
 * returns the NudgeTweetMatcher it builds.
 */
package unnamed

import javax.inject.Provider

interface SoftUserConfigExtensions {
    fun createSoftUserConfig(
            softUserConfig: SoftUserAware,
            softUserProvider: Provider<SoftUser>,
            defaultProvider: Provider<TweetEngagementChecker>): NudgeTweetMatcher {
        return SoftUserAware.create(softUserConfig, softUserProvider, defaultProvider)
    }
}
