package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.twitter.util.user.UserIdentifier

class SearchHighlighter(
    private val context: Context,
    private val messageHighlightingEnabled: Boolean,
    private val convoHighlightingEnabled: Boolean
) : HighlightFormatter {

    private fun formatWithSender(
        text: String,
        queryTokens: List<String>,
        senderInfo: HighlightFormatter.SenderInfo,
        messageHighlightingEnabled: Boolean
    ): CharSequence {
        val (sender, isGroupDm) = senderInfo
        val isCurrentUser = sender.id == UserIdentifier.current.id
        // One-to-one DMs from someone else show the bare text, so token search starts at index 0.
        if (!isGroupDm && !isCurrentUser) {
            return SpannableString.valueOf(text).also {
                if (messageHighlightingEnabled) {
                    it.applyTokenHighlights(0, queryTokens)
                }
            }
        }

        // Group DM case, or currentUser case -- we want to prepend the sender's name to the message
        val displayName = when (isCurrentUser) {
            true -> context.getString(CurrentUserStrings.displayName)
            else -> sender.name
        }
        val formattedString = context.getString(SenderMessageStrings.format, displayName, text)
        return SpannableString.valueOf(formattedString).also { string ->
            // Make the prefix in front of the message text bold
            val colonIdx = string.length - text.length
            // The prefix length is the formatted length minus the message length, e.g. "Ann: hi"
            // minus "hi" gives 5. This relies on the message text ending the formatted string.
            string.setSpan(StyleSpan(Typeface.BOLD), 0, colonIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Then highlight the tokens the same way as we'd do with a non-grouped or
            // non-currentUser DM case
            if (messageHighlightingEnabled) {
                // Starting the search after the prefix keeps a match inside the sender name from
                // being highlighted.
                string.applyTokenHighlights(colonIdx, queryTokens)
            }
        }
    }

    private fun Spannable.applyTokenHighlights(msgStartIndex: Int, queryTokens: List<String>) {
        // Only the first case-insensitive match of each token gets spans, so later repeats stay
        // plain. indexOf returns -1 when a token is absent, which falls below msgStartIndex and
        // skips that token.
        queryTokens.forEach { token ->
            val idx = this.indexOf(token, msgStartIndex, true)
            val endIdx = idx + token.length

            // If the token isn't found in the message part, we want to skip it
            if (idx < msgStartIndex) return@forEach

            val theme = ThemeColors
            // Add a custom background color and text color to emphasize the token
            this.setSpan(
                BackgroundColorSpan(theme.highlightBackground().toColorInt()),
                idx,
                endIdx,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            this.setSpan(
                ForegroundColorSpan(theme.highlightForeground().toColorInt()),
                idx,
                endIdx,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun highlight(
        text: String,
        queryTokens: List<String>,
        senderInfo: HighlightFormatter.SenderInfo?
    ): CharSequence {
        // With sender info, highlighting follows messageHighlightingEnabled. Without it, tokens
        // are highlighted when convoHighlightingEnabled is set.
        return senderInfo?.let {
            formatWithSender(text, queryTokens, senderInfo, messageHighlightingEnabled)
        } ?: SpannableString.valueOf(text).also {
            if (convoHighlightingEnabled) {
                it.applyTokenHighlights(0, queryTokens)
            }
        }
    }
}
