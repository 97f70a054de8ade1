/*
 * Runs the quote tweets pivot under the focal tweet. Binding makes three subscriptions in one
 * composite: view states set the pivot's visibility, clicks log an event and navigate to the quote
 * tweets timeline, and visibility changes log impressions. The click and impression paths read the
 * view model's current state when they fire. Both skip all work when there is no state or when the
 * tweet id is -1.
 */
package com.twitter.tweetview.focal.ui.quotetweetspivot

import android.content.Context
import android.content.res.Resources
import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.Analytics
import unnamed.ClientEventLog
import unnamed.CompositeDisposable
import unnamed.ConstantFunction
import unnamed.Disposable
import unnamed.EventName
import unnamed.FocalTweetComponentsImpressionHelper
import unnamed.Navigator
import unnamed.ProfileLogHelper
import unnamed.QuoteTweetsPivotViewHolder
import unnamed.QuoteTweetsTimelineRoute
import unnamed.Schedulers2
import unnamed.ScribeAssociation
import unnamed.Session
import unnamed.Tweet
import unnamed.TweetViewViewState
import unnamed.ViewModelBinder

internal class FocalTweetQuoteTweetsTimelinePivotViewDelegateBinder
constructor(
    private val resources: Resources,
    private val navigator: Navigator<*>,
    private val userInfo: Session,
    private val context: Context,
    private val association: ScribeAssociation,
    private val focalTweetComponentsImpressionHelper: FocalTweetComponentsImpressionHelper,
    private val userEventReporter: Analytics
) : ViewModelBinder<QuoteTweetsPivotViewHolder, TweetViewViewModel> {

    override fun bind(
        viewDelegate: QuoteTweetsPivotViewHolder,
        viewModel: TweetViewViewModel
    ): CompositeDisposable {
        // Disposing the returned composite ends all three subscriptions together.
        return CompositeDisposable(
            subscribeVisibility(viewModel, viewDelegate),
            bindClickNavigation(viewDelegate, viewModel),
            bindImpressions(viewDelegate, viewModel)
        )
    }

    private fun subscribeVisibility(
        viewModel: TweetViewViewModel,
        viewDelegate: QuoteTweetsPivotViewHolder
    ): Disposable {
        return viewModel.observeViewState()
            .subscribeOn(Schedulers2.background())
            .subscribe { updatePivotVisibility(viewDelegate, it) }
    }

    private fun updatePivotVisibility(viewDelegate: QuoteTweetsPivotViewHolder, viewState: TweetViewViewState) {
        // The pivot is visible only when both conditions hold: the state is non-compliant and the
        // tweet source has a promotion. A null tweet source counts as no promotion, so a
        // non-compliant state with a null source hides the pivot.
        if (viewState.isNonCompliant && viewState.tweetSource?.promotion != null) {
            viewDelegate.setVisible(true)
        } else {
            viewDelegate.setVisible(false)
        }
    }

    private fun bindClickNavigation(
        viewDelegate: QuoteTweetsPivotViewHolder,
        viewModel: TweetViewViewModel
    ): Disposable {
        return viewDelegate.clicks().subscribe { navigateToQuoteTweets(viewModel, it) }
    }

    private fun navigateToQuoteTweets(viewModel: TweetViewViewModel, noValue: ConstantFunction) {
        val viewState = viewModel.viewState
        viewState?.let {
            // For an id of -1, neither the click event nor the navigation happens.
            if (it.contextualTweet.tweetId != -1L) {
                // The click event is logged before the route is built and navigation starts.
                reportPivotClick(it.contextualTweet)
                val destination =
                    QuoteTweetsTimelineRoute.Builder(resources)
                        .tweetId(it.contextualTweet.tweetId).build()
                navigator.navigate(destination)
            }
        }
    }

    private fun bindImpressions(viewDelegate: QuoteTweetsPivotViewHolder, viewModel: TweetViewViewModel): Disposable {
        // Each emitted visibility value goes to the impression helper along with the current
        // tweet, tagged as the quote tweets pivot component.
        return viewDelegate.visibilityChanges().subscribe { logPivotImpression(viewModel, it) }
    }

    private fun logPivotImpression(viewModel: TweetViewViewModel, newVisibility: Int) {
        val viewState = viewModel.viewState
        viewState?.let {
            if (it.contextualTweet.tweetId != -1L) {
                focalTweetComponentsImpressionHelper.logVisibility(
                    FocalTweetComponentsImpressionHelper.Impression.Component.QUOTE_TWEETS_PIVOT,
                    newVisibility, association, it.contextualTweet,
                )
            }
        }
    }

    private fun reportPivotClick(tweet: Tweet) {
        // The event is built for the session's user and filled with the tweet's details. It is
        // named from the scribe association's page and section plus the fixed parts "tweet",
        // "quote_tweet_pivot" and "click", then sent to the analytics reporter.
        val eventLog = ClientEventLog(userInfo.userIdentifier)
        ProfileLogHelper.addTweetDetails(eventLog, context, tweet, null)
        eventLog.eventName = EventName.create(
            association.page, association.section, "tweet", "quote_tweet_pivot", "click"
        )
        userEventReporter.log(eventLog)
    }
}
