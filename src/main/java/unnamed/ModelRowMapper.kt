/*
 * Maps a SendMessageInfo to a DraftMessage, keeping only the conversation id and text.
 */
package unnamed

class ModelRowMapper : AbstractMapper<SendMessageAction.SendMessageInfo, DraftMessage>() {
    public override fun transform(source: SendMessageAction.SendMessageInfo): DraftMessage {
        return DraftMessage(
            source.conversationId,
            source.messageText
        )
    }
}
