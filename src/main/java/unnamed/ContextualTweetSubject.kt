/*
 * Hands each published tweet to a subject, exposing that subject as an Observable so pushing stays
 * with publish().
 */
package unnamed

import io.reactivex.Observable
import unnamed.PublishSubject

/**
 * Publishes contextual [Tweet]s to its subscribers.
 */
open class ContextualTweetSubject {
    private val subject: PublishSubject<Tweet> = PublishSubject.create()

    fun getSubject(): Observable<Tweet> = subject

    fun publish(contextualTweet: Tweet) {
        subject.onNext(contextualTweet)
    }
}
