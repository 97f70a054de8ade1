package unnamed

/**
 * Sealed with two objects, so a when over it needs no else.
 */
sealed class Outcome {
    object Completed : Outcome()
    object Dismissed : Outcome()
}
