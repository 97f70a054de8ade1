package unnamed

/**
 * Parses [CommunityUserRemoveAction] objects, and their varieties, by their type name
 */
class CommunityMemberActionParser
@JvmOverloads constructor(
    parsersMap: JsonParsersMap<CommunityUserRemoveAction> = DEFAULT_PARSERS
) : JsonTypeAdapter<CommunityUserRemoveAction>(parsersMap) {

    companion object {
        /**
         * "CommunityMemberRemoveAction" parses to Empty and
         * "CommunityMemberRemoveActionUnavailable" to CommunityUserRemoveActionUnavailable. No other type name has a default
         * parser.
         */
        private val DEFAULT_PARSERS: JsonParsersMap<CommunityUserRemoveAction> =
            JsonParsersMap.Builder<CommunityUserRemoveAction>()
                .put(
                        "CommunityMemberRemoveAction"
                ) { input: JsonParser ->
                    JsonParser2.parseObject(input, CommunityUserRemoveAction.Empty::class.java)
                }.put(
                        "CommunityMemberRemoveActionUnavailable"
                ) { input: JsonParser ->
                    JsonParser2.parseObject(input, CommunityUserRemoveAction.CommunityUserRemoveActionUnavailable::class.java)
                }
                .build()
    }
}
