/*
 * Shows a follow label on a tweet view and toggles follow when the delegate's impressionObservable
 * emits. bind writes the first label from the view model's current tweet, then subscribes, and
 * each emission runs performFollowToggle. That method chooses follow or unfollow from
 * friendshipCache, executes the action and rebinds the label. The label joins two string resources
 * in an order set by layout direction.
 */
package com.twitter.explore.immersive.ui.follow

import android.content.Context
import android.view.View
import com.twitter.tweetview.core.TweetViewViewModel
import com.twitter.util.user.UserIdentifier
import unnamed.AppSchedulers
import unnamed.BoundedQueue
import unnamed.CompositeDisposable
import unnamed.ContextualTweet
import unnamed.Disposable
import unnamed.FollowActions
import unnamed.FollowStrings
import unnamed.FriendshipTextBinder
import unnamed.ImpressionLogger
import unnamed.LocaleUtils
import unnamed.PositiveLabelRes
import unnamed.ScribeAssociation
import unnamed.ViewModelBinder

class FollowViewDelegateBinder (
    private val context: Context,
    private val friendshipCache: BoundedQueue,
    private val scribeAssociation: ScribeAssociation
) : ViewModelBinder<FriendshipTextBinder, TweetViewViewModel> {

    private fun onViewDelegateClicked(
        viewModel: TweetViewViewModel,
        viewDelegate: FriendshipTextBinder,
        view: View
    ) {
        // Does nothing when there is no view state or no tweet in it.
        viewModel.viewState?.contextualTweet?.let { kf ->
            performFollowToggle(viewDelegate, kf)
        }
    }

    private fun getFollowText(userId: Long): String {
        val followText = context.resources.getString(PositiveLabelRes.en_dot)
        var actionText: String
        actionText = if (friendshipCache.isFollowing(userId)) {
            context.resources.getString(FollowStrings.following)
        } else {
            context.resources.getString(FollowStrings.follow)
        }
        // In right-to-left locales the action text is placed first, so the two parts join in the
        // reverse order.
        actionText = if (LocaleUtils.isRightToLeft()) {
            "$actionText$followText"
        } else {
            "$followText$actionText"
        }
        return actionText
    }

    private fun performFollowToggle(viewDelegate: FriendshipTextBinder, kf: ContextualTweet) {
        // The status is read before the action runs, so a cached true yields "unfollow" and false
        // yields "follow".
        val followingStatus = friendshipCache.isFollowing(kf.rawId)
        val eventNamespace = ImpressionLogger.create(context, scribeAssociation)
        FollowActions.instance.builder(context, UserIdentifier.current(), eventNamespace)
            .setTweet(kf)
            .setFriendshipCache(friendshipCache)
            .setComponent("tweet")
            .setAction(if (followingStatus) "unfollow" else "follow")
            .build()
            .execute()

        viewDelegate.bindFriendshipText(getFollowText(kf.rawId))
    }

    override fun bind(viewDelegate: FriendshipTextBinder, viewModel: TweetViewViewModel): Disposable {
        // Sets the label once from the current state; after this it is only rebound when a toggle
        // runs.
        viewModel.viewState?.contextualTweet?.let { kf ->
            viewDelegate.bindFriendshipText(getFollowText(kf.rawId))
        }
        val d = CompositeDisposable()
        d.addDisposable(viewDelegate.impressionObservable
            .subscribeOn(AppSchedulers.main())
            .subscribe { view ->
                onViewDelegateClicked(viewModel, viewDelegate, view)
            })

        // Disposing the returned container ends the click subscription.
        return d
    }
}
