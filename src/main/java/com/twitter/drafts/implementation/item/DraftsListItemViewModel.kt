/*
 * Holds the state for one draft row, seeded with the given draft. It forwards the row's edit and
 * delete intents to the share actions relay along with that same draft.
 */
package com.twitter.drafts.implementation.item

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.Draft
import unnamed.DraftItemIntent
import unnamed.DraftItemState
import unnamed.ReleaseCompletable
import unnamed.ShareActionsRelay
import unnamed.weaver

class DraftsListItemViewModel(
    draftItem: Draft,
    private val actionDispatcher: ShareActionsRelay,
    releaseCompletable: ReleaseCompletable
) : MviViewModel<DraftItemState, DraftItemIntent, Any>(
    releaseCompletable = releaseCompletable,
    initialState = DraftItemState(draft = draftItem)
) {

    /**
     * Each handler ignores the intent's payload and uses the draft captured at construction.
     */
    override val intents by weaver {
        register(DraftItemIntent.Edit::class) {
            actionDispatcher.onDraftClick(draftItem)
        }
        register(DraftItemIntent.Delete::class) {
            actionDispatcher.onDraftLongClick(draftItem)
        }
    }
}
