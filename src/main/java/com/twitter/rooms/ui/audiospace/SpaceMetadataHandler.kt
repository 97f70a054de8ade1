/*
 * Opens the space details sheet from the state's creator, room id and start time, returning early
 * without dispatching anything if any of the three is null.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.RoomManagerType
import unnamed.RoomState
import unnamed.ShareSheetAction

internal class SpaceMetadataHandler(private val model: RoomAudioSpaceViewModel) : (RoomState) -> Unit {
    override fun invoke(state: RoomState) {
        val createdBy = state.createdBy ?: return
        val roomId = state.roomId ?: return
        val startedAt = state.startedAt ?: return

        model.dispatchAction(
            ShareSheetAction.OpenSpaceDetails(
                createdBy,
                roomId,
                startedAt,
                state.origin != RoomManagerType.CREATION
            )
        )
    }
}
