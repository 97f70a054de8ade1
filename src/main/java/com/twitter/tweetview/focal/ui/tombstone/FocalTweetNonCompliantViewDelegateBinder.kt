/*
 * Shows or hides a tombstone for non-compliant tweets on every view-state emission. When the
 * tombstone is shown, its text is bound together with a processor that carries the tombstone's
 * link-click log event. Every other state hides the view, so a later compliant state clears an
 * earlier tombstone.
 */
package com.twitter.tweetview.focal.ui.tombstone

import com.twitter.tweetview.core.TweetViewViewModel
import com.twitter.tweetview.core.ui.tombstone.TombstoneViewDelegate
import unnamed.ClientEventLog
import unnamed.CompositeDisposable
import unnamed.Disposable
import unnamed.ImplicitTopicPromptData
import unnamed.Mapper2
import unnamed.Schedulers2
import unnamed.Tweet2
import unnamed.TombstoneScribeLogger
import unnamed.TweetTimelineItem
import unnamed.TweetViewViewState
import unnamed.ViewModelBinder

class FocalTweetNonCompliantViewDelegateBinder(
    private val textProcessorFactory: Mapper2<ClientEventLog, ImplicitTopicPromptData>,
    private val tombstoneScribeFactory: Mapper2<Tweet2, TombstoneScribeLogger>
) : ViewModelBinder<TombstoneViewDelegate, TweetViewViewModel> {

    /**
     * The tombstone is shown only when isNonCompliant is true, tweetSource is present and its
     * tweetDraft is non-null. Missing any of these hides the view.
     */
    private fun bindTombstoneState(vs: TweetViewViewState, delegate: TombstoneViewDelegate) {
        val nonCompliantText = vs.tweetSource?.tweetDraft
        if (vs.isNonCompliant && vs.tweetSource != null && nonCompliantText != null) {
            val tombstoneScribeLogger =
                tombstoneScribeFactory.create((vs.tweetSource as TweetTimelineItem).tweet)
            val clientEventLog = tombstoneScribeLogger.tombstoneLinkClickClientEvent
            // The processor is built from the logger's link-click event, so link clicks in the
            // tombstone text report that event.
            val textProcessor = textProcessorFactory.create(clientEventLog)
            delegate.bindContent(nonCompliantText, textProcessor)
            delegate.setVisible(true)
        } else {
            delegate.setVisible(false)
        }
    }

    override fun bind(
        viewDelegate: TombstoneViewDelegate,
        viewModel: TweetViewViewModel
    ): Disposable {
        return CompositeDisposable().apply {
            addAll(
                viewModel.observeViewState()
                    .subscribeOn(Schedulers2.io())
                    .subscribe {
                        vs -> bindTombstoneState(vs, viewDelegate)
                    }
            )
        }
    }
}
