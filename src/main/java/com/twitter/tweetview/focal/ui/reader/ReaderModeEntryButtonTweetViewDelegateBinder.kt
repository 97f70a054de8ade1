/*
 * Handles clicks on the reader-mode entry view by opening a tweet-content screen and logging a
 * click event. The binder reads the view model's current view state only when a click arrives. If
 * there is no contextual tweet at that moment, the click does nothing. The returned composite
 * disposable owns the click subscription, and disposing it stops click handling.
 */
package com.twitter.tweetview.focal.ui.reader

import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.Analytics
import unnamed.ClientEventLog
import unnamed.CompositeDisposable
import unnamed.Disposable
import unnamed.EntryReaderModeViewHolder
import unnamed.EventName
import unnamed.Navigator
import unnamed.PageSection
import unnamed.Schedulers2
import unnamed.ScribeInfoHelper
import unnamed.TweetContentViewArgs
import unnamed.ViewModelBinder

/**
 * The navigator and eventSectionPrefix are fixed per binder, so every view bound through one
 * instance navigates and logs under the same section.
 */
class ReaderModeEntryButtonTweetViewDelegateBinder(
    val navigator: Navigator<*>,
    val eventSectionPrefix: PageSection
) : ViewModelBinder<EntryReaderModeViewHolder, TweetViewViewModel> {

    override fun bind(
        viewDelegate: EntryReaderModeViewHolder,
        viewModel: TweetViewViewModel
    ): Disposable {
        return CompositeDisposable().apply {
            addAll(
                viewDelegate.clicks()
                    .subscribeOn(Schedulers2.io())
                    .subscribe {
                        // The tweet is read per click, not captured at bind time, so a click
                        // always acts on the latest state.
                        val tweetInfo = viewModel.viewState?.contextualTweet
                        if (tweetInfo != null) {
                            // Navigation comes before logging, and both are skipped together when
                            // the tweet is null.
                            navigator.navigate(
                                TweetContentViewArgs.fromTweet(
                                    tweetInfo
                                )
                            )
                            // The event name is built from the section prefix, the component taken
                            // from the tweet's scribeInfo, the button key and "click".
                            Analytics.log(
                                ClientEventLog(
                                    EventName.create(
                                        eventSectionPrefix,
                                        ScribeInfoHelper.getComponent(tweetInfo.scribeInfo),
                                        ENTRY_READE_MODE_BUTTON_KEY,
                                        "click"
                                    )
                                )
                            )
                        }
                    }
            )
        }
    }

    companion object {
        private val ENTRY_READE_MODE_BUTTON_KEY: String = "view_in_reader_mode_button"
    }
}
