package unnamed

/**
 * Exposes the Interaction stream that consumers collect from.
 */
interface ItemsStreamProvider {
    val itemsStream: FlowSource<Interaction>
}
