/*
 * Drives an autoplay video presenter from several streams. The volume toggle pauses or resumes
 * playback, and a LoadingState gesture resets autoplay. The search suggestion flag starts playback
 * or mutes it. Each new contextual tweet releases the player and, for video tweets only, binds it
 * again. Playback progress flows the other way, from the presenter into the view model. All five
 * subscriptions share the CompositeDisposable that bind returns.
 */
package com.twitter.explore.immersive.ui.videoplayer

import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.AutoplayVideoPresenter
import unnamed.CompositeDisposable
import unnamed.Disposable
import unnamed.PolicyChecker
import unnamed.Schedulers2
import unnamed.ScribeAssociation2
import unnamed.ThrottledBoolean
import unnamed.ToggleState4
import unnamed.Tweet2
import unnamed.TweetUtils
import unnamed.TweetViewViewState
import unnamed.ViewModelBinder
import unnamed.ViewState

class ImmersiveVideoViewDelegateBinder(
    private val scribeAssociation: ScribeAssociation2,
    private val volumeMuteState: ToggleState4,
    private val searchSuggestionViewStatusSubject: ThrottledBoolean,
    private val autoPlayPolicer: PolicyChecker,
) : ViewModelBinder<AutoplayVideoPresenter, TweetViewViewModel> {

    companion object {
        /**
         * A tweet that fails this check leaves the player released after bindVideoTweet, with
         * nothing bound to it.
         */
        fun isEligible(tweet: Tweet2): Boolean = TweetUtils.isVideoTweet(tweet)
    }

    override fun bind(
        viewDelegate: AutoplayVideoPresenter,
        viewModel: TweetViewViewModel
    ): Disposable {
        val disposables = CompositeDisposable()
        // No scheduler is set here, so applyVolumeMute runs on whatever thread enabledStream emits
        // on.
        disposables.add(
            volumeMuteState.enabledStream.subscribe {
                applyVolumeMute(viewDelegate, it)
            }
        )
        disposables.add(
            viewModel.gestureObservable
                .subscribeOn(Schedulers2.computation())
                .filter { viewState ->
                    isDefaultState(viewState)
                }
                .subscribe { viewState ->
                    resetPlayback(viewDelegate, viewState)
                }
        )
        // Only subscribeOn is applied and no observeOn, so applyDisplayed is not moved onto the
        // main thread by this chain.
        disposables.add(
            searchSuggestionViewStatusSubject.observe()
                .subscribeOn(Schedulers2.computation())
                .subscribe { displayed ->
                    applyDisplayed(viewDelegate, displayed)
                }
        )
        // The steps run in this order: take the tweet off the main thread, drop repeats, switch to
        // the main thread, drop tweets whose entries already equal the presenter's media entities,
        // then rebind.
        disposables.add(
            viewModel.observeViewState()
                .subscribeOn(Schedulers2.computation())
                .map { viewState: TweetViewViewState -> extractTweet(viewState) }
                .distinctUntilChanged()
                .observeOn(Schedulers2.main())
                .filter { tweet: Tweet2 ->
                    isDifferentTweet(viewDelegate, tweet)
                }
                .subscribe { tweet: Tweet2 ->
                    bindVideoTweet(viewDelegate, tweet)
                }
        )
        // Each progress value from the presenter is written back into the view model as it
        // arrives.
        disposables.add(
            viewDelegate.observeProgress()
                .subscribeOn(Schedulers2.computation())
                .subscribe { progress ->
                    viewModel.setVideoProgress(progress)
                }
        )
        return disposables
    }

    private fun applyVolumeMute(viewDelegate: AutoplayVideoPresenter, it: Boolean) {
        // true pauses the presenter and false resumes it.
        if (it) {
            viewDelegate.pauseIfShown()
        } else {
            viewDelegate.resumeIfShown()
        }
    }

    private fun isDefaultState(viewState: ViewState) =
        viewState == ViewState.LoadingState

    /**
     * viewState is not used here; every LoadingState that passes the filter triggers one reset.
     */
    private fun resetPlayback(viewDelegate: AutoplayVideoPresenter, viewState: ViewState) {
        viewDelegate.resetAutoplay()
    }

    private fun applyDisplayed(viewDelegate: AutoplayVideoPresenter, displayed: Boolean) {
        // When displayed is true, playback starts. When it is false, the player is muted only if
        // the autoplay policy allows it; otherwise nothing is called.
        if (displayed) {
            viewDelegate.startIfShown()
        } else if (autoPlayPolicer.isPolicyAllowed) {
            viewDelegate.muteIfShown()
        }
    }

    private fun extractTweet(viewState: TweetViewViewState): Tweet2 {
        return viewState.contextualTweet
    }

    // Skips tweets whose media is already bound to the player
    private fun isDifferentTweet(
        viewDelegate: AutoplayVideoPresenter,
        it: Tweet2
    ) = it.entries != viewDelegate.mediaEntities

    /**
     * Release runs first, so a non-video tweet still clears the previous media from the player.
     */
    private fun bindVideoTweet(viewDelegate: AutoplayVideoPresenter, it: Tweet2) {
        viewDelegate.release()
        if (isEligible(it)) {
            viewDelegate.bind(it, scribeAssociation)
        }
    }
}
