package unnamed

/**
 * A three-valued state with TRUE, FALSE and a separate WAITING value.
 */
enum class TriState {
    TRUE, FALSE, WAITING;
}
