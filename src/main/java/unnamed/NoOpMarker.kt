package unnamed

/**
 * Marker interface; [NoOp] is its single instance.
 */
interface NoOpMarker {
    /**
     * Stateless singleton, so every use shares the same instance.
     */
    object NoOp : NoOpMarker
}
