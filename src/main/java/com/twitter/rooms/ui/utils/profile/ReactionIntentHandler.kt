/*
 * On PrivateReactionButtonClicked, it runs ReactionSettingsUpdater on the current state and then
 * dispatches a ShowMessage view event.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.OpenViewEvent
import unnamed.ReactionSheetEvent

internal class ReactionIntentHandler(private val model: RoomProfileViewModel) :
    (ReactionSheetEvent.PrivateReactionButtonClicked) -> Unit {

    override fun invoke(intent: ReactionSheetEvent.PrivateReactionButtonClicked) {
        model.withState(ReactionSettingsUpdater(intent, model))
        // Dispatched after withState is called, using ShowMessage with its default arguments.
        model.viewEventDispatcher.dispatch(OpenViewEvent.ShowMessage())
    }
}
