/*
 * Builds the dm_client_modular_search_query_all GraphQL request from a SearchRequest2 and parses
 * the response into a DMModularSearchResponse. Shared variables are set first, and then the
 * query's subtype decides which counts, cursors and highlighting flags are added.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class DmSearchQueryRequest : UserHttpOperation<DMModularSearchResponse> {
  private val queryObject: SearchRequest2
  constructor(
    queryObject: SearchRequest2,
    owner: UserIdentifier
  ): super(owner) {
    this.queryObject = queryObject
  }

  override fun createEndpointConfig(): GraphQlEndpointConfig2 {
    // The query text and the four include flags are sent for every subtype.
    val builder = GraphQlEndpointConfigBuilder()
      .setOperationName("dm_client_modular_search_query_all")
      .putVariable("query", queryObject.query)
      .putVariable("includePeople", queryObject.includesPeople)
      .putVariable("includeGroups", queryObject.includesGroups)
      .putVariable("includeMessages", queryObject.includesMessages)
      .putVariable("includeAttachments", queryObject.includeAttachments)
    // All asks for a result count for each section and both highlighting flags, while Groups,
    // People and Messages each page through one section with its own cursor variable and send only
    // the highlighting flag that section uses.
    when (queryObject) {
      is SearchRequest2.All -> {
        builder.addVariable("peopleCount", queryObject.peopleResults)
          .addVariable("groupCount", queryObject.groupResults)
          .addVariable("messageCount", queryObject.messageResults)
          .addVariable("includeConvoHighlighting", queryObject.includesConvoHighlighting)
          .addVariable("includeMessageHighlighting", queryObject.includesMessageHighlighting)
      }
      is SearchRequest2.Groups -> {
        builder.addVariable("groupCursor", queryObject.cursor)
          .addVariable("includeConvoHighlighting", queryObject.includesConvoHighlighting)
      }
      is SearchRequest2.People -> {
        builder.addVariable("peopleCursor", queryObject.cursor)
          .addVariable("includeConvoHighlighting", queryObject.includesConvoHighlighting)
      }
      is SearchRequest2.Messages -> {
        builder.addVariable("messageCursor", queryObject.cursor)
          .addVariable("includeMessageHighlighting", queryObject.includesMessageHighlighting)
      }
    }
    return builder.build()
  }

  override fun getParser(): GraphQlEndpointConfig<DMModularSearchResponse, EntityList> =
    GraphQlEndpoints.createParser(DMModularSearchResponse::class.java)
}
