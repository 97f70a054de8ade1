package unnamed

/**
 * Both scores and the result are nullable, so implementations must handle missing scores.
 */
interface ScoreFormatter {

    /**
     * Formats two scores into a CharSequence for display.
     *
     * @param primaryScore the [String] representing
     * the primary score
     * @param secondaryScore the [String] representing
     * the secondary score
     */
    fun formatScores(primaryScore: String?, secondaryScore: String?): CharSequence?
}
