/*
 * Callbacks for state changes, a selected query with its timing and suggestion, and enabling.
 */
package unnamed

interface ViewStateListener2 {
    fun onStateChanged(model: ObjectBuilder)

    fun onItemSelected(
        query: String,
        startTimeOriginMs: Long,
        suggestion: Suggestion?,
        camera: Int
    )

    fun setEnabled(enabled: Boolean)
}
