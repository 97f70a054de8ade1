package unnamed

/**
 * Provides a primary and a secondary [ParamsRequest].
 */
interface DualSourceProvider {
    /**
     * Implementations must supply both requests; nothing here orders or combines them.
     */
    val primary: ParamsRequest
    val secondary: ParamsRequest
}
