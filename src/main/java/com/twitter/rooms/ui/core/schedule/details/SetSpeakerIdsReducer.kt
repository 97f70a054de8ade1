/*
 * Reducer that recomputes a scheduled state's spaceState from its own ticketInfo through
 * SpaceTypeResolver and returns a copy with every other field unchanged.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.SpaceDetailsState
import unnamed.SpaceTypeResolver

private object SetSpeakerIdsReducer : (SpaceDetailsState.Scheduled) -> SpaceDetailsState.Scheduled {

    override fun invoke(state: SpaceDetailsState.Scheduled): SpaceDetailsState.Scheduled {
        return state.copy(
            spaceState = SpaceTypeResolver.resolveSpaceType(
                ticketInfo = state.ticketInfo,
            ),
        )
    }
}
