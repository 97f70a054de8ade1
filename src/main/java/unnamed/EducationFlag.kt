/*
 * Value pairing a flag string with a Long timestamp, compared by both fields.
 */
package unnamed

data class EducationFlag(
    val flag: String,
    val timestamp: Long
)
