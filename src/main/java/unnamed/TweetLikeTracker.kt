/*
 * Keeps a set of tweet ids marked as liked, fed by events on a relay that count only while the
 * tracked user is current. like and unlike only emit events, and the set changes when the
 * subscription receives them. The subscription starts at construction and is disposed once the
 * release action completes.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Tracks which tweets are liked for [userIdentifier]. Likes and unlikes are sent through [eventSource];
 * the subscription is disposed when [releaseCompletable] completes.
 * */
class TweetLikeTracker(
    // Events are only taken while this user is the current one
    val userIdentifier: UserIdentifier,
    private val userManager: UserManager,
    val eventSource: EventRelay,
    private val releaseCompletable: CompletableAction
) {
    private val tweetIds = ConcurrentSets.create<Long>()

    /**
     * switchMap drops the previous relay stream on each user change. Any other user maps to a
     * stream that never emits, so events are ignored until the tracked user is current again.
     */
    private val likeEvents = userManager.observeCurrentUser()
        .switchMap { resolveLikeEvents(it) }
        .map(::extractLikeEvent)

    private val subscription = likeEvents
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe { onLikeEvent(it) }

    init {
        releaseCompletable.onCompleteRun { disposeSubscription(subscription) }
    }

    private fun onLikeEvent(event: AllowedSensitiveMediaChangeEvent) {
        val tweetId = event.tweetId

        if (event.allowed) {
            tweetIds.add(tweetId)
        } else if (!event.allowed) {
            tweetIds.remove(tweetId)
        }
    }

    private fun disposeSubscription(subscription: Disposable) = subscription.dispose()

    private fun resolveLikeEvents(userIdentifier: UserIdentifier): kvq<Notification> {
        return if (userIdentifier == this.userIdentifier) {
            eventSource.asObservable()
        } else {
            Observable.never()
        }
    }

    /**
     * The cast throws ClassCastException for a notification whose event has another type.
     */
    private fun extractLikeEvent(notification: Notification) = notification.event as AllowedSensitiveMediaChangeEvent

    fun like(tweetId: Long) {
        eventSource.emit(AllowedSensitiveMediaChangeEvent(tweetId, true))
    }

    fun unlike(tweetId: Long) {
        eventSource.emit(AllowedSensitiveMediaChangeEvent(tweetId, false))
    }

    fun isLiked(tweetId: Long) = tweetIds.contains(tweetId)

    /**
     * Each subscriber gets its own upstream subscription, separate from the tracker's.
     */
    fun observeTweet(tweetId: Long) = likeEvents.filter { matchesTweet(tweetId, it) }

    private fun matchesTweet(
        tweetId: Long,
        event: AllowedSensitiveMediaChangeEvent
    ) = event.tweetId == tweetId
}
