package unnamed

/**
 * The time zone of a business's open times, by its zone id.
 */
data class BusinessTimezoneInput(
    val timezoneId: String
)
