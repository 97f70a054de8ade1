package unnamed

/**
 * Packs the dispatch outcome into flags: bit 0 when dispatched to a pointer input modifier,
 * bit 1 when any movement was consumed.
 */
fun combineFlags(dispatchedToAPointerInputModifier: Boolean, anyMovementConsumed: Boolean): Int {
    var value = 0
    if (dispatchedToAPointerInputModifier) {
        value = value or 1
    }
    if (anyMovementConsumed) {
        value = value or 2
    }
    // Both true gives 3, consumption alone gives 2, and neither gives 0.
    return DispatchResult.of(value)
}
