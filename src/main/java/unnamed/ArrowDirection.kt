package unnamed

/**
 * The arrow that a value is shown with: pointing down, pointing up, or none.
 */
enum class ArrowDirection {
    NONE,
    DOWNARROW,
    UPARROW
}
