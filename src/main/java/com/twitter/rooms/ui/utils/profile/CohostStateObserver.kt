/*
 * Subscribes the view model to changes that RoomStateManager reports for nine getters, including
 * user cohost state, cohost invite counts and playback mode, and passes each change to
 * CohostStateHandler; the incoming view state is not read.
 */
package com.twitter.rooms.ui.utils.profile

import com.twitter.rooms.manager.RoomStateManager
import unnamed.RoomProfileViewState

internal class CohostStateObserver(private val viewModel: RoomProfileViewModel, private val manager: RoomStateManager) : (RoomProfileViewState) -> Unit {
    override fun invoke(state: RoomProfileViewState) {
        viewModel.subscribeTo(manager.observeChanges(RoomGraphGetterB, RoomGraphGetterC, RoomGraphGetterD, RoomGraphGetterE, RoomGraphGetterF, RoomGraphGetterG, UserCohostStateGetter, CohostInviteCountsGetter, PlaybackModeGetter
        ), handler = CohostStateHandler(viewModel))
    }
}
