package unnamed

/**
 * Tracks a position; ComposeRemember keeps one instance across recompositions.
 */
class PositionTracker
