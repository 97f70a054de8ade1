/*
 * Parses a community join-request approval result from JSON into one of two
 * CommunityJoinApproveResult subtypes. The parser map registers one parser under each of two
 * string keys, and the JsonTypeAdapter base class receives that map. Each parser hands the input
 * to JsonParser2.parseObject with the class of its subtype.
 */
package unnamed

class CommunityJoinRequestParser3 @JvmOverloads constructor(parsersMap: JsonParsersMap<CommunityJoinApproveResult> = DEFAULT_PARSERS) :
    JsonTypeAdapter<CommunityJoinApproveResult?>(parsersMap) {
    companion object {
        private val DEFAULT_PARSERS = JsonParsersMap.Builder<CommunityJoinApproveResult>()
                .put("CommunityJoinRequestApproveAction") { input: JsonParser -> parseApprove(input) }
                .put("CommunityJoinRequestApproveActionUnavailable") { input: JsonParser ->
                    parseApproveUnavailable(
                        input
                    )
                }
                .build()

        private fun parseApprove(input: JsonParser): CommunityJoinApproveResult? {
            return JsonParser2
                    .parseObject<CommunityJoinApproveResult.Approved>(input, CommunityJoinApproveResult.Approved::class.java)
        }

        private fun parseApproveUnavailable(input: JsonParser): CommunityJoinApproveResult? {
            return JsonParser2
                    .parseObject<CommunityJoinApproveResult.Unavailable>(input, CommunityJoinApproveResult.Unavailable::class.java)
        }
    }
}
