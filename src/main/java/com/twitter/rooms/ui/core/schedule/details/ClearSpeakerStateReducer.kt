/*
 * Reducer that returns a copy of a scheduled details state with spaceState reset to Loading and
 * every other field unchanged.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.SpaceDetailsState
import unnamed.SpaceState

private object ClearSpeakerStateReducer : (SpaceDetailsState.Scheduled) -> SpaceDetailsState.Scheduled {

    override fun invoke(state: SpaceDetailsState.Scheduled): SpaceDetailsState.Scheduled {
        return state.copy(
            spaceState = SpaceState.Loading,
        )
    }
}
