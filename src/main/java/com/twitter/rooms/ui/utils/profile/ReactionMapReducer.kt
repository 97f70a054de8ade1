/*
 * Reducer that replaces emojiColors with the given map; every other field is copied from the
 * current state.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.EmojiType
import unnamed.EmojiColor
import unnamed.RoomProfileViewState

internal class ReactionMapReducer(private val map: Map<EmojiType, EmojiColor>) :
    (RoomProfileViewState) -> RoomProfileViewState {
    override fun invoke(currentState: RoomProfileViewState) =
        currentState.copy(emojiColors = map)
}
