/*
 * Drives a heart indicator and a survey callout on a tweet from its view state. For each new state
 * the binder watches tweetIds for that tweet's id and shows the heart whenever a value is present.
 * An emission from the fatigueHasReacted preference clears tweetIds while the preference is not
 * expired. The survey is refreshed only when the tweet's isSeen flag changes, and all three
 * subscriptions share one CompositeDisposable.
 */
package com.twitter.tweetview.core.ui.nux

import com.twitter.tweetview.core.TweetViewViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import unnamed.HorizonCalloutPresenter
import unnamed.LongBooleanMap
import unnamed.Navigator
import unnamed.NullableOptional
import unnamed.OneOffPref
import unnamed.Preferences
import unnamed.TweetViewViewState
import unnamed.ViewModelBinder
import io.reactivex.disposables.Disposable

internal class TweetViewNuxViewDelegateBinder(
    val fatigueHasReacted: OneOffPref,
    val tweetIds: LongBooleanMap<Long, Boolean>,
    private val navigator: Navigator<*>
) : ViewModelBinder<HorizonCalloutPresenter, TweetViewViewModel> {

    /**
     * Used through switchMap, so the observation for the previous state's tweet id is dropped and
     * only the latest tweet id is watched.
     */
    private fun observeFatigue(state: TweetViewViewState) =
        tweetIds.observe(state.tweet.id)

    private fun bindFatigue(viewDelegate: HorizonCalloutPresenter, fatigue: NullableOptional<Boolean>) {
        viewDelegate.updateHeartVisibility(fatigue.isPresent)
    }

    private fun clearFatigue(e: Preferences.Event) {
        // The event itself is not read; only the preference's expiry decides whether tweetIds is
        // cleared.
        if (!fatigueHasReacted.isExpired) {
            tweetIds.clear()
        }
    }

    /**
     * Acts as the comparer for distinctUntilChanged: returning true when isSeen is unchanged marks
     * the new state as a repeat, so updateNuxVisibility runs only when isSeen flips.
     */
    private fun isReactedChanged(oldState: TweetViewViewState, newState: TweetViewViewState) =
        oldState.tweet.isSeen == newState.tweet.isSeen

    private fun updateNuxVisibility(
        viewDelegate: HorizonCalloutPresenter,
        state: TweetViewViewState
    ) {
        // The survey is shown only for a seen tweet without the reply-voting learn-more, e.g.
        // isSeen true with showReplyVotingLearnMore true passes false.
        viewDelegate.updateSurvey(
            state.tweet.isSeen &&
                !state.showReplyVotingLearnMore,
            state.tweet.id,
            navigator,
            state.tweetSource
        )
    }

    override fun bind(
        viewDelegate: HorizonCalloutPresenter,
        viewModel: TweetViewViewModel
    ): Disposable {
        val disposable = CompositeDisposable()

        disposable.addAll(
            viewModel.observeViewState()
                .switchMap(::observeFatigue)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { bindFatigue(viewDelegate, it) },

            fatigueHasReacted.observe()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    clearFatigue(it)
                },

            viewModel.observeViewState()
                .distinctUntilChanged(::isReactedChanged)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    updateNuxVisibility(viewDelegate, it)
                }
        )
        return disposable
    }
}
