package com.twitter.rooms.model.helpers

/** How far the current user is connected to a space's audio: not yet (DEFAULT) or CONNECTED. */
enum class ConnectionState {
    DEFAULT, CONNECTED
}
