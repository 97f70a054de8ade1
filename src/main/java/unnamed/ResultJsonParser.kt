/*
 * Parses conversation info JSON by delegating to a fresh ConversationInfoBuilder.
 */
package unnamed

class ResultJsonParser : JsonParser<PersonConversationInfo>() {
    override fun parse(jsonParser: JsonParser) = ConversationInfoBuilder().parse(jsonParser)
}
