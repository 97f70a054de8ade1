package unnamed

import android.content.Context

/**
 * Presenter for a topic follow prompt shown in an [EntityRowViewHolder].
 *
 * Lets the user follow or unfollow the prompt's topic and, when enabled, open the topic's timeline.
 *
 * @param context The [Context] used to resolve strings and dimensions.
 * @param viewDelegate The [EntityRowViewHolder].
 * @param dialogHelper Helper for showing the unfollow confirmation.
 * @param topicsRepository Topics repository for writing to user's interested topics.
 * @param topicTimelineLauncher The launcher for the topic timeline.
 * @param topicTimelineFeatures The feature switches for topic timeline, in case explore button should be displayed.
 * @param promptScriber The scriber for user interactions with topic prompts.
 */
class TopicFollowPromptPresenter(
    private val context: Context,
    private val viewDelegate: EntityRowViewHolder,
    private val dialogHelper: ConfirmationPrompt,
    private val topicsRepository: TopicInterestManager,
    private val topicTimelineLauncher: TopicUrlHandler,
    private val topicTimelineFeatures: TopicLandingFlags,
    private val promptScriber: PromptScriber
) : BaseViewHolder2(viewDelegate.view) {

    /**
     * Binds data to the presenter.
     */
    fun bind(timelineItem: ScribeItem, clientEventInfo: ClientEventInfo?) {
        // Each bind rebuilds the model and listeners from the current prompt, so a recycled row
        // carries nothing over from an earlier item.
        val prompt = timelineItem.topicFollowPrompt
        val topic = prompt.interestTopic
        val promptViewModel = prompt.toViewModel()
        // Each follow or unfollow writes to the repository and hands the result to a new
        // FollowResultObserver.
        bindPrompt(
            viewDelegate,
            promptViewModel,
            clientEventInfo,
            doOnUnfollow = { topicsRepository.setTopicFollowed(topic.id, false).a(FollowResultObserver()) },
            doOnFollow = { topicsRepository.setTopicFollowed(topic.id, true).a(FollowResultObserver()) }
        )
        // With explore enabled, the whole row opens the topic timeline, not just the follow
        // button.
        if (topicTimelineFeatures.isExploreEnabled()) {
            bindExploreButton(viewDelegate, topic.id, topic.name, clientEventInfo)

            val hasTitle = !prompt.title.isNullOrEmpty()
            val hasDescription = !prompt.description.isNullOrEmpty()
            // The expanded offset applies only when both title and description are null or empty.
            if (!hasTitle && !hasDescription) {
                viewDelegate.setContentVerticalOffset(context.resources.getDimensionPixelSize(R.dimen.future_link_entity_row_expanded_vertical_offset))
            } else {
                viewDelegate.setContentVerticalOffset(0)
            }
        }
    }

    private fun bindPrompt(
        entityRow: EntityRowViewHolder,
        model: PromptViewModel,
        clientEventInfo: ClientEventInfo?,
        doOnUnfollow: () -> Unit,
        doOnFollow: () -> Unit
    ) {
        entityRow.setEntityName(model.name)
        entityRow.setTitle(model.title)
        entityRow.setDescription(model.description)
        entityRow.setButtonToggledOn(model.isFollowed)

        // The description follows the current state: the follow template when followed, the
        // unfollow template otherwise. followTopic and confirmUnfollow keep it in step after each
        // toggle.
        val followButtonDescription = context.getString(
            if (model.isFollowed) R.string.follow_button_description_template else R.string.unfollow_button_description_template,
            model.name
        )
        entityRow.setButtonContentDescription(followButtonDescription)
        entityRow.setButtonToggleInterceptListener {
            // When the button is on, unfollow waits for confirmation and true is returned, so the
            // confirm callback turns the button off itself. Follow returns false and goes through
            // at once.
            if (it) {
                confirmUnfollow(model.name, clientEventInfo, doOnUnfollow)
                true
            } else {
                followTopic(model.name, model.shouldEducateOnFollow, clientEventInfo, doOnFollow)
                false
            }
        }
        // An impression is scribed on every bind, including rebinds of the same topic.
        promptScriber.scribeImpression(clientEventInfo, model.name)
    }

    private fun bindExploreButton(entityRow: EntityRowViewHolder, topicId: String, topicName: String, clientEventInfo: ClientEventInfo?) {
        entityRow.setEntityRowClickListener {
            promptScriber.scribeExploreClick(clientEventInfo, topicName)
            topicTimelineLauncher.launch(topicId, topicName, promptScriber.toTimelineScribeInfo(clientEventInfo))
        }

        entityRow.setEntityRowBackground(R.drawable.topic_follow_prompt_explore_button)
        val contentDescription = context.resources.getString(R.string.interest_explore_topic)
        entityRow.setEntityRowAccessibilityAction(contentDescription)
    }

    private fun followTopic(topicName: String, shouldEducate: Boolean, clientEventInfo: ClientEventInfo?, onFollow: () -> Unit) {
        viewDelegate.setButtonContentDescription(context.getString(R.string.follow_button_description_template, topicName))
        promptScriber.scribeFollow(clientEventInfo, topicName)
        // Both the switch and the model flag are needed; toViewModel always sets the flag to true,
        // so here the switch alone decides.
        if (FeatureSwitches.current().isEnabled("home_timeline_prompts_education_enabled") && shouldEducate) {
            viewDelegate.showEducationDialog(topicName)
        }
        // The repository write runs last, after scribing and any education dialog.
        onFollow()
    }

    /**
     * shouldEducateOnFollow is always true for prompts built here.
     */
    private fun InterestTopic.toViewModel(): PromptViewModel {
        return PromptViewModel(
            name = this.interestTopic.name,
            title = this.title,
            description = this.description,
            isFollowed = this.interestTopic.isFollowed,
            shouldEducateOnFollow = true
        )
    }

    private fun confirmUnfollow(topicName: String, clientEventInfo: ClientEventInfo?, doOnUnfollow: () -> Unit) {
        // Button state, description, scribe and repository write all change only when the
        // confirmation callback runs.
        dialogHelper.showConfirmation(topicName, { _, _, _ ->
            viewDelegate.setButtonToggledOn(false)
            val followButtonDescription = context.getString(R.string.unfollow_button_description_template, topicName)
            viewDelegate.setButtonContentDescription(followButtonDescription)
            promptScriber.scribeUnfollow(clientEventInfo, topicName)

            doOnUnfollow()
        })
    }

    /**
     * A data class describing a presentable subset of [InterestTopic] data
     */
    internal data class PromptViewModel(
        val name: String,
        val title: String?,
        val description: String?,
        val isFollowed: Boolean,
        val shouldEducateOnFollow: Boolean
    )
}
