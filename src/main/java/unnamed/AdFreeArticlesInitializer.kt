/*
 * On construction, schedules a domain fetch when the configuration timestamp is zero or fails
 * isRecent.
 */
package unnamed

class AdFreeArticlesInitializer constructor(
    adFreeArticlesDomainManager: AdFreeDomainManager, adFreeArticlesConfiguration: TagStore
) {
    init {
        if (adFreeArticlesConfiguration.timestamp == 0L ||
            !isRecent(adFreeArticlesConfiguration.timestamp)
        ) {
            adFreeArticlesDomainManager.scheduleDomainFetch()
        }
    }
}
