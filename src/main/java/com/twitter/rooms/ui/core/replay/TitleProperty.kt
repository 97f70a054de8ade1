package com.twitter.rooms.ui.core.replay

import unnamed.RoomState as AudioSpaceState

/**
 * Property reference for the audio state's title (RoomState.description), selecting only that field.
 */
internal val titleProperty = AudioSpaceState::description
