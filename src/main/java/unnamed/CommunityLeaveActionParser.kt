/*
 * Reads a CommunityLeaveActionResult from JSON through a map of parsers keyed by type name
 * strings. By default "CommunityLeaveAction" yields the Action subtype and
 * "CommunityLeaveActionUnavailable" yields Unavailable, each via JsonParser2.parseObject. Passing
 * another map replaces both entries.
 */
package unnamed

class CommunityLeaveActionParser(parsersMap: JsonParsersMap<CommunityLeaveActionResult> = defaultParsersMap) :
    JsonTypeAdapter<CommunityLeaveActionResult>(parsersMap) {
    companion object {
        private val defaultParsersMap =
            JsonParsersMap.Builder<CommunityLeaveActionResult>()
                .put("CommunityLeaveAction") { parseAction(it) }
                .put("CommunityLeaveActionUnavailable") { parseUnavailable(it) }
                .build()

        private fun parseAction(input: JsonParser): CommunityLeaveActionResult {
            return JsonParser2.parseObject(input, CommunityLeaveActionResult.Action::class.java)
        }

        private fun parseUnavailable(input: JsonParser): CommunityLeaveActionResult {
            return JsonParser2.parseObject(input, CommunityLeaveActionResult.Unavailable::class.java)
        }
    }
}
