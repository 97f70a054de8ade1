package unnamed

/**
 * How long safety mode stays on once it is turned on.
 */
enum class SafetyModeDuration {
    ONE_DAY,
    THREE_DAYS,
    SEVEN_DAYS;

    companion object {
        @JvmField
        val DEFAULT = SEVEN_DAYS
    }
}
