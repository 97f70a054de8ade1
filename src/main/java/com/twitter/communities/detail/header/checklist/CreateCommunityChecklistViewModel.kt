/*
 * Drives the checklist shown in a community's detail header, made of four items: reviewing rules,
 * personalizing, tweeting and inviting. The state starts from the per-item completion flags stored
 * in the checklist prefs. It then follows the community's membership stream, which refreshes the
 * community and whether the checklist is visible. Each check handler sends an analytics-style
 * event, stores the item as complete, and flips the item's flag in state after a 300 ms timer.
 * Once all four flags are true, the checklist is hidden and a completion message is armed, which
 * onDismissed later clears. State changes go through the small reducer objects at the end of the
 * class.
 */
package com.twitter.communities.detail.header.checklist

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.communities.subsystem.api.args.CommunitiesDetailContentViewArgs
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import unnamed.CommunityChecklistEvent
import unnamed.CommunityChecklistPrefs
import unnamed.CommunityChecklistPrefs.ChecklistItem
import unnamed.CommunityRepository
import unnamed.CompletableAction
import unnamed.CreateCommunityChecklistState
import io.reactivex.Scheduler

/**
 * The four item flags start from isItemComplete for the id in the view args. visible and
 * completionMessageOnNextResume are not passed here, so they take the state's defaults.
 */
class CreateCommunityChecklistViewModel(
    contentViewArgs: CommunitiesDetailContentViewArgs,
    communitiesRepository: CommunityRepository,
    private val checklistRepository: CommunityChecklistPrefs,
    private val mainScheduler: Scheduler,
    releaseCompletable: CompletableAction
) : MviViewModel<CreateCommunityChecklistState, CommunityChecklistEvent>(
    releaseCompletable,
    initialState = CreateCommunityChecklistState(
        communityId = contentViewArgs.id,
        community = contentViewArgs.community,
        rulesChecked = checklistRepository.isItemComplete(
            communityRestId = contentViewArgs.id,
            item = ChecklistItem.REVIEW_RULES
        ),
        personalizeChecked = checklistRepository.isItemComplete(
            communityRestId = contentViewArgs.id,
            item = ChecklistItem.PERSONALIZE
        ),
        tweetChecked = checklistRepository.isItemComplete(
            communityRestId = contentViewArgs.id,
            item = ChecklistItem.TWEET
        ),
        inviteChecked = checklistRepository.isItemComplete(
            communityRestId = contentViewArgs.id,
            item = ChecklistItem.INVITE
        )
    )
) {

    init {
        // On each emission, community is replaced and visible is recomputed from
        // shouldShowChecklist, so a later emission can override a visible value set by the
        // reducers below.
        subscribeTo(communitiesRepository.observeMembership(contentViewArgs.id)) { community ->
            setState {
                copy(
                    community = community,
                    visible = checklistRepository.shouldShowChecklist(community.restId)
                )
            }
        }
    }

    companion object

    /**
     * Nothing happens until all four flags are true. For example, with rules, personalize and
     * tweet already true, the invite timer's update makes this hide the checklist and arm the
     * completion message.
     */
    private fun updateCompletion() = withState {
        if (it.rulesChecked && it.tweetChecked && it.personalizeChecked && it.inviteChecked) {
            setState(CompletionStateReducer)
        }
    }

    /**
     * This is a no-op unless the completion message is armed; otherwise it sends Dismissed and
     * disarms the message.
     */
    fun onDismissed() = withState {
        if (it.completionMessageOnNextResume) {
            sendEvent(CommunityChecklistEvent.Dismissed)
            setState(DismissStateReducer)
        }
    }

    /**
     * The stored showChecklist flag is set to false before visible is cleared, so a later
     * membership emission reads the stored preference rather than this state.
     */
    fun onResetRequested() {
        withState {
            checklistRepository.setShowChecklist(it.communityId, false)
        }
        setState(ResetStateReducer)
    }

    /**
     * community!! throws if no community is in state yet, whether from the args or from the
     * membership stream. The event is sent and the item is stored as complete at once, while the
     * checkmark waits for the timer.
     */
    fun onInviteChecked() {
        withState {
            sendEvent(CommunityChecklistEvent.InviteChecked(it.community!!))
            checklistRepository.markItemComplete(
                communityRestId = it.communityId,
                item = ChecklistItem.INVITE
            )
        }

        // Short delay before the checkmark is shown
        subscribeTo(Single.timer(300, TimeUnit.MILLISECONDS, mainScheduler)) {
            // The flag is set before updateCompletion runs, so the completion check counts this
            // item.
            setState(InviteStateReducer)
            updateCompletion()
        }
    }

    /**
     * Same sequence as onInviteChecked, for the PERSONALIZE item and flag.
     */
    fun onPersonalizeChecked() {
        withState {
            sendEvent(CommunityChecklistEvent.PersonalizeChecked(it.community!!))
            checklistRepository.markItemComplete(
                communityRestId = it.communityId,
                item = ChecklistItem.PERSONALIZE
            )
        }

        subscribeTo(Single.timer(300, TimeUnit.MILLISECONDS, mainScheduler)) {
            setState(PersonalizeStateReducer)
            updateCompletion()
        }
    }

    /**
     * Same sequence as onInviteChecked, for the REVIEW_RULES item and the rulesChecked flag.
     */
    fun onReviewRulesChecked() {
        withState {
            sendEvent(CommunityChecklistEvent.ReviewRulesChecked(it.community!!))
            checklistRepository.markItemComplete(
                communityRestId = it.communityId,
                item = ChecklistItem.REVIEW_RULES
            )
        }

        subscribeTo(Single.timer(300, TimeUnit.MILLISECONDS, mainScheduler)) {
            setState(ReviewRulesStateReducer)
            updateCompletion()
        }
    }

    /**
     * Same sequence as onInviteChecked, for the TWEET item and flag.
     */
    fun onTweetChecked() {
        withState {
            sendEvent(CommunityChecklistEvent.TweetChecked(it.community!!))
            checklistRepository.markItemComplete(
                communityRestId = it.communityId,
                item = ChecklistItem.TWEET
            )
        }

        subscribeTo(Single.timer(300, TimeUnit.MILLISECONDS, mainScheduler)) {
            setState(TweetStateReducer)
            updateCompletion()
        }
    }

    /**
     * Each reducer is a stateless function object that copies the state with one or two fields
     * changed; this one disarms the completion message.
     */
    private object DismissStateReducer : (CreateCommunityChecklistState) -> CreateCommunityChecklistState {
        override fun invoke(
            state: CreateCommunityChecklistState
        ) = state.copy(completionMessageOnNextResume = false)
    }

    private object InviteStateReducer : (CreateCommunityChecklistState) -> CreateCommunityChecklistState {
        override fun invoke(
            state: CreateCommunityChecklistState
        ) = state.copy(inviteChecked = true)
    }

    private object PersonalizeStateReducer : (CreateCommunityChecklistState) -> CreateCommunityChecklistState {
        override fun invoke(
            state: CreateCommunityChecklistState
        ) = state.copy(personalizeChecked = true)
    }

    private object ReviewRulesStateReducer : (CreateCommunityChecklistState) -> CreateCommunityChecklistState {
        override fun invoke(
            state: CreateCommunityChecklistState
        ) = state.copy(rulesChecked = true)
    }

    /**
     * This reducer only hides the checklist and leaves every item flag as it was.
     */
    private object ResetStateReducer : (CreateCommunityChecklistState) -> CreateCommunityChecklistState {
        override fun invoke(
            state: CreateCommunityChecklistState
        ) = state.copy(visible = false)
    }

    private object TweetStateReducer : (CreateCommunityChecklistState) -> CreateCommunityChecklistState {
        override fun invoke(
            state: CreateCommunityChecklistState
        ) = state.copy(tweetChecked = true)
    }

    /**
     * Hiding the checklist and arming the message happen in one copy, so no state has the
     * checklist hidden without the message armed.
     */
    private object CompletionStateReducer : (CreateCommunityChecklistState) -> CreateCommunityChecklistState {
        override fun invoke(
            state: CreateCommunityChecklistState
        ) = state.copy(visible = false, completionMessageOnNextResume = true)
    }
}
