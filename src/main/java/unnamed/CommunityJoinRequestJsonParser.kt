/*
 * Maps a type name in community join request JSON to one of three JoinRequestEvent subtypes, each
 * built by JsonModelMapper from the same input. Callers may pass their own ParserMap; otherwise
 * the default table here is handed to BaseParser.
 */
package unnamed

/**
 * Parses community join request results, choosing the [JoinRequestEvent] type by its type name.
 */
class CommunityJoinRequestJsonParser(
    parsersMap: ParserMap<JoinRequestEvent?> = DEFAULT_PARSERS
) : BaseParser<JoinRequestEvent?>(parsersMap) {

    /**
     * Keys must match the incoming type name exactly, so supporting a new result type means adding
     * another put entry.
     */
    companion object {
        /* ktlint-disable max-line-length */
        private val DEFAULT_PARSERS: ParserMap<JoinRequestEvent?> = ParserMapBuilder<JoinRequestEvent?>()
            .put("CommunityJoinRequest") { input -> parseCreated(input) }
            .put("CommunityJoinRequestCreateActionUnavailable") { input -> parseActionUnavailable(input) }
            .put("CommunityJoinRequestCreateError") { input -> parseCreateError(input) }
            .build()

        /**
         * Each helper binds the whole input to one model class.
         */
        private fun parseCreated(input: JsonInput): JoinRequestEvent.Created {
            return JsonModelMapper.parseObject(input, JoinRequestEvent.Created::class.java)
        }

        private fun parseActionUnavailable(input: JsonInput): JoinRequestEvent.ActionUnavailable {
            return JsonModelMapper.parseObject(input, JoinRequestEvent.ActionUnavailable::class.java)
        }

        private fun parseCreateError(input: JsonInput): JoinRequestEvent.CreateError {
            return JsonModelMapper.parseObject(input, JoinRequestEvent.CreateError::class.java)
        }
        /* ktlint-enable max-line-length */
    }
}
