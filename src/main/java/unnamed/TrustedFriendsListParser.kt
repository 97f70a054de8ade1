/*
 * Parses a create-list response into a CreateListResult, picking the concrete subtype through a
 * map from type names to parse functions: one name yields a trusted friends list, the other an
 * invalid-creation result.
 */
package unnamed

/**
 * By default it uses the shared companion map; passing another map replaces both entries.
 */
class TrustedFriendsListParser(parserMap: JsonParsersMap<CreateListResult> = Companion.parserMap) :
    JsonTypeAdapter<CreateListResult>(parserMap) {
    companion object {
        private val parserMap: JsonParsersMap<CreateListResult> = JsonParsersMap.Builder<CreateListResult>()
            .put("TrustedFriendsList") { input: JsonReader -> parseTrustedFriendsList(input) }
            .put("TrustedFriendsListCreateInvalid") { input: JsonReader -> parseTrustedFriendsListCreateInvalid(input) }
            .build()

        private fun parseTrustedFriendsList(input: JsonReader): CreateListResult {
            return JsonParser.parseObject(input, CreateListResult.TrustedFriendsList::class.java)
        }

        private fun parseTrustedFriendsListCreateInvalid(input: JsonReader): CreateListResult {
            return JsonParser.parseObject(input, CreateListResult.TrustedFriendsListCreateInvalid::class.java)
        }
    }
}
