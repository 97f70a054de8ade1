/*
 * Builds a user-scoped log store and a converter that turns each log to a string.
 */
package unnamed

interface UserLogSource {

    /**
     * For each user identifier, this makes a DatabaseProvider2 from that user's graph and returns
     * its stateStream.
     */
    fun createLoader(
        userObjectGraphProvider: ScopeProvider
    ): GraphFactory<LogStore<CesAnalyticsServiceLog>> = GraphFactory { userIdentifier ->
        val provider: DatabaseProvider2 = userObjectGraphProvider.createInstance(
            userIdentifier,
            DatabaseProvider2::class.java
        )
        provider.stateStream()
    }

    fun logConverter(): AnalyticsLogRepository.LogConverter<CesAnalyticsServiceLog> {
        return object : AnalyticsLogRepository.LogConverter<CesAnalyticsServiceLog> {
            /**
             * The string is just the log's toString().
             */
            override fun convert(log: CesAnalyticsServiceLog): String {
                return log.toString()
            }
        }
    }
}
