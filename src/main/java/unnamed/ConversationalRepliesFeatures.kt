package unnamed

object ConversationalRepliesFeatures {

    /**
     * Whether the item carries the author label.
     */
    fun isAuthorItem(tweetTimelineItem: TweetTimelineItem?): Boolean {
        // A null item or missing label makes the comparison false instead of throwing.
        return tweetTimelineItem?.authorLabel?.type == TweetAuthorFilter.Author.toString()
    }

    fun shouldShowAvatar(tweetTimelineItem: TweetTimelineItem?): Boolean {
        return shouldShowAvatarFor(tweetTimelineItem)
    }

    /**
     * Decision about showing the avatar based on the feature flag and tweet data mode.
     */
    fun shouldShowAvatarFor(
        tweetTimelineItem: TweetTimelineItem?,
        featureConfiguration: ContentStateHolder = FeatureSwitches.getCurrentMemoizing()
    ): Boolean {
        // The flag is checked first, so the item is not inspected while the feature is off.
        return isAuthorAvatarEnabled(featureConfiguration) && isAuthorItem(tweetTimelineItem)
    }

    /**
     * Decision about showing the microphone based on the feature flag and tweet data mode.
     */
    fun shouldShowMicrophone(tweetTimelineItem: TweetTimelineItem?): Boolean {
        return shouldShowMicrophoneFor(tweetTimelineItem)
    }

    /**
     * Decision about showing the microphone based on the feature flag and tweet data mode.
     */
    fun shouldShowMicrophoneFor(
        tweetTimelineItem: TweetTimelineItem?,
        featureConfiguration: ContentStateHolder = FeatureSwitches.getCurrentMemoizing()
    ): Boolean {
        return isAuthorMicrophoneEnabled(featureConfiguration) && isAuthorItem(tweetTimelineItem)
    }

    fun isAuthorAvatarEnabled(featureConfiguration: ContentStateHolder = FeatureSwitches.getCurrentMemoizing()): Boolean {
        // An unset flag reads as false through the explicit default.
        return featureConfiguration.getBoolean(
            "conversational_replies_android_author_label_avatar_enabled",
            false
        )
    }

    fun isAuthorMicrophoneEnabled(featureConfiguration: ContentStateHolder = FeatureSwitches.getCurrentMemoizing()): Boolean {
        // Unlike the avatar check, this uses isEnabled with no explicit default.
        return featureConfiguration.isEnabled("conversational_replies_android_author_label_microphone_enabled")
    }

    /**
     * Always reads the current switches; unlike the checks above, no configuration can be passed
     * in.
     */
    fun isMicrophoneFocalEnabled(): Boolean {
        return FeatureSwitches.getCurrentMemoizing().isEnabled("conversational_replies_android_author_label_microphone_focal_enabled")
    }

    fun isPencilIconEnabled(): Boolean {
        return FeatureSwitches.getCurrentMemoizing().isEnabled("conversational_replies_android_pencil_icon_enabled")
    }
}
