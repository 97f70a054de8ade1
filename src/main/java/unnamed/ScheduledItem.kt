/*
 * Describes a timed item; endMillis is -1 unless an implementer overrides it.
 */
package unnamed

interface ScheduledItem {
    val id: String
    val startMillis: Long
    val endMillis: Long get() = -1L
    val isLive: Boolean
    val durationMillis: Long

    companion object
}
