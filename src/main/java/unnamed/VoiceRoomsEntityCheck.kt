/*
 * Returns true only when the tweet's promoted card id equals its id and the
 * "voice_rooms_entity_enabled" switch is on.
 */
package unnamed

class VoiceRoomsEntityCheck {
    companion object {
        @JvmStatic
        fun isVoiceRoomsEntityTweet(tweet: Tweet2): Boolean {
            val isValidEntity = tweet.promotedContent?.cardId?.toLong() == tweet.id

            return isValidEntity &&
                FeatureSwitches.current().isEnabled("voice_rooms_entity_enabled")
        }
    }
}
