/*
 * Wraps a DM inbox item as a suggestion whose id is the conversation id parsed as a Long. A nested
 * serializer at version 1 stores it.
 */
package unnamed

data class DMGroupSuggestion(val inboxItem: InboxItem2,
                             private val displayValue: String,
                             val type: Int = 10000,
                             private val suggestionSource : String = SUGGESTION_SOURCE) : Suggestion {
    companion object {
        const val SUGGESTION_SOURCE = "dm_injected"
    }

    override fun getStringId() = inboxItem.conversationId
    override fun getDisplayValue() = displayValue
    /**
     * toLong throws NumberFormatException if the conversation id is not a decimal number.
     */
    override fun getId() = getStringId().toLong()
    override fun getSuggestionSource() = suggestionSource

    object Serializer : ObjectSerializer2<DMGroupSuggestion>(1) {
        override fun serializeObject(output: ObjectOutput2<*>, suggestion: DMGroupSuggestion): Unit = with(suggestion) {
            InboxItem2.SERIALIZER.encode(output, inboxItem)
            output.writeNotNullString(getDisplayValue())
            output.writeInt(type)
            output.writeNotNullString(getSuggestionSource())
        }

        override fun deserializeObject(input: Input, versionNumber: Int): DMGroupSuggestion {
            val inboxItem = InboxItem2.SERIALIZER.deserializeNotNull(input)
            // Data at version 0 has no display value field, so the item's user-provided title is
            // used instead, or an empty string when that is null. Type and source are read in both
            // cases.
            val displayValue = if (versionNumber >= 1) {
                input.readNotNullString()
            } else {
                inboxItem.userProvidedTitle ?: ""
            }
            val type = input.readInt()
            val suggestionSource = input.readNotNullString()
            return DMGroupSuggestion(inboxItem, displayValue, type, suggestionSource)
        }

    }
}
