package unnamed

/**
 * Whether the UI should behave as a fully functional interactive UI or be for preview purposes only.
 */
enum class ViewMode {
    /**
     * Adding a constant breaks exhaustive when expressions over ViewMode.
     */
    INTERACTIVE, PREVIEW
}
