/*
 * Picks one badge for a tweet's social context slot and binds it to a heart-style view, or resets
 * the view when none applies. From each view state it takes the tweet, its render parameters and
 * any override, and skips repeated values. It then tries sources in a fixed priority: the override
 * text, then the tweet's geo topic, then social proof data computed for the current user.
 * Subclasses reuse this pipeline with their own view type T.
 */
package com.twitter.tweetview.core.ui.socialcontext

import com.twitter.tweetview.core.TweetViewViewModel
import com.twitter.util.user.UserIdentifier
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BaseHeartView
import unnamed.CacheKey
import unnamed.DispatcherHolder
import unnamed.EmojiProcessor
import unnamed.InterestTopic
import unnamed.R
import unnamed.ResourceProvider
import unnamed.SocialContextBadge.GeneralBadgeContext
import unnamed.SocialContextBadge.TopicBadgeContext
import unnamed.SocialProofData
import unnamed.SocialProofDataHelper
import unnamed.StringUtils
import unnamed.TopicContextControlsHelper
import unnamed.Tweet
import unnamed.TweetViewViewState
import unnamed.ValueTriple
import unnamed.ViewModelBinder
import unnamed.getPixelSize
import io.reactivex.disposables.Disposable

/** Binds the override, topic or social context of a tweet to the view delegate */
internal open class BaseSocialContextDelegateBinder<T : BaseHeartView<*>>(
    private val emojiProcessor: EmojiProcessor,
    private val socialProofDataHelper: SocialProofDataHelper,
    private val currentUser: UserIdentifier,
    private val resourceProvider: ResourceProvider,
    private val topicSocialContextFeatures: TopicContextControlsHelper
) : ViewModelBinder<T, TweetViewViewModel> {

    private fun TweetViewViewState.extractSocialProof() =
        ValueTriple(tweet, renderFormatParameters, socialProofOverride)

    private fun bindSocialContext(
        viewDelegate: T,
        values: ValueTriple<Tweet, DispatcherHolder?, CacheKey?>
    ) {
        val (tweet, params, socialProofOverride) = values
        val topicContext = tweet.geo

        // Priority example: a state with both an override and a geo topic yields the override
        // badge; the topic is used only when the override is null.
        val context = if (socialProofOverride != null) {
            buildTextContext(socialProofOverride, resourceProvider, emojiProcessor)
        } else if (topicContext != null) {
            buildInterestTopicContext(topicContext, resourceProvider)
        } else {
            val socialProofData = socialProofDataHelper.updateSocialProofData(tweet, params, currentUser.id)
            buildSocialContext(socialProofData, emojiProcessor)
        }

        // The override and social-proof builders return null when their text is empty or their
        // resource is zero, and that leads to reset rather than to the next source.
        context?.let {
            viewDelegate.bind(it)
        } ?: viewDelegate.reset()
    }

    private fun buildSocialContext(
            socialProofData: SocialProofData,
            emojiProcessor: EmojiProcessor
    ): GeneralBadgeContext? {
        val text = socialProofData.text
        // Both a non-empty text and a non-zero badge resource are required; emoji processing falls
        // back to the raw text when it returns null.
        return if (StringUtils.isNotEmpty(text) && socialProofData.badgeResId != 0) {
            val badgeText = emojiProcessor.process(text) ?: text
            GeneralBadgeContext(
                badgeText, socialProofData.badgeResId, socialProofData.badgeColor, socialProofData.contentDescription.orEmpty()
            )
        } else null
    }

    private fun buildTextContext(
        socialProofOverride: CacheKey,
        resourceProvider: ResourceProvider,
        emojiProcessor: EmojiProcessor
    ): GeneralBadgeContext? {
        val overrideText = socialProofOverride.text
        val pixelSize = resourceProvider.getPixelSize(socialProofOverride.rank)

        // An override needs non-empty text and a non-zero size, or no badge is built.
        return if (StringUtils.isNotEmpty(overrideText) && socialProofOverride.size != 0) {
            val text = overrideText.let {
                emojiProcessor.process(overrideText) ?: overrideText
            }
            GeneralBadgeContext(
                text, socialProofOverride.size, pixelSize, socialProofDataHelper.getAccessibilityText(socialProofOverride)
            )
        } else null
    }

    private fun buildInterestTopicContext(
            topicContext: InterestTopic,
            resourceProvider: ResourceProvider
    ): TopicBadgeContext {
        val topicId = topicContext.interestTopic.id
        val topicName = topicContext.interestTopic.name
        // The label follows the follow state: a followed topic gets the manage-following label,
        // any other topic gets the follow label.
        val labelResId = if (topicContext.interestTopic.following) {
            R.string.talktabs_topic_manage_button_label_following
        } else {
            R.string.talktabs_topic_follow_button_label
        }
        val padding = topicSocialContextFeatures.getPaddingForFunctionality(topicContext.functionalityType)
        val pixelSize = resourceProvider.getPixelSize(12)

        return TopicBadgeContext(
            topicId, topicName, labelResId, padding, pixelSize, topicContext.functionalityType, topicContext.bannerText, topicContext.linkText, socialProofDataHelper.getAccessibilityText(topicContext)
        )
    }

    /**
     * distinctUntilChanged compares the whole triple, so view state changes outside these three
     * values do not rebind the badge.
     */
    override fun bind(viewDelegate: T, viewModel: TweetViewViewModel): Disposable {
        return viewModel.observeViewState()
            .map { it.extractSocialProof() }
            .distinctUntilChanged()
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { values -> bindSocialContext(viewDelegate, values) }
    }
}
