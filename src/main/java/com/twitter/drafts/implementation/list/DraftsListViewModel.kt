/*
 * Drives the drafts list. On creation it subscribes to the repository's drafts, minus the draft
 * and self-thread excluded by the content view args, and emits a loaded effect for the owner.
 * Intents then set or clear the selected draft, emit a navigation effect, or call the repository's
 * listening methods, while the stream fills the drafts list and clears the loading flag.
 */
package com.twitter.drafts.implementation.list

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.drafts.api.DraftsContentViewArgs
import com.twitter.util.user.UserIdentifier
import unnamed.DraftAction
import unnamed.DraftThreadDataSource
import unnamed.DraftsListIntent
import unnamed.DraftsListState
import unnamed.ReleaseCompletable
import unnamed.weaver

class DraftsListViewModel(
    private val ownerUserIdentifier: UserIdentifier,
    private val draftsRepository: DraftThreadDataSource,
    private val contentViewArgs: DraftsContentViewArgs,
    private val releaseCompletable: ReleaseCompletable,
) : MviViewModel<DraftsListState, DraftsListIntent, DraftAction>(
    releaseCompletable = releaseCompletable,
    initialState = DraftsListState()
) {

    init {
        bindDraftsLoader()
        emitEffect(DraftAction.DraftsLoaded(ownerUserIdentifier))
    }

    override val intents by weaver {
        register(DraftsListIntent.DeleteDraftClicked::class) {
            if (it.draft.hasSelfThreadInfo()) {
                draftsRepository.stopListening(it.draft.selfThreadTailId)
            } else {
                draftsRepository.startListening(it.draft.draftId)
            }
        }
        register(DraftsListIntent.Dismissed::class) {
            // Clears the selection that a long click set.
            setState { copy(selectedDraft = null) }
        }
        register(DraftsListIntent.DraftLongClicked::class) {
            setState { copy(selectedDraft = it.draft) }
        }
        // Navigation goes out as an effect, not as state, and carries the startComposer flag from
        // the content view args.
        register(DraftsListIntent.DraftClicked::class) {
            emitEffect(
                DraftAction.NavigateToDraft(
                    it.draft,
                    ownerUserIdentifier,
                    contentViewArgs.startComposer
                )
            )
        }
    }

    private fun bindDraftsLoader() {
        intoWeaver(draftsRepository.observeDraftsExcluding(
            contentViewArgs.excludedDraftId,
            contentViewArgs.excludedSelfThreadId
        )) {
            // Completion and doOnState both clear isLoading, so a stream that completes without
            // any result still ends loading.
            doOnComplete { setState { copy(isLoading = false) } }
            doOnState { setState { copy(isLoading = false) } }
            doOnResult { list ->
                setState { copy(drafts = list) }
            }
        }
    }
}
