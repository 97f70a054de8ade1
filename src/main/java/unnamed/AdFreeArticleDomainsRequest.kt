/*
 * Describes a GraphQL request, made for the given user, that runs the ad_free_article_domains
 * operation with domain_list_type set to approved_domains.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

/***
 * Fetches the approved link domains of ad-free articles.
 */
class AdFreeArticleDomainsRequest(userIdentifier: UserIdentifier) : UserHttpOperation<AdFreeDomains>(userIdentifier) {
    override fun getEndpointConfig() : GraphQlEndpointConfig2 = GraphQlEndpointConfigBuilder()
        .setOperationName(DOMAINS_LIST_QUERY_PATH)
        .addVariable("domain_list_type", APPROVED_DOMAINS_TYPE)
        .build()

    /**
     * The response is parsed into AdFreeDomains through the parser that GraphQlEndpoints supplies
     * for that class.
     */
    override fun getResponseType(): GraphQlEndpointConfig<AdFreeDomains, EntityList> =
        GraphQlEndpoints.parserFor(AdFreeDomains::class.java)

    companion object {
        private const val DOMAINS_LIST_QUERY_PATH = "ad_free_article_domains"
        private const val APPROVED_DOMAINS_TYPE = "approved_domains"
    }
}
