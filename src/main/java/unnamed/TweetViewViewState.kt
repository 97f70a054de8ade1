package unnamed

import com.twitter.tweetview.core.TweetViewViewModel

/**
 * State for TweetViewViewModel.
 */
data class TweetViewViewState(
    /**
     * Get the tweet for this item
     */
    val tweet: Tweet,
    /**
     * Get whether the inner conversation tombstone has been explicitly dismissed
     */
    val innerTombstoneDismissed: Boolean = false,
    /**
     * Get whether or not rendering quote tweets is enabled
     */
    val showQuoteTweetEnabled: Boolean = true,
    /**
     * Get whether or not media should be autoexpanded
     */
    val alwaysExpandMedia: Boolean = false,
    /**
     * Get whether the curation options dialog is visible
     */
    val curationVisible: Boolean = false,
    /**
     * Get the tweet source.
     */
    val tweetSource: TimelineItem3? = null,
    /**
     * Holds parameters for how this The View should be formatted.
     */
    val renderFormatParameters: DispatcherHolder = TweetViewViewModel.DEFAULT_FORMAT,
    /**
     * Whether the promoted badge is enabled
     */
    val isPromotedBadgeEnabled: Boolean = true,
    /**
     * Whether the top connector should be shown
     */
    val showTopConnector: Boolean = false,
    /**
     * Whether the bottom connector should be shown
     */
    val showBottomConnector: Boolean = false,
    /**
     * WHether the inline actions should be hidden
     */
    val hideInlineActions: Boolean = false,
    /**
     * Whether to override the display of sensitive media.
     */
    val displaySensitiveMediaOverride: Boolean = false,
    /**
     * Get the curation tag
     */
    val curationTag: String? = null,
    /**
     * Whether to show the reactions instruction module
     */
    val showReactionsInstructionModule: Boolean = false,
    /**
     * The gesture used by the reaction picker
     */
    val reactionPickerAction: PointerGesture = PointerGesture.SLIDE,
    /**
     * Manually control the display of social proof
     */
    var socialProofOverride: CacheKey? = null,
    /**
     * Whether over not the tweet text has been expanded to full length
     */
    val tweetTextExpanded: Boolean = false,
    /**
     * Get whether Reply Voting NUX is visible
     */
    val showReplyVotingNux: Boolean = false,
    /**
     * Get whether Reply Voting learn more is visible
     */
    val showReplyVotingLearnMore: Boolean = false,
    val following: FollowState = if (tweet.getLikeCount()
            .isFlag1()
    ) FollowState.FOLLOWING else FollowState.NOT_FOLLOWING
) {

    /**
     * Creates a state for the given tweet with the follow state set to FOLLOWING.
     */
    constructor(contextualTweet: Tweet) : this(contextualTweet, following = FollowState.FOLLOWING)

    /**
     * Passes the cached shouldShowContent and isBannerShown together with a render key computed on
     * each call from the same factory and settings.
     */
    fun getContent2(
        tweetContentHostFactory: SensitiveMediaState,
        checker: TweetActionChecker,
        userSettings: UserSettings
    ): AttributeMap {
        return TweetContentHelper.getContent(
            tweet,
            checker,
            renderFormatParameters,
            alwaysExpandMedia,
            shouldShowContent,
            isBannerShown,
            getRenderKey(
                tweetContentHostFactory, userSettings
            )
        )
    }

    /**
     * Folds the media, scheduling, host, quote, source and sensitivity inputs into one Int.
     * hasScheduledAt and the host option are read on every call and are not cached like the lazy
     * properties.
     */
    fun getRenderKey(factory: SensitiveMediaState, userSettings: UserSettings): Int {
        return getActionType(
            tweet,
            isMediaAttachmentShown,
            tweet.hasScheduledAt(),
            TweetContentHelper.getHostOption(tweet, factory.getHostConfig()),
            showQuoteTweetEnabled,
            alwaysExpandMedia,
            factory.getSourceOption(tweet, tweetSource),
            displaySensitiveMediaOverride,
            userSettings.renderSetting
        )
    }

    /**
     * Whether or not the social context should actually be displayed.
     */
    val shouldShowSocialContext: Boolean by lazy() {
        // Requires the media preview to be shown, so hideMediaPreview or a restricted preview also
        // hides the social context.
        !tweet.hasRankedPosition()
                && renderFormatParameters.showSocialContext
                && shouldShowMediaPreview
    }

    /**
     * The curation banner of the tweet source, if any.
     */
    val curationBanner get() = tweetSource?.curationBanner

    /**
     * The compliance banner of the tweet source, if any.
     */
    val complianceBanner get() = tweetSource?.complianceBanner

    /**
     * Whether the tweet source is marked as noncompliant and carries a compliance banner.
     */
    val isNonCompliant: Boolean by lazy() {
        "NonCompliant" == tweetSource?.complianceStatus
                && tweetSource?.complianceBanner != null
    }

    /**
     * Whether or not the tweet content should be displayed.
     */
    val shouldShowContent: Boolean by lazy() {
        // Noncompliance is passed negated, so a noncompliant source counts as not allowed to show
        // content.
        TweetContentHelper.shouldShowContent(
            tweet, showQuoteTweetEnabled, isBannerShown, !isNonCompliant
        )
    }

    /**
     * Whether the banner, if present, should be displayed or suppressed.
     */
    val isBannerShown: Boolean by lazy() { hasCurationBanner || shouldHideQuoteTweet }

    /**
     * Dismissing the inner tombstone suppresses the curation banner. A noncompliant source also
     * suppresses it, so the compliance banner wins.
     */
    val hasCurationBanner by lazy {
        curationBanner != null
                && !isNonCompliant
                && !innerTombstoneDismissed
    }

    /** Indicates if the quote tweet should be hidden. */
    val shouldHideQuoteTweet: Boolean by lazy {
        // Hidden only for an empty reply thread with a sensitive quoted tweet, and then only if
        // quote tweets are enabled or the config flag is off. The config is read once, on first
        // access, so later config changes do not reach this instance.
        tweet.isEmptyReplyThread
                && tweet.isQuotedSensitive
                && (showQuoteTweetEnabled
                || !currentConfig().getBoolean("hide_quoted_tweet_enabled"))
    }

    /**
     * All three must hold. A tweet for which hasFavorites() is false never gets a preview.
     */
    val shouldShowMediaPreview by lazy() {
        (!isMediaPreviewRestricted(tweet)
                && !renderFormatParameters.hideMediaPreview
                && tweet.hasFavorites())
    }

    /**
     * Get whether or not rendering attachments should be attempted.
     */
    val isMediaAttachmentShown: Boolean by lazy() {
        // Attachments need alwaysExpandMedia. Sensitive media also needs
        // displaySensitiveMediaOverride, and a restricted attachment is never shown even with the
        // override.
        alwaysExpandMedia
                && (displaySensitiveMediaOverride
                || !TweetContentHelper.hasSensitiveMedia(
            tweet
        ))
                && !isMediaAttachmentRestricted(
            tweet
        )
    }

    /**
     * Ordered as the follow flow advances. The default is derived from the tweet at construction,
     * and the single-tweet constructor forces FOLLOWING.
     */
    enum class FollowState {
        NOT_FOLLOWING, FOLLOW_ATTEMPT, FOLLOW_CONFIRMATION, FOLLOWING
    }

    /**
     * Copies every field from an existing state except following, so a built state gets its follow
     * state again from the default derived from the tweet, not from the source state.
     */
    class Builder(tweetViewViewState: TweetViewViewState? = null) {
        var tweet: Tweet? = null
        var innerTombstoneDismissed = false
            set(innerTombstoneDismissed: Boolean) {
                field = innerTombstoneDismissed
            }
        var showQuoteTweetEnabled = true
            set(showQuoteTweetEnabled: Boolean) {
                field = showQuoteTweetEnabled
            }
        var alwaysExpandMedia = false
            set(alwaysExpandMedia: Boolean) {
                field = alwaysExpandMedia
            }
        var curationVisible = false
            set(curationVisible: Boolean) {
                field = curationVisible
            }
        var tweetSource: TimelineItem3? = null
            set(tweetSource: TimelineItem3?) {
                field = tweetSource
            }
        var renderFormatParameters: DispatcherHolder = TweetViewViewModel.DEFAULT_FORMAT

            set(renderFormatParameters: DispatcherHolder) {
                field = renderFormatParameters
            }
        var promotedBadgeEnabled = true
            set(enabled: Boolean) {
                field = enabled
            }
        var showTopConnector = false

            set(showTopConnector: Boolean) {
                field = showTopConnector
            }

        var showBottomConnector = false
            set(showBottomConnector: Boolean) {
                field = showBottomConnector
            }

        var hideInlineActions = false
            set(hideInlineActions: Boolean) {
                field = hideInlineActions
            }

        var displaySensitiveMediaOverride = false
            set(displaySensitiveMediaOverride: Boolean) {
                field = displaySensitiveMediaOverride
            }

        var curationTag: String? = null
            set(curationTag: String?) {
                field = curationTag
            }

        var showReactionsInstructionModule = false
            set(showInstructions: Boolean) {
                field = showInstructions
            }

        var reactionPickerAction: PointerGesture = PointerGesture.SLIDE
            set(action: PointerGesture) {
                field = action
            }

        var socialProofOverride: CacheKey? = null
            set(socialProofOverride: CacheKey?) {
                field = socialProofOverride
            }

        var tweetTextExpanded = false
            set(expanded: Boolean) {
                field = expanded
            }

        var showReplyVotingNux = false
            set(showReplyVotingNux: Boolean) {
                field = showReplyVotingNux
            }

        var showReplyVotingLearnMore = false
            set(showReplyVotingLearnMore: Boolean) {
                field = showReplyVotingLearnMore
            }

        /**
         * Runs after the property initializers, so the copied values replace the defaults above.
         * With no source state, the defaults remain.
         */
        init {
            if (tweetViewViewState != null) {
                this.tweet = tweetViewViewState.tweet
                this.innerTombstoneDismissed = tweetViewViewState.innerTombstoneDismissed
                this.showQuoteTweetEnabled = tweetViewViewState.showQuoteTweetEnabled
                this.alwaysExpandMedia = tweetViewViewState.alwaysExpandMedia
                this.curationVisible = tweetViewViewState.curationVisible
                this.tweetSource = tweetViewViewState.tweetSource
                this.renderFormatParameters = tweetViewViewState.renderFormatParameters
                this.promotedBadgeEnabled = tweetViewViewState.isPromotedBadgeEnabled
                this.showTopConnector = tweetViewViewState.showTopConnector
                this.showBottomConnector = tweetViewViewState.showBottomConnector
                this.hideInlineActions = tweetViewViewState.hideInlineActions
                this.displaySensitiveMediaOverride =
                    tweetViewViewState.displaySensitiveMediaOverride
                this.curationTag = tweetViewViewState.curationTag
                this.showReactionsInstructionModule =
                    tweetViewViewState.showReactionsInstructionModule
                this.reactionPickerAction = tweetViewViewState.reactionPickerAction
                this.socialProofOverride = tweetViewViewState.socialProofOverride
                this.tweetTextExpanded = tweetViewViewState.tweetTextExpanded
                this.showReplyVotingNux = tweetViewViewState.showReplyVotingNux
                this.showReplyVotingLearnMore = tweetViewViewState.showReplyVotingLearnMore
            }
        }

        // The top connector is only shown when the bottom one is not
        fun setShowTopConnectorUnlessBottom(show: Boolean, bottom: Boolean) {
            // Top connector is false whenever the bottom connector is on, whatever show is.
            this.showTopConnector = show && !bottom
        }

        /**
         * Returns null when no tweet was set. following is not passed, so it always takes the
         * default computed from the tweet.
         */
        fun build(): TweetViewViewState? {
            val tweet = this.tweet
            // Copied into a local so the nullable var can be smart-cast to a non-null Tweet.
            return if (tweet != null) TweetViewViewState(
                tweet,
                this.innerTombstoneDismissed,
                this.showQuoteTweetEnabled,
                this.alwaysExpandMedia,
                this.curationVisible,
                this.tweetSource,
                this.renderFormatParameters,
                this.promotedBadgeEnabled,
                this.showTopConnector,
                this.showBottomConnector,
                this.hideInlineActions,
                this.displaySensitiveMediaOverride,
                this.curationTag,
                this.showReactionsInstructionModule,
                this.reactionPickerAction,
                this.socialProofOverride,
                this.tweetTextExpanded,
                this.showReplyVotingNux,
                this.showReplyVotingLearnMore
            ) else null
        }
    }
}
