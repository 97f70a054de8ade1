/*
 * Maps a topic timeline item to the view state of its topic context card. The state carries the
 * topic's name, its follow and dismiss flags and a localized follow button label.
 */
@file:JvmName("TopicRecommendationMapper")

package unnamed

import android.content.res.Resources

fun toTopicCardModel(
    adaptableTopicLayout: TopicTimelineItem,
    resources: Resources,
    topicSocialContextFeatures: TopicContextControlsHelper
): TopicContextAggressiveViewState {
    return buildTopicCard(adaptableTopicLayout, resources, topicSocialContextFeatures)
}

private fun buildTopicCard(
    adaptableTopicLayout: TopicTimelineItem,
    resources: Resources,
    topicSocialContextFeatures: TopicContextControlsHelper
): TopicContextAggressiveViewState {
    // The card is enabled only when the feature switch is on, displayType is not 1 and the
    // implicit variation is none; otherwise the remaining fields are still filled.
    val isEnabled = FeatureSwitches.getCurrent()
        .getBoolean("topics_tweet_details_recommended_topic_context_enabled") &&
        adaptableTopicLayout.displayType != 1 &&
        topicSocialContextFeatures.isImplicitVariationNone()

    val transient = adaptableTopicLayout.interestTopic
    return TopicContextAggressiveViewState(
        isEnabled,
        transient.name,
        resources.getString(
            if (transient.isFollowing) TopicsStrings.unfollowTopicButton else TopicsStrings.followTopicButton
        ),
        transient.isFollowing,
        transient.isDismissed
    )
}
