/*
 * Forwards each metadata and participants pair to the model's room update, unpacking the tuple's
 * first and second elements.
 */
package com.twitter.rooms.cards.view

import unnamed.AudioSpaceMetadata
import unnamed.Participants
import unnamed.Tuple2

internal class RoomStateObserver(private val model: SpacesCardViewModel) :
    (Tuple2<AudioSpaceMetadata, Participants>) -> Unit {
    override fun invoke(room: Tuple2<AudioSpaceMetadata, Participants>) {
        model.updateRoom(room.first, room.second)
    }
}
