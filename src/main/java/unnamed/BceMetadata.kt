/*
 * Holds a label with an optional context, which defaults to null.
 */
package unnamed

data class BceMetadata(
    val label: String,
    val context: EmptyMarker15? = null
)
