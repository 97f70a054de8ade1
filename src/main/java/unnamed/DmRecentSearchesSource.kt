/*
 * Builds a recent-searches data source that reads through the schema's source for
 * SyncRequestConfig.
 */
package unnamed

import com.twitter.dm.database.DMSchema
import com.twitter.dm.search.model.DMRecentSearch

interface DmRecentSearchesSource {
    fun createRecentSearchesSource(schema: DMSchema): DataSource3<ConstantFunction, List<DMRecentSearch>> {
        val reader = schema.getSource(SyncRequestConfig::class.java).getReader()
        val parser = RecentSearchesParser()
        // Rows are parsed by RecentSearchesParser, and queries come from a single shared
        // configurator instance.
        return RecentSearchesDataSource(reader, parser)
            .wrapWithConfigurator(RecentSearchesQueryFactory.Instance)
    }
}
