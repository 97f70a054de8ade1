/*
 * Logs an analytics impression for the current user each time a scroll-start event arrives from
 * the given source, with the subscription made at construction.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.disposables.CompositeDisposable

class ListScrollUserTracker constructor(
    listScrollObservable: EventSource<ScrollEvent2>,
    private val userManager: UserManager,
    private val args: TimelineFragmentArgs,
) : ListenerAdapter2 {

    init {
        // The subscription is held only in this local container, which clears itself once the
        // scroll stream completes.
        val scrollSubscription = CompositeDisposable()
        scrollSubscription.add(
            listScrollObservable.onEvent()
                .ofType(ScrollEvent2.ScrollStartEvent::class.java)
                .doOnComplete {
                    scrollSubscription.clear()
                }
                .subscribe {
                    logScrollImpression()
                }
        )
    }

    private fun logScrollImpression() {
        val user: UserIdentifier = userManager.currentUser
        // The event name takes the page name from the fragment arguments and leaves the section
        // empty.
        val en = EventName.create(args.pageName, "", "stream", "top", "show")
        Analytics.log(ClientEventLog(user, en))
    }

}
