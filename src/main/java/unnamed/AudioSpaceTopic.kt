/*
 * Holds a topic's restId and name as an immutable value with generated equality.
 */
package unnamed

data class AudioSpaceTopic(
    val restId: String,
    val name: String
)
