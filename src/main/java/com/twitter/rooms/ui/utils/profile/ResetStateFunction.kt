/*
 * Maps a view state to a copy whose userCohostState is CohostState.DEFAULT.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.CohostState
import unnamed.RoomProfileViewState

internal object ResetStateFunction : (RoomProfileViewState) -> RoomProfileViewState {
    override fun invoke(it: RoomProfileViewState) = it.copy(userCohostState = CohostState.DEFAULT)
}
