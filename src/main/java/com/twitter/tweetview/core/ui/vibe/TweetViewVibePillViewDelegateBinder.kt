/*
 * Renders the vibe pill for a tweet. Each view state is reduced to the tweet's default source,
 * repeated sources are skipped by distinctUntilChanged, and each new source is turned into a
 * VibePillViewModel and rendered.
 */
package com.twitter.tweetview.core.ui.vibe

import com.twitter.tweetview.core.TweetViewViewModel
import com.twitter.vibe.subsystem.implementation.pill.VibePillViewModel
import unnamed.Disposable
import unnamed.Schedulers2
import unnamed.Vibe
import unnamed.VibePillView
import unnamed.ViewModelBinder

class TweetViewVibePillViewDelegateBinder :
    ViewModelBinder<VibePillView, TweetViewViewModel> {

    override fun bind(viewDelegate: VibePillView, viewModel: TweetViewViewModel): Disposable {
        // The subscription itself is returned, so disposing it stops further renders.
        return viewModel.observeViewState()
            .map { it.tweet.getDefaultSource() }
            .distinctUntilChanged()
            .subscribeOn(Schedulers2.mainThread())
            .subscribe { source ->
                renderVibePill(viewDelegate, source)
            }
    }

    private fun renderVibePill(vibePillView: VibePillView, source: Vibe) {
        vibePillView.render(VibePillViewModel.fromVibe(source))
    }
}
