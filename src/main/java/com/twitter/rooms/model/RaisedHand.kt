package com.twitter.rooms.model

import kotlinx.serialization.Serializable

/** A participant's raised hand: the emoji it was raised with, none when the hand is down. */
@Serializable
data class RaisedHand(val emoji: String?) {
    val isRaised: Boolean
        get() = emoji != null
}
