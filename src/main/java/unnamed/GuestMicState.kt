package unnamed

/**
 * The mic states that a guest may currently be in.
 */
enum class GuestMicState {
    /**
     * Ordinals follow declaration order, so reordering changes any ordinal-based use.
     */
    NOT_REQUESTED, REQUESTED, UNMUTED, MUTED
}
