package unnamed

/** Which corners of a view an outline rounds. */
enum class RoundingType {
    ALL_CORNERS,
    TOP_CORNERS,
    BOTTOM_CORNERS,
    LEFT_CORNERS,
    RIGHT_CORNERS,
    TOP_LEFT_CORNER,
    TOP_RIGHT_CORNER,
    BOTTOM_LEFT_CORNER,
    BOTTOM_RIGHT_CORNER
}
