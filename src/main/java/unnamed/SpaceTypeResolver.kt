/*
 * Maps optional ticket info to a SpaceState, trying the branches from top to bottom.
 */
package unnamed

fun TicketInfo?.resolveSpaceType(
        narrowCastSpaceType: NarrowCastSpaceType = NarrowCastSpaceType.None
): SpaceState = when {
    this == null -> SpaceState.Joinable(narrowCastSpaceType)
    hasTicket() -> SpaceState.Joinable(narrowCastSpaceType)
    // This is checked before any product test, so with sold 50 and total 50 the result is SoldOut
    // even when a product exists.
    sold >= total -> SpaceState.SoldOut
    product != null
            && !hasTicket()
            && hasStarted() -> SpaceState.Started

    product != null
            && !hasTicket() -> SpaceState.ForSale(product.price)
    else -> SpaceState.Unavailable
}
