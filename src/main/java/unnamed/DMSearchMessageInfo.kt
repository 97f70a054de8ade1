/*
 * Turns one direct-message search hit into an inbox row. createItem first highlights the message
 * text against queryTokens, then picks the row type from the message's content. queryTokens is
 * mutable and is read only when createItem runs, so it must be set before then; a null value
 * highlights with an empty token list.
 */
package unnamed

data class DMSearchMessageInfo(val conversationId: String,
                               val messageId: Long,
                               val sender: TwitterUser,
                               val timestamp: Long,
                               val messageText: String,
                               val conversationParticipants: List<TwitterUser>,
                               val conversationMetadata: ConversationMetadata.MessageMetadata?,
                               private val attachments: List<ComposerAttachment>,
                               private val links: List<DmUrl>,
                               var queryTokens: List<String>? = null) : ScribeItemFactory {
    override fun createItem(scribePosition: Int, formatter: HighlightFormatter): InboxRow {
        // A missing conversationMetadata counts as a one-to-one conversation, so the sender is
        // passed as not being in a group.
        val highlightedText = formatter.highlight(messageText, queryTokens ?: listOf(),
                HighlightFormatter.SenderInfo(sender, conversationMetadata?.isGroupDm ?: false))
        // Attachments take priority over links, and links over plain text, so a message with both
        // an attachment and links becomes an attachment row.
        return when {
            attachments.isNotEmpty() -> {
                // Only the last non-null attachment decides the row subtype; any earlier
                // attachments are ignored.
                when (val attachment = attachments.filterNotNull().last()) {
                    is ComposerAttachment.MediaAttachment -> InboxRow.MessageRow.AttachmentMessageRow.MediaMessageRow(
                            this, scribePosition, attachment, highlightedText)
                    is ComposerAttachment.CardAttachment -> InboxRow.MessageRow.AttachmentMessageRow.CardMessageRow(
                            this, scribePosition, attachment, highlightedText)
                    is ComposerAttachment.TweetAttachment -> InboxRow.MessageRow.AttachmentMessageRow.TweetMessageRow(
                            this, scribePosition, attachment, highlightedText)
                }
            }
            links.isNotEmpty() -> {
                InboxRow.MessageRow.LinksMessageRow(this, scribePosition, highlightedText)
            }
            else -> {
                InboxRow.MessageRow.TextOnlyMessageRow(this, scribePosition, highlightedText)
            }
        }
    }
}
