package com.twitter.rooms.docker

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.rooms.manager.RoomStateManager
import unnamed.CompletableAction
import unnamed.ConnectionState
import unnamed.FeatureFlags
import unnamed.RoomDockerStubViewState
import unnamed.RoomManagerType
import unnamed.RoomState

/**
 * ViewModel that listens to changes in the room manager and updates the docker stub view state
 * depending on the room manager type.
 */
class RoomDockerStubViewModel(
    roomStateManager: RoomStateManager,
    releaseCompletable: CompletableAction
) : MviViewModel<RoomDockerStubViewState, Nothing, Nothing>(
    releaseCompletable, RoomDockerStubViewState()
) {

    /**
     * When the feature flag is off, emissions are dropped and the view state keeps its last value,
     * initially the default.
     */
    init {
        // Only partial state needed here, so only select those properties
        roomStateManager.stateObservable2(
            RoomState::roomManagerType,
            RoomState::hasActiveRoom,
            RoomState::connectionAudioSpaceState
        ) // and filter by if features are enabled
            .filter { roomState ->
                isAudioRoomsEnabled(
                    roomState
                )
            }
            .observe { roomState ->
                val hasActiveRoom = when (roomState.roomManagerType) {
                    // This when has no else, so a new RoomManagerType value needs its own branch
                    // here.
                    RoomManagerType.CREATION -> {
                        // The creator only needs an active room
                        roomState.hasActiveRoom
                    }
                    RoomManagerType.CONSUMPTION -> {
                        // A consumer needs an active room and a connected audio space
                        roomState.hasActiveRoom &&
                            roomState.connectionAudioSpaceState == ConnectionState.CONNECTED
                    }
                }
                // copy keeps every other field and changes only hasActiveRoom.
                applyStateUpdate {
                    copy(hasActiveRoom = hasActiveRoom)
                }
            }

        // Reset the view state on every emission
        roomStateManager.audioLevelChanges
            .observe {
                // The whole state is replaced with the default, so hasActiveRoom stays at its
                // default until the next room state emission.
                applyStateUpdate {
                    RoomDockerStubViewState()
                }
            }
    }

    /**
     * The flag is read on every emission, so a change takes effect on the next one.
     */
    private fun isAudioRoomsEnabled(roomState: RoomState): Boolean {
        return FeatureFlags.isAudioRoomsEnabled()
    }
}
