/*
 * Parses a response into a TrustedFriendsRemoveResult by giving the base adapter a map from name
 * strings to parsers. Each parser reads the input as the result subclass of the same name.
 */
package unnamed

class TrustedFriendsRemoveParser(
    parserMap: JsonParsersMap<TrustedFriendsRemoveResult>
) : JsonTypeAdapter<TrustedFriendsRemoveResult>(parserMap) {

    /**
     * The no-argument constructor reuses the shared map, so every such instance has the same two
     * entries.
     */
    constructor() : this( PARSER_MAP)
    companion object {
        // Built once in the companion and shared by all instances. A name that is neither key gets
        // no parser from this map.
        private val PARSER_MAP: JsonParsersMap<TrustedFriendsRemoveResult> = JsonParsersMap.Builder<TrustedFriendsRemoveResult>()
            .put(
                "TrustedFriendsListMemberRemoveSuccess",
                { input -> parseRemoveSuccess(input) }
            )
            .put(
                "TrustedFriendsListMemberRemoveInvalid",
                { input -> parseRemoveInvalid(input) }
            )
            .build()


        private fun parseRemoveSuccess(input: JsonParser): TrustedFriendsRemoveResult {
            return JsonParser2.parseObject(
                input,
                TrustedFriendsRemoveResult.TrustedFriendsListMemberRemoveSuccess::class.java
            )
        }

        private fun parseRemoveInvalid(input: JsonParser): TrustedFriendsRemoveResult {
            return JsonParser2.parseObject(
                input,
                TrustedFriendsRemoveResult.TrustedFriendsListMemberRemoveInvalid::class.java
            )
        }
    }
}
