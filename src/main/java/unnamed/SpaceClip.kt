/*
 * Holds a clip's start and end timecodes in milliseconds, compared by value.
 */
package unnamed

data class SpaceClip(
    val startTimecodeMs: Long,
    val endTimecodeMs: Long,
)
