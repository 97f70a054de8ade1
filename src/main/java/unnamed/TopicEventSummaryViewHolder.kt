/*
 * Fills an event summary card through viewDelegate with the title, a score or media, the
 * description, a topic row with follow or unfollow, a card click, action strings and feedback
 * prompts. Accessibility data goes to a lazily created publisher, which is cleared before every
 * publish and published again with the follow state once the topic state arrives. The follow-state
 * subscription is passed to autoDisposeOn with the releaseCompletable given to bind. Taps log
 * scribe events built from a copy of the item's scribe info tagged with the social-proof
 * component.
 */
package unnamed

import android.view.View
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * A ViewHolder for displaying topic event summary cards in the timeline.
 */
class TopicEventSummaryViewHolder(
        itemView: View,
        private val viewDelegate: SportsEventCardViewHolder,
        private val topicsRepository: TopicInterestManager,
        private val topicTimelineLauncher: TopicUrlHandler,
        private val scoreEventInfoProvider: ScoreEventFormatter,
        private val dialogHelper: ConfirmationPrompt,
        private val caretOnClickHandler: CaretOnClickHandler,
        private val urlLauncher: UrlLauncher,
        private val topicContextExperiment: ContextFeatureGates,
        private val topicScribeHelper: TopicScribeHelper,
        private val timelineItemScribeReporter: TimelineItemScribeReporter,
        private val accessibilityHelperFactory: AccessibilityBinderFactory) : BaseViewHolder2(itemView) {
    /**
     * Built from itemView on first access, so the factory runs at most once per holder.
     */
    private val lazyEventSummaryPublisher: EventSummaryPublisher<TopicalEventSummaryAccessibilityData> by lazy {
        accessibilityHelperFactory.create(itemView)
    }

    /**
     * Builds scribe info for social proof actions.
     */
    private fun buildSocialProofScribeInfo(scribeInfo: ClientEventInfo?): ClientEventInfo {
        // Copies the incoming scribe info and replaces only its component. With no input, the
        // result carries just the component.
        return if (scribeInfo != null) {
            ClientEventInfo.Builder(scribeInfo).setComponent(SOCIAL_PROOF_COMPONENT).build()
        } else {
            ClientEventInfo.Builder().setComponent(SOCIAL_PROOF_COMPONENT).build()
        }
    }

    /**
     * All uses go through this getter, so the first bind or clear creates the publisher.
     */
    private val eventSummaryPublisher: EventSummaryPublisher<TopicalEventSummaryAccessibilityData>
        get() = lazyEventSummaryPublisher

    /**
     * Observes whether the topic is followed, delivered on the main thread.
     */
    private fun observeFollowing(topicInfo: TopicInfo): Maybe<Boolean> {
        val topicId = topicInfo.id
        // Maps the emitted topic to its following flag. A Maybe emits at most once, so each bind
        // receives at most one state. Results are delivered on the main thread because the
        // subscriber updates views.
        return topicsRepository.observeTopic(topicId)
                .map{t -> t.isFollowing}
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sets the follow state and the tap listener for follow/unfollow actions.
     */
    private fun bindFollowAction(topicInfo: TopicInfo,
                                 following: Boolean,
                                 socialProofScribeInfo: ClientEventInfo) {
        // When already following, a tap asks for confirmation before unfollowing. The confirmation
        // callback ignores its three arguments. When not following, a tap follows at once. Either
        // way, the scribe log runs after the update request.
        if (following) {
            viewDelegate.setFollowingState(true)
            viewDelegate.setFollowClickListener {
                dialogHelper.showConfirmation(topicInfo.name, { _, _, _ ->
                    updateTopicFollowing(topicInfo, false)
                    topicScribeHelper.logUnfollow(
                            socialProofScribeInfo,
                            topicInfo.name)
                })
            }
        } else {
            viewDelegate.setFollowingState(false)
            viewDelegate.setFollowClickListener {
                updateTopicFollowing(topicInfo, true)
                topicScribeHelper.logFollow(
                        socialProofScribeInfo,
                        topicInfo.name)
            }
        }
    }

    private fun bindScoreEvent(scoreEvent: ScoreEvent) {
        val scoreTitle = scoreEventInfoProvider.formatAction(scoreEvent)
        // Empty action text shows an empty score and hides the summary. Otherwise Scheduled still
        // shows an empty score, InProgress uses the in-progress widget, and any other status shows
        // the plain score. The summary is formatted separately and is hidden when empty.
        if (StringHelper.isNotEmpty(scoreTitle)) {
            when(scoreEvent.status) {
                TaskStatus.Scheduled ->  viewDelegate.showEmptyScore()
                TaskStatus.InProgress ->  viewDelegate.showInProgressScore(scoreTitle, showScore = true, isTopicsSummary = true)
                else -> viewDelegate.showScore(scoreTitle, true)
            }
            val scoreSummary = scoreEventInfoProvider.formatScore(scoreEvent, true)
            if (StringHelper.isNotEmpty(scoreSummary)) {
                viewDelegate.showScoreSummary(scoreSummary)
            } else {
                viewDelegate.hideScoreSummary()
            }
        } else {
            viewDelegate.showEmptyScore()
            viewDelegate.hideScoreSummary()
        }
    }

    fun clear() {
        eventSummaryPublisher.clear()
    }

    /**
     * Populates and updates the timeline card with all the interactive elements from the event
     * summary. Also adds tap listeners to elements that have interactions.
     */
    fun bind(eventSummaryItem: EventSummaryItem, releaseCompletable: CompletableAction) {
        val eventSummary = eventSummaryItem.eventSummary
        val socialProofScribeInfo = buildSocialProofScribeInfo(eventSummaryItem.scribeInfo)
        val scoreEvent = eventSummary.scoreEvent
        val user = eventSummaryItem.mediaSource
        val color = eventSummary.getMediaInfo()
        val topicInfo = eventSummary.topicInfo

        // Clearing first means data from an item bound earlier is not published beside this one.
        // This first publish has no follow state.
        eventSummaryPublisher.clear()
        eventSummaryPublisher.publish(TopicalEventSummaryAccessibilityData(
                eventSummaryItem,
                socialProofScribeInfo))
        viewDelegate.setTitle(eventSummary.title)

        // Score events format their own score text; otherwise fall back to the summary's score text.
        if (scoreEvent != null) {
            bindScoreEvent(scoreEvent)
        } else if (StringHelper.isNotEmpty(eventSummary.scoreSummary)) {
            viewDelegate.showScore(eventSummary.scoreSummary, false)
            viewDelegate.hideScoreSummary()
        } else {
            viewDelegate.showEmptyScore()
            viewDelegate.hideScoreSummary()
        }

        // For score events, show the score widget instead of the media.
        if (scoreEvent != null) {
            viewDelegate.showScoreEvent(scoreEvent)
            viewDelegate.hideMedia()

        } else if (user != null) {
            // Crop rect taken at 1f and size both come from the media info. Both are null when
            // there is no media info and are passed on as null.
            val ratio = (color?.getCropRect(1f))
            val crop = (color?.getSize())
            viewDelegate.showMediaSource(user, ratio, crop)
            viewDelegate.showMediaSection()

        } else {
            val imageViewModel = eventSummary.image

            if (imageViewModel != null) {
                viewDelegate.showAvatar(imageViewModel)
                viewDelegate.showMediaSection()
            } else {
                // With no score event, media source or image, the media is hidden but the section
                // is still shown.
                viewDelegate.hideMedia()
                viewDelegate.showMediaSection()
            }
        }

        viewDelegate.setDescription(eventSummary.description)

        if (topicInfo != null) {
            viewDelegate.setTopicName(topicInfo.name)
            // Logs the topic click before opening the topic timeline, whose event name is derived
            // from the same social-proof scribe info.
            viewDelegate.setTopicClickListener {
                topicScribeHelper.logTopicClick(
                        socialProofScribeInfo,
                        topicInfo.name)

                topicTimelineLauncher.openTopic(
                        topicInfo.id,
                        topicInfo.name,
                        topicScribeHelper.buildEventName(socialProofScribeInfo))
            }

            // Only active topics get a follow action. The state arrives asynchronously, so the
            // action is bound inside the subscription.
            if (topicInfo.isActive()) {
                val notification = observeFollowing(topicInfo)
                        .subscribe { newState ->
                            bindFollowAction(topicInfo, newState, socialProofScribeInfo)
                            // Republishes the accessibility data, this time with the observed
                            // follow state.
                            eventSummaryPublisher.clear()
                            eventSummaryPublisher.publish(TopicalEventSummaryAccessibilityData(
                                    eventSummaryItem,
                                    socialProofScribeInfo,
                                    newState))
                        }
                // Hands the subscription to autoDisposeOn with releaseCompletable, which ties its
                // lifetime to that action.
                autoDisposeOn(notification, releaseCompletable)
            } else {
                viewDelegate.hideFollowAction()
            }

        } else {
            viewDelegate.hideTopic()
            // Dropping the listener keeps a reused view from opening a topic bound earlier.
            viewDelegate.setTopicClickListener(null)
            viewDelegate.hideFollowAction()
        }

        // Opens the summary URL, then reports the click for this item.
        viewDelegate.setCardClickListener {
            urlLauncher.launch(eventSummary.url)
            timelineItemScribeReporter.reportEventSummaryClick(eventSummaryItem)
        }

        if (topicContextExperiment.isTopicsNewSocialContextEnabled) {
            viewDelegate.setActionStrings(TopicsActionStrings.newSocialContext)
        } else {
            viewDelegate.setActionStrings(TimelineActionStrings.defaultSimilarly)
        }

        // Hide the feedback prompts when the item has none.
        if (eventSummaryItem.hasEntityInfo() && eventSummaryItem.entityInfo.feedbackActionPrompts.isNotEmpty()) {
            val prompts: List<ItemDetails> = eventSummaryItem.entityInfo.feedbackActionPrompts
            viewDelegate.showFeedbackPrompts(caretOnClickHandler, eventSummaryItem, prompts)
        } else {
            viewDelegate.hideFeedbackPrompts()
        }
    }

    /**
     * Follows or unfollows the topic, ignoring the result.
     */
    private fun updateTopicFollowing(topicInfo: TopicInfo, newFollowingState: Boolean) {
        // Success and error handlers are both empty, so the result and any failure are ignored,
        // and the disposable is not kept.
        topicsRepository.updateTopicState(topicInfo.id, newFollowingState)
                .subscribe({}, {})
    }

    companion object {
        private const val SOCIAL_PROOF_COMPONENT = "social_proof"
    }
}
