/*
 * Routes a join click on a space card by the view model's current display mode. Live, Replay and
 * Ended each call applyJoinAction with the in-card join feature flag, and any other mode only
 * refreshes the state.
 */
package com.twitter.rooms.cards.view

import unnamed.DisplayMode
import unnamed.FeatureFlags
import unnamed.SpaceCardEvent
import unnamed.exhaustive

/**
 * **************** J O I N   C L I C K E D   H A N D L E R ****************
 */
class CardViewModelJoinClickedHandler(val spacesCardViewModel: SpacesCardViewModel) : (SpaceCardEvent.JoinClicked) ->
    Unit {

    override fun invoke(event: SpaceCardEvent.JoinClicked) {
        val displayMode = spacesCardViewModel.displayMode

        // The display mode is read once above, so all three checks test the same value.
        when {
            displayMode is DisplayMode.Live -> spacesCardViewModel.applyJoinAction(
                FeatureFlags.isRoomJoinInCardEnabled())

            displayMode is DisplayMode.Replay -> spacesCardViewModel.applyJoinAction(
                FeatureFlags.isRoomJoinInCardEnabled())

            displayMode is DisplayMode.Ended -> spacesCardViewModel.applyJoinAction(
                FeatureFlags.isRoomJoinInCardEnabled())

            else -> spacesCardViewModel.refreshState()
        }.exhaustive
    }
}
