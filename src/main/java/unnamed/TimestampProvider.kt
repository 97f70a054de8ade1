/*
 * Source of the current time in milliseconds; the empty companion object lets extensions be
 * attached to it.
 */
package unnamed

interface TimestampProvider {
    fun getTimestampMillis(): Long

    companion object
}
