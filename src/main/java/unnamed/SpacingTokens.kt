package unnamed

/**
 * Only extraSmallSpacing, mediumSpacing and largeSpacing are visible outside this object. The
 * steps are 0, 2, 4, 8, 12 and 16.
 */
object SpacingTokens {

    /**
     * Spacing token that represents no inset.
     */
    private val noSpacing = 0.asDp

    /**
     * Spacing token that represents an extra-small inset.
     */
    val extraSmallSpacing = 2.asDp
    /**
     * Spacing token that represents a small inset.
     */
    private val smallSpacing = 4.asDp

    /**
     * Spacing token that represents a medium inset.
     */
    val mediumSpacing = 8.asDp

    /**
     * Spacing token that represents a large inset.
     */
    val largeSpacing = 12.asDp

    /**
     * Spacing token that represents an extra-large inset.
     */
    private val extraLargeSpacing = 16.asDp

    /**
     * Spacing token that represents a full round inset.
     */
    private val fullRoundSpacing = 9999.asDp
}
