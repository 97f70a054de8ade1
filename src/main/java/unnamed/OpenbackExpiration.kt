package unnamed

/**
 * Every field has a default: afterDisplay 0, no date, fallback true.
 */
data class OpenbackExpiration(
    val afterDisplay: Long = 0,
    val date: String? = null,
    val fallback: Boolean = true
)
