/*
 * Builds the accessibility content description for a tweet in reader mode, reusing the shared
 * tweet accessibility binder but replacing how its description is built. buildContentDescription
 * gathers the tweet's media, card content, render key, forward-pivot label and card description.
 * It hands them to the quote formatter when the tweet quotes another one, or to the plain
 * describer otherwise. The description, summary and label hooks all return null.
 */
package com.twitter.longform.threadreader

import android.app.Activity
import com.twitter.tweetview.core.ui.accessibility.TweetAccessibilityViewDelegateBinder
import unnamed.BooleanEventSource
import unnamed.CardAccessibilityDescriber
import unnamed.CardAccessibilityFormatter
import unnamed.CardRenderArgs
import unnamed.ContentDescriptions
import unnamed.FleetRepository
import unnamed.ForwardPivotUtils
import unnamed.SensitiveMediaState
import unnamed.SensitivityChecker
import unnamed.TimelineItem
import unnamed.Tweet
import unnamed.TweetActionChecker
import unnamed.TweetCardData
import unnamed.TweetMediaUtils
import unnamed.TweetViewModel
import unnamed.UserInfo
import unnamed.UserSettings

/**
 * factory and tweetContentHostFactory share a type but serve different calls. The first goes to
 * the base binder and to getTweetContent, and the second goes only to getRenderKey. The
 * accessibility service listener is passed to the base class and not kept.
 */
class ReaderModeAccessibilityViewDelegateBinderImpl(
    private val context: Activity,
    private val factory: SensitiveMediaState,
    private val checker: TweetActionChecker,
    private val currentUserInfo: UserInfo,
    private val fleetsRepository: FleetRepository,
    private val tweetContentHostFactory: SensitiveMediaState,
    private val accessibilityTweetViewFactory: CardAccessibilityDescriber,
    private val accessibilityQuoteViewFactory: CardAccessibilityFormatter,
    accessibilityServiceListener: BooleanEventSource
) : TweetAccessibilityViewDelegateBinder(
    context,
    factory,
    checker,
    currentUserInfo,
    fleetsRepository,
    accessibilityServiceListener
) {

    override fun buildContentDescription(state: TweetViewModel, settings: UserSettings): String {
        val tweet = state.contextualTweet
        val tweetSource = state.tweetSource
        // Photo and GIF entities are always collected, but they reach the output only when the
        // render key is 1 or 2. Promoted content is included only when it is 3.
        val media = TweetMediaUtils.getPhotoOrGifEntitiesForConsumption(tweet)
        val cardContent = state.getTweetContent(factory, checker, settings)
        val renderMode = state.getRenderKey(tweetContentHostFactory, settings)
        val a11yActionLabel = ForwardPivotUtils.getTweetForwardPivotText(tweet.forwardPivot)
        val cardA11yState = ContentDescriptions.build(context, cardContent.toBuilder())
        val quoteTweet = tweet.quotedTweet
        // With a quoted tweet, the richer TweetCardData is used. It adds the author's screen and
        // display names, a sensitivity check that consults the fleets repository, curation media,
        // the banner flag and a separate description for the quoted tweet.
        if (quoteTweet != null) {
            // The quoted tweet's description is built from its timeline position rather than from
            // its content.
            val quoteA11yState = ContentDescriptions.build(context, quoteTweet.timelinePosition)
            val cardData = TweetCardData(
                context = context,
                username = tweet.screenName,
                name = tweet.displayName,
                placeName = tweet.place?.name,
                isSensitive = SensitivityChecker.isSensitive(tweet, tweetSource, fleetsRepository),
                quoteCard = quoteTweet,
                promotedContent = if (renderMode == 3) tweet.promotedContent else null,
                media = if (renderMode == 1 || renderMode == 2) media else null,
                contentDescription = cardA11yState,
                curationThumbnail = state.curationThumbnail,
                ad = tweet.ad,
                quoteContentDescription = quoteA11yState,
                curationMedia = state.curationMedia,
                isBannerShown = state.isBannerShown,
                actionLabel = a11yActionLabel
            )
            return accessibilityQuoteViewFactory.formatAccessibilityText(cardData)
        } else {
            // Without a quote, only the card, place, ad, curation thumbnail and action label are
            // described.
            val cardRenderArgs = CardRenderArgs(
                context = context,
                promotedContent = if (renderMode == 3) tweet.promotedContent else null,
                media = if (renderMode == 1 || renderMode == 2) media else null,
                placeName = tweet.place?.name,
                cardContent = cardA11yState,
                ad = tweet.ad,
                curationThumbnail = state.curationThumbnail,
                actionLabel = a11yActionLabel
            )
            return accessibilityTweetViewFactory.buildAccessibilityText(cardRenderArgs)
        }
    }

    override fun getDescription(tweet: Tweet, timelineItem: TimelineItem?): String? {
        return null
    }

    override fun getSummary(tweet: Tweet): String? {
        return null
    }

    override fun getTweetLabel(tweet: Tweet): String? {
        return null
    }
}
