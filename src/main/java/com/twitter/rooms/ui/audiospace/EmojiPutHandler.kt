/*
 * Sets one emoji's colour by copying the state's emoji colour map, adding or overwriting that
 * entry, and committing the copy through EmojiMapReducer.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.EmojiType
import unnamed.EmojiColor
import unnamed.RoomState

internal class EmojiPutHandler(
    private val emoji: EmojiType,
    private val navigation: EmojiColor,
    private val model: RoomAudioSpaceViewModel
) : (RoomState) -> Unit {
    override fun invoke(state: RoomState) {
        // Works on a copy so the map held by the current state is left as it was.
        val map = state.emojiColors.toMutableMap()
        map[emoji] = navigation
        model.updateState(EmojiMapReducer(map))
    }
}
