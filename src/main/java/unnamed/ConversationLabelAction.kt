/*
 * Declares the contract for labeling a conversation: a read-only info view with conversation id,
 * label and creation time, and a request whose chained builder sets those same three values.
 */
package unnamed

interface ConversationLabelAction : BuilderBase {
    interface ConversationLabelInfo : Builder {
        val conversationId: String
        val label: String
        val created: Long
    }

    interface ConversationLabelRequest : Buildable<ConversationLabelBuilder> {
        interface ConversationLabelBuilder {
            fun setConversationId(conversationId: String): ConversationLabelBuilder
            fun setLabel(label: String): ConversationLabelBuilder
            fun setCreated(created: Long): ConversationLabelBuilder
        }
    }

    companion object
}
