/*
 * Bundles a tile event type, its signal data, a timestamp and an optional notification impression
 * id.
 */
package unnamed

data class ClientSignals(
    val signalSendType: TileEventType,
    val clientSignals: ClientSignalData,
    val timestamp: Long,
    val notificationImpressionId: String?
)
