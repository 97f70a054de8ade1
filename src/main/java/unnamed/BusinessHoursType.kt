package unnamed

/**
 * The kind of a business's opening hours: open around the clock, its own hours, or none given.
 */
enum class BusinessHoursType {
    ALWAYS_OPEN,
    CUSTOM_HOURS,
    NO_HOURS
}
