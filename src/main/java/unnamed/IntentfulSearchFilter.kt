/*
 * Immutable pair of a display label and a scribe element string, compared by value.
 */
package unnamed

data class IntentfulSearchFilter(val label: String, val scribeElement: String)
