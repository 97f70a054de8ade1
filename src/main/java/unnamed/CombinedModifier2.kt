package unnamed

/**
 * Two modifiers in sequence: [outer] first, then [inner]. Folding in goes outer to inner,
 * folding out inner to outer.
 */
class CombinedModifier2(
    private val outer: Modifier2,
    private val inner: Modifier2
) : Modifier2 {
    override fun <R> foldIn(initial: R, operation: (R, Modifier2.Element) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)

    override fun <R> foldOut(initial: R, operation: (Modifier2.Element, R) -> R): R =
        outer.foldOut(inner.foldOut(initial, operation), operation)

    override fun all(predicate: (Modifier2.Element) -> Boolean): Boolean =
        outer.all(predicate) && inner.all(predicate)

    override fun equals(other: Any?): Boolean =
        other is CombinedModifier2 && outer == other.outer && inner == other.inner

    override fun hashCode(): Int = outer.hashCode() + 31 * inner.hashCode()

    override fun toString(): String = "[" + foldIn("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"
}
