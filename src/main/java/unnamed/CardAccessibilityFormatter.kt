/*
 * Assembles a tweet card's accessibility description from several parts: the author labels, the
 * quoted author's labels, the inner and outer tweet text, a media summary, the card text and a
 * secondary name. It formats them into one string resource. Tombstone titles take precedence over
 * tweet text. An outer tombstone also replaces the card, media and secondary name parts.
 */
package unnamed

/**
 * Builds the accessibility description of a tweet card from its author, content and tombstones.
 */
class CardAccessibilityFormatter : ItemKeyProvider<TweetCardData> {

    override fun keyOf(data: TweetCardData): String {
        val context = data.context
        val resources = context.resources
        val card = data.cardInstanceData
        val unifiedCard = data.mediaEntities
        val shouldIncludeSpaceContentDescription = data.shouldIncludeSpaceContentDescription

        val name = data.name
        val username = data.username

        val accountLabel = data.accountLabel
        var secondaryName: String? = data.secondaryDisplayName
        var mediaAccessibilityText = ShareTextFormatter.buildMediaSummary(card, unifiedCard, context)
        val cardAccessibilityText = ""
        var text2 = getAccessibilityText(card, resources, data.cardOptions)
        // A tombstone with an empty title is handled the same as no tombstone, and the fallbacks
        // below then use the tweet content.
        val forwardContentDesc = if (data.innerTombstoneInfo != null) data.innerTombstoneInfo!!.title else ""
        val quotedContentDesc = if (data.outerTombstoneInfo != null) data.outerTombstoneInfo!!.title else ""

        val labelsDescription = ShareTextFormatter.getUserString(name, username, accountLabel, shouldIncludeSpaceContentDescription,
                resources)

        var quotedTweetContext: String? = null
        // The quoted author's labels are left out only when an inner tombstone exists and its
        // content is not to be shown; this call passes false for the space flag and no resources.
        if (data.innerTombstoneInfo == null || data.shouldShowInnerTweetContent()) {
            quotedTweetContext =
                    ShareTextFormatter.getUserString(
                            data.quotedTweetStatus.name,
                            data.quotedTweetStatus.username,
                            data.quotedTweetStatus.label?.name,
                            false, null)
        }

        var forwardTextDescription: String? = forwardContentDesc
        if ("" == forwardContentDesc) {
            forwardTextDescription = data.innerTweetContent
        }

        var quotedTextDescription: String? = quotedContentDesc
        if ("" == quotedContentDesc) {
            quotedTextDescription = data.outerTweetContent
        } else {
            // a quoted tombstone replaces the card, media and secondary name descriptions
            secondaryName = cardAccessibilityText
            mediaAccessibilityText = cardAccessibilityText
            text2 = cardAccessibilityText
        }

        // Seven arguments fill the format in this order, and null parts become empty strings
        // through orEmpty.
        return resources.getString(
                CardAccessibilityStrings.card_content_description, quotedTweetContext.orEmpty(), forwardTextDescription.orEmpty(), labelsDescription,
                quotedTextDescription.orEmpty(), mediaAccessibilityText, text2,
                secondaryName.orEmpty())
    }
}
