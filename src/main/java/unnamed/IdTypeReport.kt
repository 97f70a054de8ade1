/*
 * Immutable value pairing an id string with a type string; equality compares both.
 */
package unnamed

data class IdTypeReport(
    val id: String,
    val type: String,
)
