package unnamed

/**
 * A state holder whose [ChainLink] can be merged.
 *
 * @property state the current ChainLink for this state.
 */
interface MergeableState {
    var state: ChainLink?

    /**
     * Determine what the proposed state is.
     *
     * @param previous the previous state.
     * @param current the current state.
     * @param applied the state being applied.
     * @returns the merged state, or null by default.
     */
    fun merge(previous: ChainLink, current: ChainLink, applied: ChainLink): ChainLink? = null
}
