/*
 * Parses group conversation info by delegating each call to a newly constructed
 * GroupConversationInfoParser.
 */
package unnamed

class ResponseJsonParser : qmr<ConversationInfo.GroupConversationInfo>() {
    override fun parse(jsonParser: JsonParser): ConversationInfo.GroupConversationInfo =
        ConversationInfoParsers.GroupConversationInfoParser().parse(jsonParser)
}
