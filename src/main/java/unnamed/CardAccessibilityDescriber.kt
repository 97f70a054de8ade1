/*
 * Builds a card's accessibility description by filling a four-slot string resource with a label,
 * media summary, card text and forward pivot annotation, taking the label from a tombstone title
 * or the tweet text.
 */
package unnamed

class CardAccessibilityDescriber : AccessibilityDescriber<CardRenderArgs> {
    override fun keyOf(data: CardRenderArgs): String {
        var annotationContent = data.forwardPivotAnnotationContent
        val resources = data.context.resources
        var mediaSummary: String? = CardAccessibilityUtils.buildMediaSummary(data.cardInstanceData, data.photoEntities, data.context)
        var cardSummary: String? = data.cardInstanceData.getAccessibilityText(resources, data.unifiedCard)
        val tombstone = data.tombstoneInfo
        // With no tombstone this is "", so the tweet text is used; an empty title does the same,
        // while a null title blanks every part.
        var label: String? = if (tombstone != null) tombstone.title else ""
        // A tombstone title replaces every other part of the description
        if (label == "") {
            label = data.tweetContent
        } else {
            annotationContent = ""
            mediaSummary = ""
            cardSummary = ""
        }

        return resources.getString(R.string.card_accessibility_description,
                    label ?: "",
                    mediaSummary,
                    cardSummary,
                    annotationContent ?: ""
                )
    }
}
