package unnamed

/**
 * An event of the tweet settings screen, handed on by TweetSettingsEventRelay.
 */
interface TweetSettingsEvent
