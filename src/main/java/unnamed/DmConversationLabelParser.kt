/*
 * Maps each JSON type name to its own parser. DMConversationLabelInfo objects are parsed as
 * DmConversationLabel.LabelInfo and rewrapped as DmConversationLabelInfo with their label and
 * manual-for-user flag, while DMConversationLabelUnavailable objects parse straight into
 * DmConversationLabelUnavailable.
 */
package unnamed

/**
 * Parses a DM conversation label result, choosing the model by its type name.
 */
class DmConversationLabelParser(
    parsersMap: JsonParsersMap<DmConversationLabelResult> = defaultParsers
) : JsonTypeAdapter<DmConversationLabelResult>(parsersMap) {
    companion object {
        private val defaultParsers = JsonParsersMap.Builder<DmConversationLabelResult>()
            .put("DMConversationLabelInfo") { reader ->
                parseLabelInfo(reader)
            }
            .put("DMConversationLabelUnavailable") { reader ->
                parseLabelUnavailable(reader)
            }
            .build()

        private fun parseLabelInfo(reader: JsonInput?): DmConversationLabelResult? {
            // A null from JsonModelParser passes through as null, and a null reader throws at the
            // !! operator.
            return JsonModelParser.parse(reader!!, DmConversationLabel.LabelInfo::class.java)?.let {
                DmConversationLabelInfo(it.label, it.isManualForUser)
            }
        }

        private fun parseLabelUnavailable(reader: JsonInput?): DmConversationLabelResult? {
            return JsonModelParser.parse(reader!!, DmConversationLabelUnavailable::class.java)
        }
    }
}
