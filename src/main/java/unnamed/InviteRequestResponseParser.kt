/*
 * Parses invite request responses by giving BaseParser a map from type name to parser function. By
 * default, a community relationship or an unavailable invite action is read with JsonMapper2 into
 * its class.
 */
package unnamed

/**
 * Callers may pass their own map, which replaces both defaults.
 */
class InviteRequestResponseParser(
    parsersMap: ParserMap<InviteRequestResponse> = DEFAULT_PARSERS
) : BaseParser<InviteRequestResponse>(parsersMap) {

    companion object {

        private val DEFAULT_PARSERS: ParserMap<InviteRequestResponse> = ParserMap.Builder<InviteRequestResponse>()
            .put("UserCommunityRelationship", ::parseCommunityRelationship)
            .put("UserCommunityInviteActionUnavailable", ::parseInviteUnavailable)
            .build()

        private fun parseCommunityRelationship(jp: JsonParser2): InviteRequestResponse =
            JsonMapper2.parse(jp, UserCommunityRelationship::class.java)

        private fun parseInviteUnavailable(jp: JsonParser2): InviteRequestResponse =
            JsonMapper2.parse(jp, UserCommunityInviteAction.ActionUnavailable::class.java)
    }
}
