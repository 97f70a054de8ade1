/*
 * Immutable view state with a ticket count, products plus a selected index, and an info flag,
 * defaulting to zero, an empty list and false.
 */
package unnamed

data class RoomScheduledSpacesTicketViewState(
    val ticketAmount: Int = 0,
    val prices: PriceInfo = PriceInfo(emptyList(), 0),
    val showInfo: Boolean = false
) : EmptyMarker18 {
    data class PriceInfo(val items: List<Product2>, val selectedIndex: Int)
}
