package unnamed

/**
 * The user's safety mode settings: whether it is on (isFlagged), for how long (owner), and when it
 * ends (token, in milliseconds; null when no end is set).
 */
data class SequencedValue(
    val isFlagged: Boolean,
    val owner: SafetyModeDuration,
    val token: Long?
)
