package unnamed

/**
 * Represents visibility modifier.
 */
enum class Visibility3 {

    /**
     * Declaration order sets each constant's ordinal, so reordering changes ordinal values.
     */
    PUBLIC,

    PROTECTED,

    INTERNAL,

    PRIVATE,
}
