/*
 * Binds the focal tweet's media tags by reusing the base media tags binder. Each emitted view
 * state calls the inherited updateMediaTags with the state's tweet, its always-expand and
 * sensitive-media override values, and the composite disposable that holds the state subscription.
 */
package com.twitter.tweetview.focal.ui.mediatags

import android.app.Activity
import com.twitter.tweetview.core.TweetViewViewModel
import com.twitter.tweetview.core.ui.mediatags.LiveEventScribeClient
import com.twitter.tweetview.core.ui.mediatags.MediaTagsViewDelegateBinder
import unnamed.CompositeDisposable
import unnamed.Disposable
import unnamed.Schedulers2
import unnamed.TweetInlineActionsListener
import unnamed.TweetViewViewState

internal class FocalTweetMediaTagsViewDelegateBinder
constructor(
    tweetViewClickListener: TweetInlineActionsListener,
    context: Activity,
    private val displaySensitiveMediaUserSetting: Boolean
) : MediaTagsViewDelegateBinder(
    tweetViewClickListener,
    displaySensitiveMediaUserSetting,
    context
) {

    override fun bind(viewDelegate: LiveEventScribeClient, viewModel: TweetViewViewModel): Disposable {
        // The apply block passes the composite itself into each callback. Anything updateMediaTags
        // adds to it is therefore disposed together with the state subscription when the returned
        // disposable is disposed.
        return CompositeDisposable()
            .apply {
                add(
                    viewModel.observeViewState()
                        .subscribeOn(Schedulers2.background())
                        .subscribe { bindMediaTags(viewDelegate, this, it) }
                )
            }
    }

    private fun bindMediaTags(
        viewDelegate: LiveEventScribeClient,
        disposables: CompositeDisposable,
        viewState: TweetViewViewState
    ) {
        // Focal media is never treated as embedded here.
        updateMediaTags(
            viewDelegate = viewDelegate,
            tweet = viewState.contextualTweet,
            shouldAlwaysExpand = viewState.alwaysExpandMedia,
            isEmbeddedMedia = false,
            displaySensitiveMediaOverride = viewState.displaySensitiveMediaOverride,
            compositeDisposable = disposables
        )
    }
}
