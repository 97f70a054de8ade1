/*
 * Models feedback on a user, a tweet or a paged item as a sealed hierarchy, so a when over
 * FeedbackAction can cover all three cases. Each subclass pairs its own action-kind enum with a
 * Reaction, which it also passes up to the base class's private field.
 */
package unnamed

sealed class FeedbackAction(
    private val reaction: Reaction
) {
    data class User(
        val userAction: UserActionKind,
        val reaction: Reaction,
    ) : FeedbackAction(
        reaction = reaction
    ) {
        enum class UserActionKind {
            Invalid,
            OnFollow
        }
    }

    data class Tweet(
        val tweetAction: TweetActionKind,
        val reaction: Reaction
    ) : FeedbackAction(
        reaction = reaction
    ) {
        enum class TweetActionKind {
            Invalid,
            Like,
            Retweet,
            Reply,
            QuoteTweet,
            Bookmark,
        }
    }

    data class PagedFeedbackItem(
        val pagedFeedbackItemAction: PagedFeedbackItemAction,
        val reaction: Reaction
    ) : FeedbackAction(
        reaction = reaction
    ) {
        enum class PagedFeedbackItemAction {
            Invalid,
            ShowMore
        }
    }
}
