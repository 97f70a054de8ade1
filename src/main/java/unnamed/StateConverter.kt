package unnamed

/**
 * Converts objects to and from a saveable representation.
 */
interface StateConverter<Original, Saveable> {
    /**
     * Converts an [Original] value into a [Saveable] one.
     */
    fun ValuePredicate.toSaveable(value: Original): Saveable

    /**
     * Restores an [Original] value from a [Saveable].
     */
    fun fromSaveable(value: Saveable): Original
}
