/*
 * Immutable state for an auto-advance prompt: its visibility, the next item, progress and
 * completion.
 */
package unnamed

data class AutoAdvanceState(
    val isShowing: Boolean,
    val dataSourceId: String? = null,
    val nextItem: MediaItem? = null,
    val metadataSnapshot: MetadataSnapshot? = null,
    val progress: Float = 0f,
    val isFinished: Boolean = false
)
