/*
 * Turns newsletter card state into display text and navigation events. The events go out on a
 * PublishSubject, which does not replay them, so a subscriber sees only the events sent after it
 * subscribes. onStateChanged picks the target: a null or blank latest issue URL sends
 * NAVIGATE_TO_NEWSLETTER, and anything else sends NAVIGATE_TO_LATEST_ISSUE. onShown and onHidden
 * do nothing.
 */
package unnamed

import io.reactivex.subjects.PublishSubject

class NewsletterPresenter : CardPresenter<NewsletterCardState> {
    private val subject: PublishSubject<CardPresenter.Event<NewsletterCardState>> = PublishSubject.create()

    override fun events(): io.reactivex.Observable<CardPresenter.Event<NewsletterCardState>> = subject

    override fun onShown(state: NewsletterCardState) {}

    override fun onHidden(state: NewsletterCardState) {}

    /**
     * The CTA text is the profile URL and the kicker is the latest issue URL, taken straight from
     * the state.
     */
    override fun getCtaText(state: NewsletterCardState): String? = state.profileUrl

    override fun getTitle(state: NewsletterCardState): String? = state.title

    override fun getKicker(state: NewsletterCardState): String? = state.latestIssueUrl

    override fun onStateChanged(state: NewsletterCardState) {
        if (state.latestIssueUrl.isNullOrBlank()) {
            navigateToNewsletter()
        } else {
            subject.onNext(CardPresenter.Event(CardPresenter.Action.NAVIGATE_TO_LATEST_ISSUE))
        }
    }

    /**
     * Navigates to the newsletter when no latest issue is available.
     */
    private fun navigateToNewsletter() {
        subject.onNext(CardPresenter.Event(CardPresenter.Action.NAVIGATE_TO_NEWSLETTER))
    }
}
