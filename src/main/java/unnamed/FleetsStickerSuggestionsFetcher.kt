/*
 * Requests sticker suggestions for a user through a GraphQL operation and parses the response's
 * suggested_stickers field into a slice of suggestions.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class FleetsStickerSuggestionsFetcher constructor(
    owner: UserIdentifier = UserIdentifier.getCurrent()
) : UserHttpOperation<Slice<StickerSuggestion?>?>(owner) {
    override fun getEndpointConfig(): GraphQlEndpointConfig2 =
        GraphQlEndpointConfigBuilder().setOperationName("fleets_stickers_suggestion").build()

    /**
     * Reads the suggested_stickers path with a slice parser typed to StickerSuggestion.
     */
    override fun getRequestDefinition(): GraphQlEndpointConfig<Slice<StickerSuggestion?>?, EntityList> {
        return GraphQlEndpoints
            .create(
                SliceParser(StickerSuggestion::class.java),
                GraphQlParsingPath("suggested_stickers")
            )
    }
}
