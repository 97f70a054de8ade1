/*
 * Favorites or unfavorites a tweet for an owner and returns a Single that emits NoValue. The chain
 * starts with a containsKey lookup on the engagement repository for the tweet ID, and the lambda
 * given to K then enqueues a request on the dispatcher.
 */
package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier

open class TweetFavoriteController constructor(
    val context: Context,
    val requestController: RequestDispatcher,
    private val tweetEngagementRepository: TimelineCache2
) {
    fun favoriteTweet(
        tweet: Tweet,
        owner: UserIdentifier,
        makeFavorite: Boolean
    ): Single<NoValue> {
        return tweetEngagementRepository.containsKey(tweet.tweetId)
            .K<FavoriteResult> {
                // Both request kinds carry the context, the owner, the tweet ID and
                // createdAtMillis as debugInfo, along with the social context. Only the favorite
                // request also gets the social-info flag.
                if (makeFavorite) {
                    requestController.enqueue(
                        FavoriteRequest(
                            context = context,
                            owner = owner,
                            favoriteeId = tweet.tweetId,
                            debugInfo = tweet.createdAtMillis
                        )
                            .withSocialContext(tweet.socialContext)
                            .withSocialInfo(tweet.hasSocialInfo())
                    )
                } else {
                    requestController.enqueue(
                        UnfavoriteRequest(
                            context = context,
                            owner = owner,
                            favoriteeId = tweet.tweetId,
                            debugInfo = tweet.createdAtMillis
                        )
                            .withSocialContext(tweet.socialContext)
                    )
                }
            }
            .A { _ -> Single.just(NoValue) }
    }
}
