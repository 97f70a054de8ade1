package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

class ReplyToSpannableFormatter {

    /**
     * Returns null for non-narrowcast replies or when there is no description. Returns unstyled
     * text when there is no display name. Otherwise it still returns null if the name is absent
     * from the description or appears more than once.
     */
    fun buildReplyText(viewContext: Context, inReplyToTweet: Tweet2, addingToThread: Boolean): SpannableString? {
        val narrowcastType = resolveNarrowcastType(inReplyToTweet) ?: return null

        val description = NarrowcastFormatter.getNarrowcastContentDescription(narrowcastType, inReplyToTweet, viewContext, addingToThread)
            ?: return null

        val displayName = NarrowcastFormatter.getDisplayName(narrowcastType) ?: return SpannableString(description)

        return buildSpannedText(viewContext, narrowcastType, description, displayName)
    }

    /**
     * Resolves the [NarrowcastType] which is used to set the reply string. If neither a community nor a trusted
     * friends user name applies, it is not a narrowcast tweet and null is returned.
     */
    private fun resolveNarrowcastType(inReplyToTweet: Tweet2): NarrowcastType? {
        val trustedFriendsUserName = inReplyToTweet.data.trustedFriendsUserName

        return when {
            // Community takes precedence when both apply. The !! relies on the null check earlier
            // in this same condition.
            CommunitiesUtils.get().isEnabled() && inReplyToTweet.annotationTag != null -> toCommunityType(inReplyToTweet.annotationTag!!)
            // Both numeric arguments are zero; only the user name is set.
            !trustedFriendsUserName.isNullOrEmpty() && TrustedFriendsConfig.isEnabled() -> NarrowcastType.HandleNarrowcastType(
                0L, 0, trustedFriendsUserName
            )
            else -> null
        }
    }

    private fun buildSpannedText(context: Context, narrowcastType: NarrowcastType, text: String, formattableSpan: String): SpannableString? {
        val result = SpannableString(text)

        // Return null if the entity to be formatted is not in the text
        if (!text.contains(formattableSpan)) {
            return null
        }

        // Find out where the entity to be formatted is in the text
        val firstIndex = text.indexOf(formattableSpan)
        val lastIndex = text.lastIndexOf(formattableSpan)

        // Return null if the entity to be formatted exists multiple times, because the indices might be incorrect.
        if (firstIndex != lastIndex) {
            return null
        }

        // Example: text "Replying to Cats" with name "Cats" gives firstIndex 12 and endIndex 16,
        // an exclusive end.
        val endIndex = firstIndex + formattableSpan.length

        // Apply color span to format the entity.
        val color = NarrowcastFormatter.getNarrowcastColor(narrowcastType, context)

        if (color != null) {
            applyColorSpan(result, color, firstIndex, endIndex)
        }

        // Account types are bolded.
        if (NarrowcastFormatter.isAccountNarrowcast(narrowcastType)) {
            applyBoldSpan(result, firstIndex, endIndex)
        }
        return result
    }

    /**
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
     */
    private fun applyColorSpan(string: SpannableString, color: Int, firstIndex: Int, endIndex: Int) {
        string.setSpan(ForegroundColorSpan(color), firstIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun applyBoldSpan(string: SpannableString, firstIndex: Int, endIndex: Int) {
        string.setSpan(StyleSpan(Typeface.BOLD), firstIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun toCommunityType(community: Community2) =
        NarrowcastType.ColoredNarrowcastType(
            displayName = community.name,
            restId = community.restId,
            primaryColor = BottomSheetType.from(community).primaryColor
        )
}
