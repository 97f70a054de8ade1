/*
 * Serializable argument holder carrying a broadcast id. Its companion rebuilds an instance from an
 * Intent's extras through ArgsDecoder.
 */
package com.twitter.rooms.subsystem.api.args

import android.content.Intent
import kotlinx.serialization.Serializable
import unnamed.ArgsDecoder
import unnamed.DmInboxContract

@Serializable
public data class RoomHostAnalyticsActivityArgs(
    public val broadcastId: String
) : DmInboxContract {

    public companion object {
        /**
         * A null intent is not returned early; its null extras go straight to the decoder.
         */
        public fun fromIntent(intent: Intent?): RoomHostAnalyticsActivityArgs? =
            ArgsDecoder.decode(intent?.extras, RoomHostAnalyticsActivityArgs::class.java)
    }
}
