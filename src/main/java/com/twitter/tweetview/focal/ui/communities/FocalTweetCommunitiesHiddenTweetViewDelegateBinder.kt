/*
 * Drives the header of a focal community tweet. Each emitted view state is turned into an
 * engagement config built from its tweet. That config decides whether the header shows a
 * hidden-tweet message, a removed-member message, or nothing. Both messages share the same avatar
 * and title, and only the message text differs.
 */
package com.twitter.tweetview.focal.ui.communities

import android.content.res.Resources
import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.ActionLabelsD
import unnamed.ActionStringIds
import unnamed.AppSchedulers
import unnamed.CompositeDisposable
import unnamed.Disposable
import unnamed.HeaderViewHolder
import unnamed.TweetEngagementConfig
import unnamed.TweetViewViewState
import unnamed.ViewModelBinder

class FocalTweetCommunitiesHiddenTweetViewDelegateBinder(
    private val resources: Resources,
    private val tweetEngagementConfigFactory: TweetEngagementConfig.TweetEngagementConfigFactory
) : ViewModelBinder<HeaderViewHolder, TweetViewViewModel> {

    override fun bind(
        viewDelegate: HeaderViewHolder,
        viewModel: TweetViewViewModel
    ): Disposable {
        val disposables = CompositeDisposable()

        disposables.add(
            viewModel
                .observeViewState()
                .subscribeOn(AppSchedulers.mainThread())
                .subscribe { tweetViewViewState ->
                    bindHiddenTweet(tweetViewViewState, viewDelegate)
                }
        )

        return disposables
    }

    /**
     * Shows the message for a hidden Tweet, or hides the view otherwise.
     */
    private fun bindHiddenTweet(
        viewState: TweetViewViewState,
        headerViewHolder: HeaderViewHolder
    ) {
        // A new config is built for every emitted state, so each state is judged only by its own
        // tweet.
        val tweetEngagementConfig =
            tweetEngagementConfigFactory.create(viewState.tweet)
        // isHidden is checked first, so a tweet that is both hidden and from a removed member
        // shows the hidden message.
        if (tweetEngagementConfig.isHidden) {
            showHiddenTweetMessage(headerViewHolder, ActionLabelsD.hiddenTweetMessage)
        } else if (tweetEngagementConfig.isMemberRemoved) {
            showHiddenTweetMessage(headerViewHolder, ActionLabelsD.removedMemberTweetMessage)
        } else {
            // Hiding the header on each non-matching state means a header shown for an earlier
            // state disappears once the tweet no longer qualifies.
            headerViewHolder.setVisible(false)
        }
    }

    /**
     * strRes must be a string resource id, because it is resolved through resources.getString.
     * Visibility is switched on only after the avatar, title and message are set.
     */
    private fun showHiddenTweetMessage(holder: HeaderViewHolder, strRes: Int) {
        holder.setAvatarResource(ActionStringIds.hiddenTweetAvatar)
        holder.setTitle(resources.getString(ActionLabelsD.hiddenTweetTitle))
        holder.setMessage(resources.getString(strRes))
        holder.setVisible(true)
    }
}
