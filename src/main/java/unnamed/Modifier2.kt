package unnamed

/**
 * An ordered, immutable collection of [modifier elements][Element].
 */
interface Modifier2 {
    /**
     * Accumulates a value starting with [initial] and applying [operation]
     * from left to right to each [Element] in this modifier.
     */
    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R

    /**
     * Returns `true` if [predicate] returns `true` for all [Element]s.
     */
    fun all(predicate: (Element) -> Boolean): Boolean

    /**
     * Accumulates a value starting with [initial] and applying [operation]
     * from right to left to each [Element] and its accumulated value.
     */
    fun <R> foldOut(initial: R, operation: (Element, R) -> R): R

    /**
     * Concatenates this modifier with another.
     *
     * Returns a [Modifier2] representing this modifier followed by [other] in sequence.
     */
    infix fun then(other: Modifier2): Modifier2 =
        if (other === Modifier2) this else CombinedModifier2(this, other)

    /**
     * A single element contained within a [Modifier2] chain.
     */
    interface Element : Modifier2 {
        // A single element is one fold step, so foldIn and foldOut give the same result.
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R =
            operation(initial, this)

        override fun <R> foldOut(initial: R, operation: (Element, R) -> R): R =
            operation(this, initial)

        override fun all(predicate: (Element) -> Boolean): Boolean = predicate(this)
    }

    /**
     * The empty, default, or starter [Modifier2] that contains no [elements][Element].
     */
    companion object : Modifier2 {
        /**
         * The empty modifier has no elements, so both folds return initial unchanged.
         */
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = initial

        override fun <R> foldOut(initial: R, operation: (Element, R) -> R): R = initial

        /**
         * True for any predicate because there are no elements to test.
         */
        override fun all(predicate: (Element) -> Boolean): Boolean = true

        /**
         * Together with the identity check in the default then, this drops the empty modifier from
         * either side. No CombinedModifier2 ever wraps it.
         */
        override infix fun then(other: Modifier2): Modifier2 = other

        override fun toString() = "Modifier"
    }
}
