/*
 * Maps a reason string to a constant by exact, case-sensitive match, with null or unknown strings
 * giving Unavailable.
 */
package unnamed

@Suppress("unused")
enum class RateLimitReason(val reason: String) {
    CountLimitExceeded("CountLimitExceeded"),
    RateLimitExceeded("RateLimitExceeded"),
    Unavailable("Unavailable");

    companion object {
        fun fromReason(reason: String?) = values().firstOrNull { reason == it.reason }
                ?: Unavailable
    }
}
