/*
 * Turns events on a newsletter publication card into NewsletterScribeLogger calls. Each handler
 * reads the account id, the user id and the subscribe button state from the current view state.
 * The user id is parsed with toLongOrNull, so a missing or non-numeric id is logged as null.
 */
package unnamed

class SubscriptionLogger(private val eventLogger: NewsletterScribeLogger) :
    StateListener<NewsletterPublicationCardViewState> {

    override fun onSubscribed(state: NewsletterPublicationCardViewState) {
        // Logs the read-latest impression only once the button shows Subscribed.
        if (state.subscribeButtonState == SubscriptionStatus.Subscribed) {
            eventLogger.logPublicationReadLatestImpression(
                state.revueAccountId,
                state.twitterUserId?.toLongOrNull()
            )
        }
    }

    override fun onCardShown(state: NewsletterPublicationCardViewState) {
        val isUserSubscribed = state.subscribeButtonState == SubscriptionStatus.Subscribed
        val revueAccountId = state.revueAccountId
        val twitterUserId = state.twitterUserId

        // The card impression is always logged, whatever the button state is.
        eventLogger.logPublicationCardImpression(
            revueAccountId,
            twitterUserId?.toLongOrNull(),
            isUserSubscribed
        )

        // A subscribed user sees the read-latest action, and a NotSubscribed user sees the
        // subscribe action. Any other state logs only the card impression.
        if (isUserSubscribed) {
            eventLogger.logPublicationReadLatestImpression(
                revueAccountId,
                twitterUserId?.toLongOrNull()
            )
        } else if (state.subscribeButtonState == SubscriptionStatus.NotSubscribed) {
            eventLogger.logPublicationSubscribeImpression(
                revueAccountId,
                twitterUserId?.toLongOrNull()
            )
        }
    }

    override fun onSubscribeClicked(state: NewsletterPublicationCardViewState) {
        eventLogger.logPublicationSubscribeClick(
            state.revueAccountId,
            state.twitterUserId?.toLongOrNull()
        )
    }

    override fun onReadLatestClicked(state: NewsletterPublicationCardViewState) {
        eventLogger.logPublicationReadLatestClick(
            state.revueAccountId,
            state.twitterUserId?.toLongOrNull()
        )
    }

    override fun onCardClicked(state: NewsletterPublicationCardViewState) {
        eventLogger.logPublicationCardOpenLink(
            state.revueAccountId,
            state.twitterUserId?.toLongOrNull(),
            state.subscribeButtonState == SubscriptionStatus.Subscribed
        )
    }

    /**
     * Dismissing the card logs nothing.
     */
    override fun onCardDismissed(state: NewsletterPublicationCardViewState) {
    }
}
