package com.twitter.rooms.ui.core.replay

import unnamed.RoomState

/**
 * Property reference selecting RoomState.connectionAudioSpaceState from the audio state.
 */
internal val connectionStateProperty = RoomState::connectionAudioSpaceState
