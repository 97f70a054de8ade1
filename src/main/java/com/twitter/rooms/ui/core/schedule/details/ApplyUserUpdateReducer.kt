/*
 * Reducer that passes a details state to the view model's updateUserOrTicket with a lambda that
 * attaches the purchased product to the ticket.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.PurchaseState
import unnamed.SpaceDetailsState

private class ApplyUserUpdateReducer(
    private val model: RoomScheduledSpaceDetailsViewModel,
    private val purchaseState: PurchaseState,
) : (SpaceDetailsState) -> SpaceDetailsState {

    override fun invoke(spaceState: SpaceDetailsState): SpaceDetailsState {
        return model.updateUserOrTicket(
            spaceState = spaceState,
        ) { ticket ->
            ticket?.withProduct(
                product = (purchaseState as PurchaseState.TicketConsumable).product,
            )
        }
    }
}
