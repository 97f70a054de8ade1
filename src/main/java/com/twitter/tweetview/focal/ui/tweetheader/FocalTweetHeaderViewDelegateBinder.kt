/*
 * Binds the standard focal-tweet header: badge, display name, @-username, an optional author icon
 * with name color, and a content description. Each view-state emission redraws the header from the
 * tweet and its source timeline item. Clicks on the name or username send an author click event
 * and possibly a promoted screen-name event. The tweet for a click is read from the view model
 * when the click arrives. Both subscriptions are held in one composite disposable.
 */
package com.twitter.tweetview.focal.ui.tweetheader

import android.graphics.drawable.Drawable
import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.ActionStringIds
import unnamed.Analytics
import unnamed.ColorAttrs
import unnamed.ColorIds2
import unnamed.CompositeDisposable
import unnamed.ConversationalRepliesFeatures
import unnamed.Disposable
import unnamed.PromotedEvent
import unnamed.PromotedEventLog
import unnamed.ResourceProvider
import unnamed.Schedulers2
import unnamed.Tweet2
import unnamed.TweetHeaderViewHolder
import unnamed.TweetInlineActionsListener
import unnamed.TweetTimelineItem
import unnamed.TweetUserClickEvent
import unnamed.ViewModelBinder
import unnamed.addAtPrefix
import unnamed.isNullOrEmpty

/**
 * Holds only collaborators passed in from outside and keeps no per-view state, so one instance can
 * bind many headers.
 */
class FocalTweetHeaderViewDelegateBinder(
    private val resourceProvider: ResourceProvider,
    private val tweetViewClickListener: TweetInlineActionsListener?,
    private val userEventReporter: Analytics
) : ViewModelBinder<TweetHeaderViewHolder, TweetViewViewModel> {

    override fun bind(viewDelegate: TweetHeaderViewHolder, viewModel: TweetViewViewModel): Disposable =
        CompositeDisposable().apply {
            addAll(
                viewModel.observeViewState()
                    .subscribeOn(Schedulers2.io())
                    .subscribe { vs -> bindHeader(vs.tweet, vs.tweetSourceRef, viewDelegate) },
                viewDelegate.nameAndUsernameClicks()
                    .subscribeOn(Schedulers2.io())
                    .subscribe {
                        // A click with no contextual tweet does nothing.
                        val tweetInfo = viewModel.viewState?.contextualTweet
                        if (tweetInfo != null) {
                            tweetViewClickListener?.run {
                                // Always an author event with isQuoteTweet false. The screen-name
                                // log is skipped along with it when the listener is null.
                                onMediaTapped(TweetUserClickEvent.forAuthor(tweetInfo, isQuoteTweet = false))
                                logScreenNameClick(tweetInfo)
                            }
                        }
                    }
            )
        }

    /**
     * Reports only when socialContext is non-null. Otherwise the click is not logged.
     */
    private fun logScreenNameClick(tweet: Tweet2) {
        tweet.socialContext?.let {
            userEventReporter.report(
                PromotedEventLog.builder(PromotedEvent.SCREEN_NAME_CLICK, it).build()
            )
        }
    }

    /**
     * Badge and text are set on every emission. The author-icon step runs only when the feature
     * checks pass.
     */
    private fun bindHeader(tweet: Tweet2, timelineItem: TweetTimelineItem?, headerView: TweetHeaderViewHolder) {
        val authorImageDrawable =
            when {
                // The branches are checked in order, so isLiked wins when both flags are true. A
                // null drawable lookup gives no badge.
                tweet.isLiked ->
                    resourceProvider.getDrawable(ActionStringIds.verifiedBadge)?.let {
                        it.setTint(
                            resourceProvider.getColorFromAttrRes(ColorAttrs.verifiedBadgeColor)
                        )
                        it
                    }
                tweet.isDisliked ->
                    resourceProvider.getDrawable(ActionStringIds.protectedBadge)?.let {
                        it.setTint(
                            resourceProvider.getColorFromAttrRes(ColorAttrs.protectedBadgeColor)
                        )
                        it
                    }
                else -> null
            }
        // A null drawable is passed as is, so a tweet without either flag gets no badge image.
        headerView.setBadgeImage(authorImageDrawable)

        headerView.setNameText(tweet.userDisplayName)
        headerView.setUsernameText(tweet.title.addAtPrefix())

        // Three conditions are all required: conversational replies enabled, the microphone-focal
        // flag, and at least one of an author item, no ranked position, or hasFavorites.
        if (ConversationalRepliesFeatures.isEnabled() &&
            ConversationalRepliesFeatures.isMicrophoneFocalEnabled &&
            (
                ConversationalRepliesFeatures.isAuthorItem(timelineItem) ||
                    !tweet.hasRankedPosition() ||
                    tweet.hasFavorites()
                )
        ) {
            // isPencilIconEnabled chooses which icon is drawn.
            val resId =
                if (ConversationalRepliesFeatures.isPencilIconEnabled) {
                    ActionStringIds.pencilIcon
                } else {
                    ActionStringIds.authorIcon
                }
            val icon: Drawable? = resourceProvider.getDrawable(resId)
            val colorResId: Int = resourceProvider.getColor(ColorIds2.authorNameColor)
            // The icon may be null if the lookup fails. The color value is passed along with it.
            headerView.setNameColorAndShowAuthorBadge(icon, colorResId)
        }
        bindContentText(tweet, headerView)
    }

    /**
     * Joins the display name and the @-prefixed title for the content description, skipping empty
     * parts.
     */
    private fun bindContentText(tweet: Tweet2, headerView: TweetHeaderViewHolder) {
        var author: String? = tweet.userDisplayName
        if (author.isNullOrEmpty()) {
            author = null
        }
        val title: String? = tweet.title
        val username: String? = if (!title.isNullOrEmpty()) title.addAtPrefix() else null

        // concatenate for post content text
        val contentBuilder = StringBuilder()
        // For example, an empty display name with title "bob" gives "@bob" with no newline. A name
        // alone gives just the name.
        if (author != null) {
            contentBuilder.append(author)
            if (username != null) {
                contentBuilder.append("\n")
            }
        }
        if (username != null) {
            contentBuilder.append(username)
        }
        headerView.setContentDescription(contentBuilder.toString())
    }
}
