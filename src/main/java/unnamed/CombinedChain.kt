/*
 * Combines two tno values into one that passes each call to both. K folds outer first and feeds
 * its result into inner, U runs inner first and feeds its result into outer, and y needs both to
 * hold, so inner is skipped once outer returns false.
 */
package unnamed

class CombinedChain(
    private val outer: tno,
    private val inner: tno
) : tno {

    override fun y(predicate: (tno.c) -> Boolean): Boolean = outer.y(predicate) && inner.y(predicate)

    override fun <R> K(initial: R, operation: (R, tno.c) -> R): R =
        inner.K(outer.K(initial, operation), operation)

    override fun <R> U(initial: R, operation: (tno.c, R) -> R): R =
        outer.U(inner.U(initial, operation), operation)

    override fun t(other: tno): tno = tno.b.a(this, other)

    override fun equals(other: Any?): Boolean =
        other is CombinedChain && outer == other.outer && inner == other.inner

    override fun hashCode(): Int = outer.hashCode() + 31 * inner.hashCode()

    /**
     * Lists elements in K order, outer first, joined with ", "; an empty accumulator marks the
     * first element, so elements a and b print as [a, b].
     */
    override fun toString(): String =
        "[" +
            K("") { acc, element ->
                if (acc.isEmpty()) element.toString() else acc + ", " + element
            } +
            "]"
}
