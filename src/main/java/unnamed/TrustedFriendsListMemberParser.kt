package unnamed

/**
 * Defaults to the shared companion map; a given map replaces both entries.
 */
class TrustedFriendsListMemberParser(parserMap: ParserMap<TrustedFriendsAddResult> = Companion.parserMap) :
    BaseParser<TrustedFriendsAddResult>(parserMap) {

    companion object {

        /**
         * Each result type name maps to the parser for its own subtype, Success or Invalid.
         */
        private val parserMap: ParserMap<TrustedFriendsAddResult> =
            ParserMap.Builder<TrustedFriendsAddResult>().put("TrustedFriendsListMemberAddSuccess") { parser ->
                parseAddSuccess(parser)
            }
                .put("TrustedFriendsListMemberAddInvalid") { parser ->
                    parseAddInvalid(parser)
                }
                .build()

        private fun parseAddSuccess(parser: JsonParser2): TrustedFriendsAddResult {
            return JsonMapper2.parseObject(parser, TrustedFriendsAddResult.Success::class.java)
        }

        private fun parseAddInvalid(parser: JsonParser2): TrustedFriendsAddResult {
            return JsonMapper2.parseObject(parser, TrustedFriendsAddResult.Invalid::class.java)
        }
    }
}
