package com.twitter.rooms.ui.core.schedule.details

import unnamed.SpaceDetailsState

internal class ForwardStateHandler(
    private val model: RoomScheduledSpaceDetailsViewModel,
    private val mapper: (SpaceDetailsState) -> SpaceDetailsState,
) : (SpaceDetailsState) -> Unit {

    override fun invoke(state: SpaceDetailsState) {
        // Other states are dropped, so the mapper only receives Scheduled states.
        if (state is SpaceDetailsState.Scheduled) {
            // The mapper is applied to the observed state, not to the setState receiver
            model.setState { mapper.invoke(state) }
        }
    }
}
