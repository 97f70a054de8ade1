/*
 * Turns TrustedFriendsAddResult JSON into one of two subtypes by looking up a type-name key in a
 * parser map. The two registered names map to the add-success and add-invalid classes, and each is
 * parsed with JsonParser2.parseObject. The map defaults to the shared companion map but can be
 * passed in through the constructor to change which names are handled.
 */
package unnamed

class TrustedFriendsListMemberParser(parserMap: JsonParsersMap<TrustedFriendsAddResult> = Companion.parserMap) :
    JsonTypeAdapter<TrustedFriendsAddResult>(parserMap) {

    companion object {

        /**
         * Built once for the class; a type name that is not registered here has no parser in this
         * map.
         */
        private val parserMap: JsonParsersMap<TrustedFriendsAddResult> =
            JsonParsersMap.Builder<TrustedFriendsAddResult>().put("TrustedFriendsListMemberAddSuccess") { parser ->
                parseAddSuccess(parser)
            }
                .put("TrustedFriendsListMemberAddInvalid") { parser ->
                    parseAddInvalid(parser)
                }
                .build()

        private fun parseAddSuccess(parser: JsonParser): TrustedFriendsAddResult {
            return JsonParser2.parseObject(parser, TrustedFriendsAddResult.TrustedFriendsListMemberAddSuccess::class.java)
        }

        private fun parseAddInvalid(parser: JsonParser): TrustedFriendsAddResult {
            return JsonParser2.parseObject(parser, TrustedFriendsAddResult.TrustedFriendsListMemberAddInvalid::class.java)
        }
    }
}
