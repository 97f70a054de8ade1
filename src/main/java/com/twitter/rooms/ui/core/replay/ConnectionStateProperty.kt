package com.twitter.rooms.ui.core.replay

import unnamed.AudioSpaceState

/**
 * Property reference selecting AudioSpaceState.connectionAudioSpaceState from the audio state.
 */
internal val connectionStateProperty = AudioSpaceState::connectionAudioSpaceState
