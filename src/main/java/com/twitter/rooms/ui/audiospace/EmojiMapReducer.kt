/*
 * State reducer that swaps in the given emoji colour map and clears any pending team admin sheet
 * in the same copy.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.EmojiType
import unnamed.EmojiColor
import unnamed.RoomState

internal class EmojiMapReducer(private val map: Map<EmojiType, EmojiColor>) : (RoomState) -> RoomState {
    override fun invoke(setState: RoomState) = setState.copy(
        teamAdminSheetToOpen = null,
        emojiColors = map
    )
}
