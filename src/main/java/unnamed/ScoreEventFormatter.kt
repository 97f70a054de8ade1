package unnamed

/**
 * An interface defining the methods needed to be implemented in order to be able to generate Score
 * Event strings.
 */
interface ScoreEventFormatter {
    /**
     * Implementations build each display string from one ScoreEvent; shortened asks for the
     * compact form.
     */
    fun formatScore(scoreEvent: ScoreEvent, shortened: Boolean): String
    fun formatTitle(scoreEvent: ScoreEvent): String
    fun formatDescription(scoreEvent: ScoreEvent): String
    fun formatAction(scoreEvent: ScoreEvent): String
    fun formatSummary(scoreEvent: ScoreEvent, shortened: Boolean): String
}
