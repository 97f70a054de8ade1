/*
 * Shows or hides a trusted-friends help banner for a tweet and handles clicks on it. Each view
 * state decides whether the banner is visible and whether it is drawn in warning, normal or
 * highlighted style. Clicks on the banner's relay open a help link, either in a custom tab or
 * through an ACTION_VIEW intent. If the tweet belongs to the current user and the feature is
 * enabled for them, plain clicks pass the current tweet to the actions listener. Every
 * subscription goes into one CompositeDisposable, so disposing what bind returns detaches all of
 * them.
 */
package com.twitter.tweetview.core.ui.trustedfriends

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.twitter.tweetview.core.TweetViewViewModel
import com.twitter.util.user.UserIdentifier

import io.reactivex.disposables.CompositeDisposable
import unnamed.CustomTabsCallbackHolder
import unnamed.HelpTextBannerView
import unnamed.LabelStyle
import unnamed.PromotedTweet
import javax.inject.Provider
import unnamed.Schedulers2
import unnamed.Tweet2
import unnamed.TrustedFriendsConfig
import unnamed.TrustedFriendsHelper
import unnamed.TweetInlineActionsListener
import unnamed.TweetTypeChecker
import unnamed.TweetViewViewState
import unnamed.ViewModelBinder
import io.reactivex.disposables.Disposable

class TrustedFriendsBannerViewDelegateBinder(
    private val listenerProvider: Provider<TweetInlineActionsListener>,
    private val userIdentifier: UserIdentifier,
    private val activity: Activity
) : ViewModelBinder<HelpTextBannerView, TweetViewViewModel> {

    /**
     * The returned composite owns every subscription made here, including the conditional click
     * subscription, so the caller must dispose it to stop them all.
     */
    override fun bind(viewDelegate: HelpTextBannerView, viewModel: TweetViewViewModel): Disposable {
        val disposables = CompositeDisposable()

        // View states are subscribed on the main thread, while relay clicks are only observed on
        // it. Both handlers touch views or start activities.
        disposables.addAll(
            viewModel.observeViewState().subscribeOn(Schedulers2.mainThread())
                .subscribe { onTweetLoaded(viewDelegate, this, it) },
            viewDelegate.clickRelay.observeOn(Schedulers2.mainThread())
                .subscribe { onHelpClicked(this) }
        )

        // This is evaluated once, against whatever view state exists at bind time. A null view
        // state gives a null tweet, so the check is false and no click subscription is added.
        // Later view states never add or remove it.
        val hasTrustedFriendsContent = isOwnTrustedFriendsTweet(viewModel.viewState?.contextualTweet)
        if (hasTrustedFriendsContent) {
            disposables.add(
                viewDelegate.clicks
                    .observeOn(Schedulers2.mainThread())
                    .subscribe { onListenerTweetUpdated(viewModel, this) }
            )
        }

        return disposables
    }

    /**
     * All three conditions must hold for the banner to show. For example, a null bannerText hides
     * it even if the helper would allow it, and a null tweetSource hides it as well.
     */
    private fun onTweetLoaded(viewDelegate: HelpTextBannerView, binder: TrustedFriendsBannerViewDelegateBinder, qh: TweetViewViewState) {
        val tweet = qh.contextualTweet
        val bannerText = tweet.data.bannerText
        val shouldShowBanner = TrustedFriendsHelper.shouldShowBanner(qh.tweetSource, bannerText)
        if (qh.tweetSource != null && bannerText != null && shouldShowBanner) {
            viewDelegate.setVisible(true)
            binder.applyBannerState(qh.tweetSource, viewDelegate, bannerText, qh.contextualTweet.hasRankedPosition())
        } else {
            viewDelegate.setVisible(false)
        }
    }

    /**
     * The branch order matters: a warning type wins even when the tweet has a ranked position.
     * Otherwise z == false binds the normal style and z == true binds the highlighted style.
     */
    private fun applyBannerState(x: PromotedTweet, nc: HelpTextBannerView, s: String, z: Boolean) {
        when {
            TweetTypeChecker.isWarningType(x.typeValue()) -> nc.bindWarning(s)
            !z -> nc.bindNormal(s)
            else -> nc.bindHighlighted(s)
        }
    }

    private fun onHelpClicked(binder: TrustedFriendsBannerViewDelegateBinder) {
        binder.openHelpLink()
    }

    /**
     * With no current view state, the click does nothing. The listener is fetched from the
     * provider on each click rather than once at construction.
     */
    private fun onListenerTweetUpdated(viewModel: TweetViewViewModel, binder: TrustedFriendsBannerViewDelegateBinder) {
        viewModel.viewState?.let {
            binder.listenerProvider.get().onUnbindActions(it.contextualTweet)
        }
    }

    /**
     * Both tests are required. The tweet's rawId must equal the current user's id, and the config
     * must be enabled for that user. A null tweet yields false.
     */
    private fun isOwnTrustedFriendsTweet(tweet: Tweet2?): Boolean {
        return tweet?.rawId == userIdentifier.id && TrustedFriendsConfig.isEnabledFor(userIdentifier)
    }

    /**
     * The URL comes from a string resource. The custom-tab manager is used when it reports
     * enabled; otherwise a generic VIEW intent is started from the held activity.
     */
    private fun openHelpLink() {
        val helpUrl = activity.getString(LabelStyle.trusted_friends_help_link)
        val manager = CustomTabsCallbackHolder.get()

        if (manager.isEnabled()) {
            manager.openUrl(activity, helpUrl, null)
        } else {
            val uri = Uri.parse(helpUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            activity.startActivity(intent)
        }
    }
}
