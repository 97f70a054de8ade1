/*
 * Maps two type names to the result subclass each is parsed into, and passes that map to the
 * JsonTypeAdapter base class.
 */
package unnamed

/**
 * Parses community join request deny results by their type name.
 */
internal class CommunityJoinRequestDenyParser @JvmOverloads constructor(
    parsersMap: JsonParsersMap<CommunityJoinRequestDenyResult> = parsers
) : JsonTypeAdapter<CommunityJoinRequestDenyResult>(parsersMap) {

    companion object {
        private val parsers: JsonParsersMap<CommunityJoinRequestDenyResult> =
            JsonParsersMap.Builder<CommunityJoinRequestDenyResult>()
                .put("CommunityJoinRequestDenyAction") {
                    input -> JsonParser2.parseObject(input, CommunityJoinRequestDenyResult.Action::class.java)
                }
                .put("CommunityJoinRequestDenyActionUnavailable") {
                    input -> JsonParser2.parseObject(input, CommunityJoinRequestDenyResult.ActionUnavailable::class.java)
                }
                .build()
    }
}
