/*
 * Builds a comma-separated accessibility key for a topical event summary from its labels, title
 * and subtitle.
 */
package unnamed

class ScoreEventDescriptionFormatter(
    private val scoreEventContentDescriptionBuilder: ScoreEventContentDescriptionBuilder
) : ItemKeyProvider<TopicalEventSummaryAccessibilityData> {
    override fun keyOf(data: TopicalEventSummaryAccessibilityData): String {
        val summaryItem = data.eventSummaryItem.eventSummary
        val secondaryLabel = data.secondaryLabel
        val primaryLabel = data.primaryLabel
        // The order is secondary text if present, then title, then either the built primary label
        // description or the subtitle; secondary "Live", title "A vs B", no primary and subtitle
        // "Final" give "Live,A vs B,Final".
        return StringBuilder().apply {
            secondaryLabel?.let {
                append(it.text)
                append(",")
            }
            append(summaryItem.title)
            append(",")
            if (primaryLabel != null) {
                append(scoreEventContentDescriptionBuilder.build(primaryLabel))
            } else {
                append(summaryItem.subtitle)
            }
        }.toString()
    }
}
