/*
 * Wraps an Int as a live region mode with two named values, polite as 0 and assertive as 1.
 */
package unnamed

@JvmInline
value class LiveRegionMode private constructor(private val value: Int) {
    companion object {

        val polite = LiveRegionMode(0)

        val assertive = LiveRegionMode(1)
    }

    override fun toString(): String {
        return when (this) {
            polite -> "Polite"
            assertive -> "Assertive"
            else -> "Unknown"
        }
    }
}
