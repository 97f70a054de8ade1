/*
 * Turns each list input into a suggestion: inbox inputs become a DM group suggestion built from
 * inboxMap and titled by conversationTitleFactory, others become a user suggestion from userMap,
 * both keeping the input position.
 */
package unnamed

/*
 * Maps the input to the corresponding conversation object using the key
 */
class ConversationListItemMapper(
    private val inboxMap: Map<String, ConversationRowModel>,
    private val userMap: Map<String, TwitterUser>,
    private val conversationTitleFactory: Mapper<ConversationRowModel, String>
) : Transformer<ConversationListInput, Suggestion> {

    /**
     * A key absent from the chosen map makes the !! throw NullPointerException.
     */
    override fun apply(input: ConversationListInput): Suggestion =
        if (input.isInbox) {
            val inboxItem = inboxMap[input.key]!!
            val title: String = conversationTitleFactory.create(inboxItem)
            DMGroupSuggestion(inboxItem, title, input.position)
        } else {
            UserSuggestion(userMap[input.key]!!, input.position)
        }
}
