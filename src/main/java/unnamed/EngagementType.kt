/*
 * Enumerates engagement kinds, grouped by blank lines into profile, tweet, follow-or-tip and space
 * actions.
 */
package unnamed

enum class EngagementType {
    VIEW_PROFILE,

    VIEW_LISTS,
    VIEW_TOPICS,
    DIRECT_MESSAGE,
    BOOKMARK,

    TWEET,
    LIKE_TWEET,
    RETWEET_TWEET,
    REPLY_TWEET,

    SUPER_FOLLOW,
    PROTECTED_FOLLOW,
    TIP,

    JOIN_SPACE,
    CREATE_SPACE,
    VIEW_SPACES

}
