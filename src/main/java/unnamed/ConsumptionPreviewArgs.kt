/*
 * Immutable value holding a broadcast id and three boolean flags.
 */
package unnamed

data class ConsumptionPreviewArgs(
    val broadcastId: String,
    val bypassPreview: Boolean,
    val fromSpacesTab: Boolean,
    val isEntity: Boolean
)
