package com.twitter.rooms.ui.core.replay

import unnamed.AudioSpaceState

/**
 * Property reference for AudioSpaceState.title, selecting only that field.
 */
internal val titleProperty = AudioSpaceState::title
