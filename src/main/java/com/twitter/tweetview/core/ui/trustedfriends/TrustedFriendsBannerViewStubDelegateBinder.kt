/*
 * Inflates a view stub the first time a view state calls for the trusted-friends banner. The
 * filter reuses the same helper check as the banner binder, and take(1) ends the stream after the
 * first match. As a result, the stub is inflated at most once per bind and later states are
 * ignored. Errors are caught by an empty handler, so a failing stream ends without crashing.
 */
package com.twitter.tweetview.core.ui.trustedfriends

import com.twitter.tweetview.core.TweetViewViewModel

import unnamed.Schedulers2
import unnamed.TrustedFriendsHelper
import unnamed.TweetViewViewState
import unnamed.ViewModelBinder
import unnamed.ViewStubHolder
import io.reactivex.disposables.Disposable

class TrustedFriendsBannerViewStubDelegateBinder : ViewModelBinder<ViewStubHolder, TweetViewViewModel> {

    override fun bind(viewDelegate: ViewStubHolder, viewModel: TweetViewViewModel): Disposable {
        return viewModel.observeViewState()
            .filter { isTrustedFriendsVisible(it) }
            .take(1)
            .subscribeOn(Schedulers2.mainThread())
            .subscribe({ dismissBanner(viewDelegate, it) }, { ignoreError(it) })
    }

    private fun ignoreError(it: Throwable) {
        // No-op
    }

    private fun isTrustedFriendsVisible(state: TweetViewViewState): Boolean {
        // Only the tweet source and banner text are considered; other view-state fields do not
        // affect whether the stub is inflated.
        return TrustedFriendsHelper.shouldShowBanner(state.tweetSource, state.contextualTweet.data.bannerText)
    }

    /**
     * Runs only once per bind, because of take(1), and simply inflates the stub without reading
     * the view state.
     */
    private fun dismissBanner(viewDelegate: ViewStubHolder, viewState: TweetViewViewState) {
        viewDelegate.inflateStub()
    }
}
