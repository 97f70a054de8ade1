/*
 * Parses a JSON object for a join-request approval into one of three
 * CommunityJoinRequestApproveResult cases. The companion maps three type-name keys to parse
 * functions. It passes that map to the JsonTypeAdapter base by default, though a caller may supply
 * another map.
 */
package unnamed

class CommunityJoinRequestParser(parsersMap : JsonParsersMap<CommunityJoinRequestApproveResult> = parsers) : JsonTypeAdapter<CommunityJoinRequestApproveResult>(parsersMap) {

    companion object {

        /**
         * Each key pairs one name with one result class. A name not listed here has no entry in
         * the default map.
         */
        private val parsers = JsonParsersMap.Builder<CommunityJoinRequestApproveResult>()
            .put("CommunityJoinRequest", ::parseJoinRequest)
            .put("CommunityJoinRequestApproveActionUnavailable", ::parseApproveActionUnavailable)
            .put("CommunityJoinRequestApproveError", ::parseApproveError)
            .build()

        /**
         * A plain CommunityJoinRequest key is read as ApproveSuccess.
         */
        private fun parseJoinRequest(jp: JsonParser): CommunityJoinRequestApproveResult {
            return JsonParser2.parseObject(jp, CommunityJoinRequestApproveResult.ApproveSuccess::class.java)
        }

        private fun parseApproveActionUnavailable(jp: JsonParser): CommunityJoinRequestApproveResult {
            return JsonParser2.parseObject(jp, CommunityJoinRequestApproveResult.ApproveUnavailable::class.java)
        }

        private fun parseApproveError(jp: JsonParser): CommunityJoinRequestApproveResult {
            return JsonParser2.parseObject(jp, CommunityJoinRequestApproveResult.ApproveError::class.java)
        }
    }

}
