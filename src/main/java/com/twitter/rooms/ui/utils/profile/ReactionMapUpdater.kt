/*
 * Merges one emoji color choice into the state's color map and stores the result through
 * ReactionMapReducer.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.MapUtils
import unnamed.RoomProfileViewState
import unnamed.ReactionSheetEvent

internal class ReactionMapUpdater(
    private val intent: ReactionSheetEvent.EmojiColorSelected,
    private val model: RoomProfileViewModel
) : (RoomProfileViewState) -> Unit {

    override fun invoke(state: RoomProfileViewState) {
        // Works on a copy, so state.emojiColors itself is not mutated. For example, {A: red} plus
        // the choice A→blue gives {A: blue}, and a new type adds an entry.
        val map = MapUtils.toMutableMap(state.emojiColors)
        map[intent.emojiType] = intent.emojiColor
        model.setState(ReactionMapReducer(map))
    }
}
