/*
 * Keeps a collab-tweet header presenter in step with the view model. For each view state, it binds
 * the tweet first and then computes an optional timestamp and its color. The timestamp is shown
 * only when shouldShowCollaborator allows it. In that case the color comes from the score-based
 * color resource when a score exists, and from the theme's timestamp attribute otherwise.
 */
package com.twitter.tweetview.core.ui.tweetheader

import android.content.res.Resources

import com.twitter.tweetview.core.TweetViewViewModel

import io.reactivex.disposables.CompositeDisposable
import unnamed.PromotedTweet
import unnamed.ResourceProvider
import unnamed.Schedulers2
import unnamed.ThemeAttrs
import unnamed.TweetCollabHeaderPresenter
import unnamed.TweetHolder
import unnamed.TweetViewViewState
import unnamed.Tweet2
import unnamed.ViewModelBinder
import io.reactivex.disposables.Disposable

class TweetCollabHeaderViewDelegateBinder(
        private val timestampPresenter: TweetHolder,
        private val resourceProvider: ResourceProvider,
        private val resources: Resources
) : ViewModelBinder<TweetCollabHeaderPresenter, TweetViewViewModel> {

    /**
     * A single view-state subscription on the main thread; the composite is returned so the caller
     * can dispose it.
     */
    override fun bind(viewDelegate: TweetCollabHeaderPresenter,
                      viewModel: TweetViewViewModel): Disposable {
        val disposables = CompositeDisposable()
        disposables.addAll(
                viewModel.observeViewState().subscribeOn(Schedulers2.mainThread())
                        .subscribe { updateHeader(viewDelegate, this, it) }
        )
        return disposables
    }

    private fun updateHeader(viewDelegate: TweetCollabHeaderPresenter,
                             binder: TweetCollabHeaderViewDelegateBinder,
                             qh: TweetViewViewState) {
        // The tweet is bound before the header content so the presenter already holds it when the
        // timestamp is set.
        val tweet = qh.tweet
        val tweetSource = qh.tweetSourceRef
        viewDelegate.bindTweet(tweet)
        binder.bindHeaderContent(tweet, tweetSource, viewDelegate)
    }

    /**
     * When the timestamp is hidden, no color is set, so the presenter keeps whatever color an
     * earlier state applied. bindTimestamp is always called, possibly with null.
     */
    private fun bindHeaderContent(tweet: Tweet2, x: PromotedTweet,
                                  vm: TweetCollabHeaderPresenter) {
        val timestamp: String?
        val shouldShowTimestampAndReplies = shouldShowCollaborator(tweet)

        if (shouldShowTimestampAndReplies) {
            val scoreSuffix = timestampPresenter.getScore(x)
            val timestampColor: Int
            if (scoreSuffix != null) {
                // The score is converted to a float to choose the color resource.
                timestampColor = resourceProvider.getColor(timestampPresenter.getScoreColorRes(scoreSuffix.toFloat()))
            } else {
                timestampColor = resourceProvider.getColorFromAttrRes(ThemeAttrs.timestamp_text_color)
            }
            timestamp = timestampPresenter.formatTimestamp(x, resources, tweet.score)
            vm.setTimestampColor(timestampColor)
        } else {
            timestamp = null
        }

        vm.bindTimestamp(timestamp)
    }

    /**
     * Returns true when the tweet has no social-context info, or when it has info and a social
     * context. Only "info present but no social context" gives false.
     */
    fun shouldShowCollaborator(tweet: Tweet2): Boolean {
        return !tweet.hasSocialContextInfo() || tweet.hasSocialContext()
    }
}
