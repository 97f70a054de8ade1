/*
 * On EmojiColorSelected, it runs ReactionMapUpdater against the current state, so the chosen color
 * is merged into the stored map.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ReactionSheetEvent

internal class ReactionMapIntentHandler(private val model: RoomProfileViewModel) :
    (ReactionSheetEvent.EmojiColorSelected) -> Unit {

    override fun invoke(intent: ReactionSheetEvent.EmojiColorSelected) = model.withState(
        ReactionMapUpdater(
            intent,
            model
        )
    )
}
