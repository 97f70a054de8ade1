/*
 * For a Scheduled state, sets the view model's state to the mapper's result for that observed
 * state rather than for the setState receiver; other states are ignored.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.SpaceDetailsState

private class StateUpdateHandler(
    private val model: RoomScheduledSpaceDetailsViewModel,
    private val mapper: (SpaceDetailsState) -> SpaceDetailsState,
) : (SpaceDetailsState) -> Unit {

    override fun invoke(state: SpaceDetailsState) {
        if (state is SpaceDetailsState.Scheduled) {
            model.setState { mapper.invoke(state) }
        }
    }
}
