/*
 * Searches stickers by keyword with the fleets_stickers_search GraphQL operation and sends the
 * keyword as search_keyword. It parses a slice of sticker sections found under
 * sticker_search_query_by_search_string and then matched_sticker_sections_slice. The owner
 * defaults to the current user.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class StickerSearchRequest(
    private val searchKeyword: String,
    owner: UserIdentifier = UserIdentifier.getCurrent()
) : UserHttpOperation<Slice<StickerSection?>?>(owner) {

    override fun buildRequestConfig(): GraphQlEndpointConfig2 = GraphQlEndpointConfigBuilder()
        .setOperationName("fleets_stickers_search")
        .addVariable("search_keyword", searchKeyword)
        .build()

    override fun buildFetcher(): Fetcher<Slice<StickerSection?>, EntityList> {
        return GraphQlEndpoints.createParser(
            SliceParser(StickerSection::class.java),
            GraphQlParsingPath("sticker_search_query_by_search_string", "matched_sticker_sections_slice")
        )
    }

    companion object
}
