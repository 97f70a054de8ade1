/*
 * Keeps a tweet's engagement counts in step with a shared cache. For each upstream tweet it
 * follows the cached status for that id, creating the entry from the tweet's data if needed.
 * Whenever any of the four counts changes, it copies them onto that same tweet object and emits it
 * again. switchMap drops the previous tweet's stream as soon as a new tweet arrives.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.ObservableSource

class EngagementTransformer(private val engagementRepository: TimelineCache2) :
    StreamTransformer<Tweet2, Tweet2> {
    override fun transform(upstream: Observable<Tweet2>): ObservableSource<Tweet2> {
        return upstream.switchMap { tweet: Tweet2 ->
            engagementRepository.getOrCreate(
                tweet.id,
                StatusEvent.StatusEventBuilder().setTweetData(tweet.data).build()
            )
                .distinctUntilChanged { rt1, rt2 ->
                    rt1.retweetCount == rt2.retweetCount &&
                            rt1.quoteTotal == rt2.quoteTotal &&
                            rt1.retweetTotal == rt2.retweetTotal &&
                            rt1.replyTotal == rt2.replyTotal
                }
                .map { rt ->
                    copyEngagementTo(tweet, rt)
                    // The same instance is emitted each time, mutated in place, so downstream sees
                    // one reference with updated counts.
                    tweet
                }
        }
    }

    /**
     * Copies exactly the four fields compared in distinctUntilChanged, so any change that gets
     * past the filter reaches the tweet.
     */
    private fun copyEngagementTo(kf: Tweet2, rt: StatusEvent) {
        kf.apply {
            retweetCount = rt.retweetCount
            quoteTotal = rt.quoteTotal
            retweetTotal = rt.retweetTotal
            replyTotal = rt.replyTotal
        }
    }
}
