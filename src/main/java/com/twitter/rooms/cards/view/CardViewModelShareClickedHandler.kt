package com.twitter.rooms.cards.view

import unnamed.DisplayMode
import unnamed.FeatureFlags
import unnamed.SpaceCardEvent
import unnamed.exhaustive

/**
 * **************** S H A R E   C L I C K E D   H A N D L E R ****************
 */
class CardViewModelShareClickedHandler(val spacesCardViewModel: SpacesCardViewModel) : (SpaceCardEvent
.ShareClicked) -> Unit {
    override fun invoke(event: SpaceCardEvent.ShareClicked) {
        val displayMode = spacesCardViewModel.displayMode

        // Share uses the same branches as join: Live, Replay and Ended apply the join action with
        // the in-card join flag, while other modes refresh state.
        when {
            displayMode is DisplayMode.Live -> spacesCardViewModel.applyJoinAction(FeatureFlags.isRoomJoinInCardEnabled())
            displayMode is DisplayMode.Replay -> spacesCardViewModel.applyJoinAction(FeatureFlags.isRoomJoinInCardEnabled())
            displayMode is DisplayMode.Ended -> spacesCardViewModel.applyJoinAction(FeatureFlags.isRoomJoinInCardEnabled())
            else -> spacesCardViewModel.refreshState()
        }.exhaustive
    }
}
