/*
 * Binds the main profile image. Accessibility importance is set once, then three streams run under
 * one composite. Image taps report the current contextual tweet as a media tap. The promoted
 * source sets the image size when it is displayable and unbinds the image otherwise. The
 * contextual tweet loads the image with a rounded overlay.
 */
package com.twitter.tweetview.core.ui.userimage

import android.view.View
import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.CompositeDisposable
import unnamed.ConstantFunction
import unnamed.Disposable
import unnamed.NullableOptional
import unnamed.ProfileImageController
import unnamed.PromotedTweet
import unnamed.Schedulers2
import unnamed.Tweet2
import unnamed.TweetInlineActionsListener
import unnamed.TweetUserClickEvent
import unnamed.TweetViewViewState
import unnamed.ViewModelBinder

class UserImageViewDelegateBinder(
    private val tweetViewClickListener: TweetInlineActionsListener?,
    private val importantForAccessibility: Boolean
) : ViewModelBinder<ProfileImageController, TweetViewViewModel> {

    override fun bind(
        viewDelegate: ProfileImageController,
        viewModel: TweetViewViewModel
    ): Disposable {
        // The constructor flag selects between View's accessibility constants: YES when true and
        // NO when false.
        viewDelegate.applyLayer(if (importantForAccessibility) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO)

        val disposables = CompositeDisposable()
        disposables.addAll(
            viewDelegate.observeImpressions()
                .subscribeOn(Schedulers2.immediate())
                .subscribe { onUserImageClick(viewModel, it) },
            viewModel.observeViewState()
                .map { getTweetSource(it) }
                .subscribeOn(Schedulers2.immediate())
                .subscribe { applyTweetSourceState(viewDelegate, it) },
            viewModel.observeViewState()
                .map(TweetGetter)
                .subscribeOn(Schedulers2.immediate())
                .subscribe { bindTweet(viewDelegate, it) }
        )

        return disposables
    }

    private fun getTweetSource(viewState: TweetViewViewState): NullableOptional<PromotedTweet> {
        // A missing source becomes an empty optional, so it flows through the stream as a value
        // rather than as null.
        return NullableOptional.ofNullable(viewState.tweetSource)
    }

    private fun applyTweetSourceState(
        viewDelegate: ProfileImageController,
        tweetSource: NullableOptional<PromotedTweet>
    ) {
        // An absent or non-displayable source unbinds the image. For example, a state with a null
        // tweetSource yields an empty optional and takes the unbind branch.
        if (tweetSource.isPresent && tweetSource.get().isDisplayable) {
            viewDelegate.setImageSize(-1)
        } else {
            viewDelegate.unbind()
        }
    }

    private fun onUserImageClick(viewModel: TweetViewViewModel, ignored: ConstantFunction) {
        // A tap before any view state exists, or with a null listener, reports nothing.
        viewModel.viewState?.let { viewState ->
            tweetViewClickListener?.onMediaTapped(TweetUserClickEvent.fromTweet(viewState.contextualTweet, true))
        }
    }

    private fun bindTweet(viewDelegate: ProfileImageController, tweet: Tweet2) {
        // The image is reloaded on every view state emission, even when the tweet has not changed.
        viewDelegate.loadImage(tweet.secondaryText, tweet.rawId, tweet.isVerified, false)
        viewDelegate.setRoundedOverlay(true)
    }
}
