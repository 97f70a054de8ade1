/*
 * Binds the curation social-context line of a tweet view. Its text comes from the view state's
 * curation tag and its visibility from the curation flag, each on its own stream. Clicks are
 * passed on as reply clicks. All three subscriptions go into one CompositeDisposable that is
 * returned to the caller.
 */
package com.twitter.tweetview.core.ui.curation

import android.view.View
import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.CompositeDisposable
import unnamed.CurationSocialContextViewHolder
import unnamed.Disposable
import unnamed.NullableOptional
import unnamed.Schedulers
import unnamed.TweetInlineActionsListener
import unnamed.TweetViewViewState
import unnamed.ViewModelBinder

class CurationSocialContextDelegateBinder(private val tweetViewClickListener: TweetInlineActionsListener?) : ViewModelBinder<CurationSocialContextViewHolder, TweetViewViewModel> {

    override fun bind(viewDelegate: CurationSocialContextViewHolder, viewModel: TweetViewViewModel): Disposable {
        // Display mode is set once per bind, before any state arrives.
        viewDelegate.setDisplayMode(3)
        val d = CompositeDisposable()
        d.addAll(
                viewModel.observeViewState()
                        .map { extractSocialContext(it) }
                        .distinctUntilChanged()
                        .observeOn(Schedulers.mainThread())
                        .subscribe { bindText(viewDelegate, it) },
                viewModel.observeViewState()
                        .map { extractVisibility(it) }
                        .distinctUntilChanged()
                        .observeOn(Schedulers.mainThread())
                        .subscribe { bindVisibility(viewDelegate, it) },
                viewDelegate.clicks.subscribe { onClick(viewModel, it) }
        )

        return d
    }

    private fun extractSocialContext(it: TweetViewViewState): NullableOptional<String> {
        return NullableOptional.ofNullable(it.curationTag)
    }

    private fun bindText(viewDelegate: CurationSocialContextViewHolder, socialContext: NullableOptional<String>) {
        // An empty optional sets the text to null.
        viewDelegate.setText(socialContext.orElse(null))
    }

    private fun extractVisibility(it: TweetViewViewState): Boolean {
        return it.isCurationVisible
    }

    private fun bindVisibility(viewDelegate: CurationSocialContextViewHolder, visible: Boolean) {
        viewDelegate.setVisible(visible)
    }

    private fun onClick(viewModel: TweetViewViewModel, view: View) {
        // Nothing happens without a view state or when no listener was given. The source passed on
        // may be null.
        viewModel.viewState?.contextualTweet?.let { tweet ->
            tweetViewClickListener?.onReplyClicked(tweet, viewModel.viewState?.tweetSource)
        }
    }
}
