/*
 * Drives a prompt asking the user to follow the topic attached to a contextual tweet. The starting
 * state comes from createInitialState, which prefers the repository's copy of the topic over the
 * tweet's. After construction, repository updates for the topic and the results of follow and
 * unfollow requests all write isPromptVisible. Idle reports a follow and follows the topic,
 * Loading asks the view to confirm an unfollow, and Failed reports an unfollow and unfollows.
 */
package com.twitter.subsystems.interests.ui.topics.implicitprompt

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.CompletableAction
import unnamed.ContextualTweetHolder
import unnamed.FollowEventReporter
import unnamed.ImplicitTopicPromptDialogEvent
import unnamed.ImplicitTopicPromptViewAction
import unnamed.ImplicitTopicPromptViewState
import unnamed.TopicContextControlsHelper
import unnamed.TopicInterestManager
import unnamed.createStore

/**
 * The initial state is built in the companion from the raw holder and repository. Instance
 * properties are not yet set when the superclass constructor runs.
 */
class ImplicitTopicPromptViewModel(
    private val topicsRepository: TopicInterestManager,
    private val promptScriber: FollowEventReporter,
    socialContextFeatures: TopicContextControlsHelper,
    private val contextualTweetProvider: ContextualTweetHolder,
    private val releaseCompletable: CompletableAction
) : MviViewModel<ImplicitTopicPromptViewState, ImplicitTopicPromptViewAction, ImplicitTopicPromptDialogEvent>(
    releaseCompletable,
    createInitialState(
        contextualTweetProvider,
        topicsRepository,
        socialContextFeatures = socialContextFeatures
    )
) {

    private val contextualData = contextualTweetProvider.user
    private val contextualTweet = contextualTweetProvider.tweetMetadata
    /**
     * Both topic values can be null. Without an interestTopic, no repository observation starts
     * and no intent changes repository state.
     */
    val contextualTopic = contextualData?.clientEventInfo
    val interestTopic = contextualTweet?.topic

    init {
        // Keep the prompt's follow state in sync with the repository's copy of the topic
        interestTopic?.let {
            // Each emission overwrites isPromptVisible, so it can replace a value an intent
            // handler has just set.
            topicsRepository.observeTopic(it.id).observe(next = { repoTopic ->
                setState { copy(isPromptVisible = repoTopic.isFollowing) }
            })
        }
    }

    override val intents by createStore<ImplicitTopicPromptViewAction> {
        on(ImplicitTopicPromptViewAction.Idle::class) {
            contextualTopic?.let(promptScriber::reportFollow)
            interestTopic?.let {
                topicsRepository.updateTopicState(it.id, follow = true)
                    .intoWeaver {
                        // A successful follow marks the prompt visible, and a failed request sets
                        // it back to false.
                        onComplete { setState { copy(isPromptVisible = true) } }
                        onError { setState { copy(isPromptVisible = false) } }
                    }
            }
        }
        on(ImplicitTopicPromptViewAction.Loading::class) {
            interestTopic?.let {
                // This handler changes no state. The view only receives the topic name for its
                // confirmation dialog.
                sendDialogEvent(ImplicitTopicPromptDialogEvent.ShowUnfollowConfirmationDialog(it.name))
            }
        }
        on(ImplicitTopicPromptViewAction.Failed::class) {
            // Unlike the follow report, this call runs even when contextualTopic is null.
            promptScriber.reportUnfollow(contextualTopic)
            interestTopic?.let {
                topicsRepository.updateTopicState(it.id, follow = false)
                    .intoWeaver {
                        onComplete { setState { copy(isPromptVisible = false) } }
                        onError { setState { copy(isPromptVisible = true) } }
                    }
            }
        }
    }

    interface ViewModelFactory {
        fun create(
            releaseCompletable: CompletableAction,
            contextualTweetProvider: ContextualTweetHolder
        ): ImplicitTopicPromptViewModel
    }

    companion object {
        private fun createInitialState(
            contextualTweetProvider: ContextualTweetHolder,
            topicsRepository: TopicInterestManager,
            socialContextFeatures: TopicContextControlsHelper
        ): ImplicitTopicPromptViewState {
            val contextualData = contextualTweetProvider.user
            val contextualTweet = contextualTweetProvider.tweetMetadata
            val contextualTopic = contextualTweet?.topic
            // This may be called with a null id when the tweet carries no topic.
            val repoTopic = topicsRepository.getTopic(contextualTweet?.topic?.id)
            // For example, if the repository copy is following but the tweet's copy is not, the
            // prompt starts visible.
            val displayTopic = repoTopic ?: contextualTopic
            val isImplicitVariationActive =
                contextualData != null && socialContextFeatures.isImplicitVariationActive()
            return ImplicitTopicPromptViewState(
                isImplicitVariationActive = isImplicitVariationActive,
                description = contextualData?.description,
                isPromptVisible = displayTopic?.isFollowing?:false,
                topicName = displayTopic?.name ?: "",
                false
            )
        }
    }
}
