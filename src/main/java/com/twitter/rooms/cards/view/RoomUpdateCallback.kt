/*
 * Derives broadcast state, replay availability and liveness from the room metadata, updating them
 * before handing the room to the model.
 */
package com.twitter.rooms.cards.view

import unnamed.AudioSpaceMetadata
import unnamed.BroadcastState
import unnamed.Participants
import unnamed.Tuple2

internal class RoomUpdateCallback(private val model: SpacesCardViewModel) :
    (Tuple2<AudioSpaceMetadata, Participants>) -> Unit {
    override fun invoke(room: Tuple2<AudioSpaceMetadata, Participants>) {
        val state = BroadcastState.fromApiName(room.first.state)
        val isReplay = room.first.isSpaceAvailableForReplay
        // A null tweet id counts as 0, so the room is live only for a positive id: null or 0 gives
        // false, 42 gives true.
        val isLive = (room.first.tweetId ?: 0L) > 0L
        model.updateBroadcastState(state, isReplay, isLive)
        model.updateRoom(room.first, room.second)
    }
}
