package com.twitter.rooms.ui.core.replay

import unnamed.RoomState

/**
 * Property reference for RoomState.isReplayPlaying, selecting only the playing flag.
 */
internal val isReplayPlayingProperty = RoomState::isReplayPlaying
