/*
 * Binds a focal-tweet header that shows both an author and a collaborator. Each view state fills
 * in the author and collaborator names, badges and @-usernames, plus a spoken content description.
 * Header clicks carry a target that is mapped to an author or collaborator click event. The click
 * reads the view model's current state at that moment. Both of the binder's subscriptions live in
 * one composite disposable.
 */
package com.twitter.tweetview.focal.ui.tweetheader

import android.graphics.drawable.Drawable
import com.twitter.tweetview.core.TweetViewViewModel
import unnamed.ActionStringIds
import unnamed.Analytics
import unnamed.ColorAttrs
import unnamed.CompositeDisposable
import unnamed.Disposable
import unnamed.PromotedEvent
import unnamed.PromotedEventLog
import unnamed.ResourceProvider
import unnamed.Schedulers2
import unnamed.Tweet2
import unnamed.TweetHeaderViewHolder2
import unnamed.TweetInlineActionsListener
import unnamed.TweetUserClickEvent
import unnamed.ViewModelBinder
import unnamed.addAtPrefix
import unnamed.findAcceptedResponseOf
import unnamed.isNullOrEmpty

class FocalTweetCollaborationHeaderViewDelegateBinder(
    private val resourceProvider: ResourceProvider,
    private val tweetViewClickListener: TweetInlineActionsListener?,
    private val userEventReporter: Analytics
) :
    ViewModelBinder<TweetHeaderViewHolder2, TweetViewViewModel> {

    /**
     * Two independent streams are bound here: view states redraw the header, and clicks report
     * interactions. Clicks are ignored when no contextual tweet is present.
     */
    override fun bind(
        viewDelegate: TweetHeaderViewHolder2,
        viewModel: TweetViewViewModel
    ): Disposable {
        return CompositeDisposable().apply {
            addAll(
                viewModel.observeViewState()
                    .subscribeOn(Schedulers2.io())
                    .subscribe { vs -> bindUserInfo(vs.tweet, viewDelegate) },
                viewDelegate.clicks()
                    .subscribeOn(Schedulers2.io())
                    .subscribe {
                        val tweetInfo = viewModel.viewState?.contextualTweet
                        if (tweetInfo != null) {
                            // When the listener is null, neither the tap event nor the screen-name
                            // log is sent.
                            tweetViewClickListener?.run {
                                // The click emission is the header target, so the event matches
                                // the name that was tapped.
                                onMediaTapped(buildInteraction(it, tweetInfo))
                                logScreenNameClick(tweetInfo)
                            }
                        }
                    }
            )
        }
    }

    /**
     * The when covers both header targets. Each event is created with false for its second
     * argument.
     */
    private fun buildInteraction(
        interactionTarget: TweetHeaderViewHolder2.HeaderTarget,
        tweet: Tweet2
    ): TweetUserClickEvent {
        return when (interactionTarget) {
            TweetHeaderViewHolder2.HeaderTarget.Author -> TweetUserClickEvent.forAuthor(
                tweet,
                false
            )
            TweetHeaderViewHolder2.HeaderTarget.Collaborator -> TweetUserClickEvent.forCollaborator(
                tweet,
                false
            )
        }
    }

    /**
     * Only an explicit true counts, so a null flag, as happens when there is no collaborator,
     * gives no badge. The result is also null if the drawable lookup returns null.
     */
    private fun getVerificationDrawable(
        isUserVerified: Boolean?,
        isUserProtected: Boolean?
    ): Drawable? {
        // Verified badge takes precedence over the protected badge
        if (isUserVerified == true) {
            return resourceProvider.getDrawable(ActionStringIds.verifiedBadge)?.let {
                it.setTint(resourceProvider.getColorFromAttrRes(ColorAttrs.verifiedBadgeColor))
                it
            }
        }

        if (isUserProtected == true) {
            return resourceProvider.getDrawable(ActionStringIds.protectedBadge)?.let {
                it.setTint(
                    resourceProvider.getColorFromAttrRes(
                        ColorAttrs.protectedBadgeColor
                    )
                )
                it
            }
        }

        return null
    }

    private fun logScreenNameClick(tweet: Tweet2) {
        // The promoted screen-name event is reported only when the tweet has a socialContext.
        tweet.socialContext?.let {
            val logger: Analytics = userEventReporter
            val cardEvent = PromotedEventLog.builder(
                PromotedEvent.SCREEN_NAME_CLICK,
                it
            ).build()
            logger.report(cardEvent)
        }
    }

    private fun bindUserInfo(tweet: Tweet2, headerView: TweetHeaderViewHolder2) {
        // user information
        val authorName = tweet.userDisplayName
        // isLiked and isDisliked feed the verified and protected inputs, in that order.
        val authorImageDrawable =
            getVerificationDrawable(tweet.isLiked, tweet.isDisliked)
        headerView.setAuthorName(authorName)
        headerView.setAuthorBadge(authorImageDrawable)

        // collab data
        val acceptedItem = tweet.findAcceptedResponseOf()
        val collabName = acceptedItem?.user?.name
        val collabIsVerified = acceptedItem?.user?.verified
        val collabIsProtected = acceptedItem?.user?.isProtected
        val collabVerificationDrawable: Drawable? =
            getVerificationDrawable(collabIsVerified, collabIsProtected)
        headerView.setCollaboratorName(collabName)
        headerView.setCollaboratorBadge(collabVerificationDrawable)

        // username
        val authorUsername: String? = tweet.title.addAtPrefix()
        // The safe call yields null before addAtPrefix, so addAtPrefix receives a nullable value.
        val collabUsername: String? = acceptedItem?.user?.username.addAtPrefix()

        // use @ to format both usernames
        headerView.setAuthorUsername(authorUsername)
        headerView.setCollaboratorUsername(collabUsername)

        bindTitleAndSubtitle(tweet, headerView)
    }

    /**
     * Builds the header's content description from the display name and the @-prefixed title.
     * Empty values count as absent.
     */
    private fun bindTitleAndSubtitle(tweet: Tweet2, headerView: TweetHeaderViewHolder2) {
        var author: String? = tweet.userDisplayName
        if (author.isNullOrEmpty()) {
            author = null
        }
        val title: String? = tweet.title
        // An empty title yields null, not a bare prefix.
        val username: String? = if (!title.isNullOrEmpty()) title.addAtPrefix() else null

        // concatenate for post content text
        val contentBuilder = StringBuilder()
        // The newline is added only when both parts exist. For example, author "Ann" with title
        // "ann" gives "Ann\n@ann". If both are empty, the result is an empty string.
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
