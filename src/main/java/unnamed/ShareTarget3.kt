/*
 * Share result: either a send that carries comment text and content, or one of three actions that
 * carry no content.
 */
package unnamed

sealed class ShareTarget3 {
    /**
     * ToNewGroup sends to users only; Individually also targets existing conversations.
     */
    sealed class ShareTargetWithContent(open val commentText: String, open val content: ShareContent) : ShareTarget3() {
        data class ToNewGroup(
            override val commentText: String,
            override val content: ShareContent,
            val users: List<Tweet3>,
        ) : ShareTargetWithContent(commentText, content)

        data class Individually(
            override val commentText: String,
            override val content: ShareContent,
            val users: List<Tweet3>,
            val conversations: List<InboxItem2>,
        ) : ShareTargetWithContent(commentText, content)
    }

    object DefaultShare : ShareTarget3()
    object CancelShare : ShareTarget3()
    object DismissShare : ShareTarget3()
}
