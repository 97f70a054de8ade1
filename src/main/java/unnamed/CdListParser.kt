/*
 * Parses JSON into a Slice of DMConversationLabel, reading each element through
 * JsonMapper2.parseObject inside a SliceParser.
 */
package unnamed

class CdListParser : JsonParser<Slice<DMConversationLabel>>() {
    override fun parse(jsonParser: JsonParser): Slice<DMConversationLabel>? {
        val sliceParser: SliceParser<DMConversationLabel> =
            SliceParser { JsonMapper2.parseObject(it, DMConversationLabel::class.java) }
        return sliceParser.parse(jsonParser)
    }
}
