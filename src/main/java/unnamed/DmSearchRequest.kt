/*
 * POST request to the DM search endpoint, with parameters built from the query, search type,
 * optional page size and optional paging cursor.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class DmSearchRequest(
    owner: UserIdentifier,
    dmDatabaseWrapper: DmDatabaseWriter,
    private val query: String,
    private val cursor: String? = null,
    private val searchQueryType: SearchQueryType = SearchQueryType.All,
    private val resultsPerPage: Int? = null
) : BaseDmRequest<DmSearchResponse2>(owner, dmDatabaseWrapper) {

    /**
     * The type carries the literal value sent as search_type; All, the only variant, sends "all".
     */
    sealed class SearchQueryType(val typeString: String) {
        object All : SearchQueryType("all")
    }

    companion object {
    }

    override fun createAdapter(): GraphQlEndpointConfig<DmSearchResponse2, EntityList> =
        JsonResponseParser()

    override fun buildEndpointConfig(): HttpEndpointBuilder =
        HttpEndpointBuilder()
            .setMethod(HttpMethod.POST)
            .useDefaultConfig()
            .setPath("/1.1/dm/search/query.json")
            .addParam("query", query)
            .addParam("search_type", searchQueryType.typeString)
            .apply {
                // Optional parameters are added only when present, e.g. resultsPerPage 20 with a
                // null cursor sends query, search_type=all and size=20 but no cursor.
                resultsPerPage?.let { limit ->
                    addIntParam("size", limit)
                }
                cursor?.let { cursor ->
                    addParam("cursor", cursor)
                }
            }
}
