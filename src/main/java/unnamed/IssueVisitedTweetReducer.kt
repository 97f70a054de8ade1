/*
 * Decides when a newsletter issue card should show as visited and pushes the updated state to
 * subscribers through a subject. On bind, the card is marked visited if its profile URL is already
 * in the shared cache or if the card matches the contextual tweet. On click, the URL is recorded
 * in the cache and a visited state is emitted only if the card was not already visited. The
 * subject is a PublishSubject, which does not replay, so only updates sent after a subscriber
 * attaches through stateUpdates reach it.
 */
package unnamed

import io.reactivex.subjects.PublishSubject

class IssueVisitedTweetReducer(
    private val issueVisitedCache: NewsletterSet,
    private val contextualTweet: Tweet?
) : CardStateHandler<NewsletterIssueCardViewState> {
    private val stateSubject: PublishSubject<CardStateHandler.StateUpdate<NewsletterIssueCardViewState>> = PublishSubject.create()

    /** Whether the state's id matches the contextual tweet, or for a retweet the id from its social context. */
    private fun matchesCurrentTweet(state: NewsletterIssueCardViewState): Boolean {
        if (contextualTweet == null) {
            return false
        }
        val tweetId: Long = contextualTweet.rawId
        val socialTweetId: Long? =
            if (contextualTweet.isRetweet) contextualTweet.socialContext?.tweetId else null
        // A null or non-numeric twitterUserId becomes null, and then neither comparison below can
        // match.
        val currentUserId: Long? = state.twitterUserId?.toLongOrNull()
        return (currentUserId != null && tweetId == currentUserId) || (socialTweetId != null && currentUserId != null && socialTweetId == currentUserId)
    }


    override fun getSubtitle(state: NewsletterIssueCardViewState): String? {
        return null
    }

    override fun getUrl(state: NewsletterIssueCardViewState): String? {
        return state.issueUrl
    }

    override fun getTitle(state: NewsletterIssueCardViewState): String? {
        return state.newsletterTitle
    }

    override fun onUnbind(state: NewsletterIssueCardViewState) {}

    override fun onBind(state: NewsletterIssueCardViewState) {
        if (issueVisitedCache.containsNewsletter(state.profileUrl)
            || matchesCurrentTweet(state)
        ) {
            // Sets both flags on bind, while onClick sets only isVisited, so initiallyVisited
            // records that the card was visited before this bind.
            stateSubject.onNext(
                CardStateHandler.StateUpdate(
                    CardStateHandler.UpdateType.UPDATE_STATE,
                    state.copy(isVisited = true, initiallyVisited = true)
                )
            )
        }
    }

    override fun onClick(state: NewsletterIssueCardViewState) {
        // The URL is added to the cache on every click, but the emit below is skipped when the
        // state is already visited, which avoids duplicate updates.
        issueVisitedCache.addNewsletter(state.profileUrl)
        if (!state.isVisited) {
            stateSubject.onNext(
                CardStateHandler.StateUpdate(
                    CardStateHandler.UpdateType.UPDATE_STATE,
                    state.copy(isVisited = true)
                )
            )
        }
    }

    override fun stateUpdates(): io.reactivex.Observable<CardStateHandler.StateUpdate<NewsletterIssueCardViewState>> {
        return stateSubject
    }
}
