/*
 * Builds an emoji reaction from the state's entry for that emoji, or from NavigationState.Default
 * when there is none, and sends it.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.EmojiHelper
import unnamed.EmojiType
import unnamed.NavigationState
import unnamed.RoomState

internal class EmojiReactionHandler(private val emoji: EmojiType, private val model: RoomAudioSpaceViewModel) :
    (RoomState) -> Unit {

    override fun invoke(state: RoomState) {
        val emojiLogger = EmojiHelper.getEmoji(state.emojiMap[emoji] ?: NavigationState.Default, emoji)
        // A persistent raised hand also raises the hand in the room state, before the reaction is
        // sent.
        if (emoji == EmojiType.PersistentRaisedHand) model.roomStateManager.raiseHand(emojiLogger)
        model.emojiReactionManager.sendReaction(emojiLogger, emoji)
    }
}
