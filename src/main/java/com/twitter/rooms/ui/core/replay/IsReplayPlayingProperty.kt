package com.twitter.rooms.ui.core.replay

import unnamed.AudioSpaceState

/**
 * Property reference for AudioSpaceState.isReplayPlaying, selecting only the playing flag.
 */
internal val isReplayPlayingProperty = AudioSpaceState::isReplayPlaying
