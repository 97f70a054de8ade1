/*
 * Declares the contract for sending a message: an info view with conversation id and text, and a
 * builder that also accepts a media id.
 */
package unnamed

interface SendMessageAction : BuilderBase {
    interface SendMessageInfo : Builder {
        val conversationId: String
        val messageText: String
    }

    interface SendMessageRequest : Buildable<SendMessageBuilder> {
        interface SendMessageBuilder {
            fun setConversationId(conversationId: String): SendMessageBuilder
            fun setMessageText(messageText: String): SendMessageBuilder
            /**
             * The info view exposes no media id, so it appears only on the builder.
             */
            fun setMediaId(mediaId: String): SendMessageBuilder
        }
    }

    companion object
}
