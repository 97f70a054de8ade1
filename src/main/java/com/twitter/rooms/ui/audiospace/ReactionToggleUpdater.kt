/*
 * Flips reactions only when a room id exists, the reaction settings panel is not open, and the
 * user can edit reactions.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.ReactionEvents
import unnamed.RoomState
import unnamed.SettingsPanel

internal class ReactionToggleUpdater(
    private val model: RoomAudioSpaceViewModel
) : (RoomState) -> Unit {
    override fun invoke(state: RoomState) {
        val roomId = state.roomId ?: return

        if (state.currentPanel != SettingsPanel.REACTION_SETTINGS && state.canEditReactions) {
            val shouldToggle = state.isReactionsEnabled
            model.analytics.trackReactionToggle(state.isReactionsEnabled)
            // The logged event carries the new value: if reactions are enabled (true), false is
            // logged, which matches what ReactionFlagUpdater then writes.
            model.eventLogger.logEvent(ReactionEvents.Action.ToggleReaction(roomId, !shouldToggle))
            model.updateState(ReactionFlagUpdater)
        }
    }
}
