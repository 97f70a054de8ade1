/*
 * Highlights query tokens within text, using sender and group-DM details.
 */
package unnamed

interface HighlightFormatter {
    fun highlight(text: String, queryTokens: List<String>, senderInfo: SenderInfo): CharSequence

    data class SenderInfo(
            val sender: TwitterUser,
            val isGroupDm: Boolean
    )
}
