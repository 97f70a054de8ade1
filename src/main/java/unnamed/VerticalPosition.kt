package unnamed

/**
 * ON_ENTRY_POINT overlaps the entry point rather than sitting beside it.
 */
enum class VerticalPosition {
    /**
     * The content is above the related entry point.
     */
    ABOVE_ENTRY_POINT,
    /**
     * The content is below the related entry point.
     */
    BELOW_ENTRY_POINT,
    /**
     * the content is on top of the entry point.
     */
    ON_ENTRY_POINT
}
