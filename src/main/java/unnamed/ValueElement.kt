/*
 * Pairs a name with a value that may be null.
 */
package unnamed

data class ValueElement(
    val name: String,
    val value: Any?
)
