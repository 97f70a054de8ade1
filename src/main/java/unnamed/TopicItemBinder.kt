/*
 * Binds topic cards in a list. It fills the title, follow state, description, dismiss button and
 * icon from an ItemConfig2 whose options hold the topic, and it connects clicks to logging,
 * navigation and repository calls. Following sends its request at once, while unfollowing first
 * shows a confirmation whose callback does the work. Every request subscription goes into one
 * CompositeDisposable shared by all items, which is cleared when an item's release action
 * completes. Feature flags decide whether landing clicks, descriptions and dismiss visibility are
 * applied.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

class TopicItemBinder(
    private val layoutInflater: LayoutInflater,
    private val topicsRepository: TopicInterestManager,
    private val promptScriber: TopicsEventLogger,
    private val dialogHelper: ConfirmationPrompt,
    private val topicTimelineLauncher: TopicUrlHandler,
    private val topicTimelineFeatures: TopicLandingFlags,
    private val topicDescriptionsFeature: TopicsDescriptionsFlag,
    private val topicNotInterestedFeatures: TopicNotInterestedFeatures,
    private val tracer: TracerSpanFactory
) : BaseItemBinder2<ItemConfig2, TopicCardViewHolder>(ItemConfig2::class.java) {
    /**
     * Shared by every item this binder binds, so clearing it disposes all pending follow, unfollow
     * and not-interested requests at once.
     */
    private val disposables = CompositeDisposable()

    class Factory(lazyItemBinder: Provider<TopicItemBinder>) :
        BaseFactory<ItemConfig2>(ItemConfig2::class.java, lazyItemBinder)

    /**
     * The item's options are its topic, so item.topic and item.options name the same ChannelInfo2.
     */
    private val ItemConfig2.topic: ChannelInfo2
        get() = options

    private fun TopicCardViewHolder.setTitleText(topic: ChannelInfo2) {
        setTitleText(topic.name)
    }

    private fun TopicCardViewHolder.setFollowToggled(topic: ChannelInfo2) {
        setFollowToggled(topic.isFollowing)
    }

    private fun TopicCardViewHolder.setFollowContentDescription(item: ItemConfig2, topic: ChannelInfo2) {
        // Chooses the accessibility string by follow state and formats it with the topic name.
        val descriptionResId =
            if (topic.isFollowing) PositiveLabelRes.e else PositiveLabelRes.v0
        val contentDescription = layoutInflater.context.getString(descriptionResId, topic.name)
        setFollowContentDescription(contentDescription)
    }

    private fun TopicCardViewHolder.setDescriptionText(topic: ChannelInfo2) {
        // When the flag is off, the description is not set here at all.
        if (topicDescriptionsFeature.isTopicsDescriptionsEnabled) {
            setDescriptionText(topic.description)
        }
    }

    private fun TopicCardViewHolder.setDismissVisibility(item: ItemConfig2, topic: ChannelInfo2) {
        if (topicNotInterestedFeatures.isDismissEnabled) {
            // Shown only for a topic that is neither suggested nor followed, in an item with rows
            // equal to 2. For example, an unfollowed, unsuggested topic with rows 3 stays hidden.
            setDismissVisible(topic.isSuggested.not() && topic.isFollowing.not() && item.rows == 2)
        }
    }

    /**
     * Logs the tap, then opens the topic by id and name, with an event name derived from the same
     * event info.
     */
    private fun onTopicClick(item: ItemConfig2, view: View) {
        val topic = item.topic
        promptScriber.logTopicTap(item.eventInfo(), topic.name)
        topicTimelineLauncher.openTopic(topic.id, topic.name, promptScriber.eventNameFor(item.eventInfo()))
    }

    private fun onNotInterestedClick(item: ItemConfig2, view: View) {
        val topic = item.topic
        promptScriber.logAction(item.eventInfo(), topic.name)
        // The request's subscription is kept in disposables, so a release disposes it.
        val disposable = topicsRepository.markTopicNotInterested2(item, topic.id).subscribe()
        disposables.add(disposable)
    }

    /**
     * Returns true on the confirmation path and false on the follow path, and that value goes back
     * through the listener set in bindViewHolder.
     */
    private fun onFollowToggled(item: ItemConfig2, holder: TopicCardViewHolder, isToggledOn: Boolean): Boolean {
        val topic = item.topic
        // A true isToggledOn leads to the unfollow confirmation, and the unfollow itself runs only
        // from the dialog callback.
        val triggerChange: Boolean = if (isToggledOn) {
            dialogHelper.showConfirmation(topic.name) { _, _, _ ->
                onConfirmUnfollow(holder, item)
            }
            true
        } else {
            // The span may be null, so every later use goes through the null-safe extensions
            // below.
            val span = tracer.startTrace("topic-toggle-pill-follow")
            span?.start()

            // Logs the follow before the request, so the log entry is written whether or not the
            // request succeeds.
            promptScriber.logFollow(item.eventInfo(), topic.name)
            val disposable = topicsRepository.updateTopicState(topic.id, true)
                .subscribe(
                    { span.stopStartedTrace() },
                    { error -> span.failStartedTrace(error) }
                )
            disposables.add(disposable)
            false
        }

        return triggerChange
    }

    private fun onConfirmUnfollow(holder: TopicCardViewHolder, item: ItemConfig2) {
        val span = tracer.startTrace("topic-toggle-pill-unfollow")
        span?.start()

        // Unchecks the control before the request is sent, so the view does not wait for the
        // server.
        holder.setFollowChecked(false)
        promptScriber.logUnfollow(item.eventInfo(), item.options.name)
        val disposable = topicsRepository.updateTopicState(item.options.id, false)
            .subscribe(
                { span.stopStartedTrace() },
                { error -> span.failStartedTrace(error) }
            )
        disposables.add(disposable)
    }

    /**
     * Stops the span on success. A null span is ignored.
     */
    private fun TracedSpan?.stopStartedTrace() {
        this?.stop()
    }

    private fun TracedSpan?.failStartedTrace(error: Throwable) {
        this?.apply { isOfType(TraceStatus.FAILURE) }
    }

    override fun createViewHolder(parent: ViewGroup): TopicCardViewHolder {
        // Inflated with attachToRoot false; the list attaches the view itself.
        val view = layoutInflater.inflate(LayoutIds9.c, parent, false)
        return TopicCardViewHolder.create(view)
    }

    override fun bindViewHolder(
        holder: TopicCardViewHolder,
        item: ItemConfig2,
        releaseCompletable: CompletableAction
    ) {
        with(holder) {
            val topic = item.topic
            setTitleText(topic)
            setFollowToggled(topic)
            setFollowContentDescription(item, topic)
            // The listener captures this item and holder, so each bind replaces the previous
            // item's callbacks.
            setOnFollowToggleListener { isToggledOn ->
                onFollowToggled(item, this, isToggledOn)
            }
            // Landing clicks are wired only with the flag on. Otherwise null is passed, so no
            // click listener from an earlier bind stays on a reused holder.
            if (topicTimelineFeatures.isTopicLandingEnabled) {
                setParentClickListener { onTopicClick(item, it) }
            } else {
                setParentClickListener(null)
            }
            setDescriptionText(topic)
            setDismissVisibility(item, topic)
            setDismissClickListener { onNotInterestedClick(item, it) }
            // With columns equal to 3, the icon is always hidden and its URL cleared. Other
            // layouts pass the topic's URL only when it exists and ContentFeatures is enabled.
            if (item.columns != 3) {
                if (topic.iconUrl != null && ContentFeatures.Instance.isEnabled) {
                    setTopicIconVisible(false)
                    setTopicIconUrl(topic.iconUrl)
                } else {
                    setTopicIconVisible(true)
                    setTopicIconUrl(null) // clear view
                }
            } else {
                setTopicIconVisible(false)
                setTopicIconUrl(null) // clear view
            }
        }

        // Logs an impression on every bind, so binding the same item again logs it again.
        promptScriber.logImpression(item.eventInfo(), item.options.name)
        // Clears the shared disposables when this item's release completes.
        releaseCompletable.onCompleteRun { disposables.clear() }
    }
}
