/*
 * Keeps the replay dock's isEnabled flag in step with the room state. Each emission of the three
 * watched room fields is passed on only while the replay feature flag is on, and then recomputes
 * the flag.
 */
package com.twitter.rooms.replay

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.rooms.manager.RoomStateManager
import unnamed.ConnectionState
import unnamed.FeatureFlags
import unnamed.ReleaseCompletable
import unnamed.RoomObjectGraph
import unnamed.RoomReplayDockStubViewState

/**
 * Enables the replay state while connected to a space that is available for replay.
 */
class RoomReplayDockStubViewModel(
    releaseCompletable: ReleaseCompletable,
    roomStateManager: RoomStateManager
) : MviViewModel<RoomReplayDockStubViewState>(
    releaseCompletable = releaseCompletable,
    initialState = RoomReplayDockStubViewState(),
) {
    init {
        subscribe(
            flow = roomStateManager.stateObservable2(
                RoomObjectGraph::hasActiveRoom,
                RoomObjectGraph::audioSpace,
                RoomObjectGraph::connectionAudioSpaceState
            ).filter(::isReplayEnabled)
        ) {
            updateState {
                // isEnabled is true only when the connection is CONNECTED and the audio space
                // exists and reports it is available for replay; a null audio space gives false.
                copy(
                    isEnabled = it.connectionAudioSpaceState == ConnectionState.CONNECTED &&
                        it.audioSpace?.isSpaceAvailableForReplay() ?: false
                )
            }
        }
    }

    /**
     * Ignores its argument. While the flag is off, every emission is dropped and the state keeps
     * its last value.
     */
    private fun isReplayEnabled(it: RoomObjectGraph): Boolean = FeatureFlags.isReplayEnabled()
}
