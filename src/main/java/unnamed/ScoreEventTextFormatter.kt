/*
 * Produces display strings for a score event by delegating to a date formatter, an information
 * extractor and string resources. getStatusText chooses the text by status and reuses
 * getResultText for completed events.
 */
package unnamed

class ScoreEventTextFormatter(
    private val resourceProvider: ResourceProvider,
    private val scoreCardInformationExtractor: ScoreCardInformationExtractor,
    private val dateFormatter: DateFormatter
) : ScoreEventFormatter {
    override fun getStatusText(scoreEvent: ScoreEvent, shortened: Boolean): String? {
        // Scheduled gives the formatted time, InProgress gives the event's own inProgress text,
        // and any status outside these three gives null.
        return when (scoreEvent.status) {
            TaskStatus.Scheduled -> dateFormatter.formatScheduledTime(scoreEvent)

            TaskStatus.InProgress -> scoreEvent.inProgress

            TaskStatus.Completed -> getResultText(scoreEvent, shortened)

            else -> null
        }
    }

    override fun extractTime(scoreEvent: ScoreEvent): String {
        return dateFormatter.extractTime(scoreEvent)
    }

    override fun extractDate(scoreEvent: ScoreEvent): String {
        return dateFormatter.extractDate(scoreEvent)
    }

    override fun extractAction(scoreEvent: ScoreEvent): String? {
        return scoreCardInformationExtractor.extractAction(scoreEvent)
    }

    override fun getResultText(scoreEvent: ScoreEvent, shortened: Boolean): String? {
        val details = scoreCardInformationExtractor.extractDetails(scoreEvent)
        // No details gives null; otherwise the short or long text fills the resultSummaryFormat
        // string.
        return details?.let {
            val longSummary = if (shortened) it.shortText else it.longText
            resourceProvider.resources.getString(ScoreStringResources.resultSummaryFormat, longSummary)
        }
    }
}
