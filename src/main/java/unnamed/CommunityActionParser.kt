/*
 * Maps two JSON type names to parsers: the create action is read as a NoneState, the unavailable
 * one as an UnavailableState.
 */
package unnamed

/**
 * Callers may pass their own map in place of these two defaults.
 */
class CommunityActionParser(parsersMap: JsonParsersMap<BaseStateHolder> = defaultParsers) :
    JsonTypeAdapter<BaseStateHolder>(parsersMap) {

    companion object {
        private val defaultParsers = JsonParsersMap.Builder<BaseStateHolder>()
            .put("CommunityCreateAction") { p: JsonParser -> parseCreateAction(p) }
            .put("CommunityCreateActionUnavailable") { p: JsonParser ->
                parseCreateActionUnavailable(p)
            }
            .build()

        private fun parseCreateAction(input: JsonParser): BaseStateHolder =
            JsonParser2.parseObject(input, NoneState::class.java)

        private fun parseCreateActionUnavailable(input: JsonParser): BaseStateHolder =
            JsonParser2.parseObject(input, UnavailableState::class.java)
    }
}
