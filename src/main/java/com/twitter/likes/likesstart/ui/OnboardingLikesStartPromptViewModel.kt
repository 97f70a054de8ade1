/*
 * Builds the starting view state for an onboarding likes prompt from a timeline item and the
 * current user like counts, then hands it to the MVI base class. The state is computed in the
 * companion object because it is needed as a superclass constructor argument, before the instance
 * exists. The intent store is created with an empty block and returned as the transformer.
 */
package com.twitter.likes.likesstart.ui

import com.twitter.app.arch.mvi.MviViewModel
import kotlin.math.min
import unnamed.BaseEntityMap
import unnamed.DialogUtils
import unnamed.IntentProcessorRegistry
import unnamed.LikesPromptContent
import unnamed.LikesPromptItem
import unnamed.OnboardingLikesStartPromptViewState
import unnamed.ReleaseCompletable
import unnamed.UserInfoObserver
import unnamed.createStore

class OnboardingLikesStartPromptViewModel(
    timelineItem: LikesPromptItem,
    dataMgr: UserInfoObserver,
    releaseCompletable: ReleaseCompletable
) :
    MviViewModel<OnboardingLikesStartPromptViewState, Any, DialogUtils>(
        releaseCompletable,
        createState(timelineItem, dataMgr)
    ) {
    private val intents by createStore<Any> { }

    override fun intentTransformer(): IntentProcessorRegistry<Any> {
        return intents
    }

    companion object {

        fun createState(
            timelineItem: LikesPromptItem,
            dataMgr: UserInfoObserver
        ): OnboardingLikesStartPromptViewState {
            // Build model
            val content = timelineItem.detail.content
            val promptContent: LikesPromptContent
            // Content of any other type falls back to a prompt with zero, empty text and empty
            // entity maps, so a state is still built.
            promptContent = if (content is LikesPromptContent) {
                content
            } else {
                val defaultStringMap = BaseEntityMap.EMPTY
                LikesPromptContent(0, "", defaultStringMap, defaultStringMap)
            }
            // Can be negative when more likes are counted than the total; it is clamped to zero
            // below, and the liked count is capped at the total. Example: total 3, liked 5 gives
            // liked 3, remaining 0.
            val remainingLikes = dataMgr.getState().totalCount() - dataMgr.getState().likedCount()
            return OnboardingLikesStartPromptViewState(
                min(dataMgr.getState().likedCount(), dataMgr.getState().totalCount()),
                if (remainingLikes < 0) 0 else remainingLikes,
                promptContent.imageUrl(),
                promptContent.title(),
                promptContent.description()
            )
        }
    }
}
