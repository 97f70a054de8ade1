/*
 * Maps bottom-sheet intents to one-shot effects. Selecting a list emits an effect that opens that
 * list's URL. The manage-lists intent starts a repository fetch, and its result or error becomes
 * either a navigation effect or an in-app message effect. Effects are emitted only from these
 * processors and fetch callbacks.
 */
package com.twitter.trustedfriends.feature.implementation.editeducation

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.app.arch.mvi.dsl.MviIntentTransformerBuilder
import unnamed.CollectionsUtils
import unnamed.NoOpErrorReporter
import unnamed.OnListSelected
import unnamed.OnNavigateToManageTrustedFriendListsClicked
import unnamed.ReleaseCompletable
import unnamed.TrustedFriendsEffect
import unnamed.TrustedFriendsList
import unnamed.TrustedFriendsRepository
import unnamed.weaver

class TrustedFriendsEditEducationBottomSheetViewModel(
    private val trustedFriendsRepository: TrustedFriendsRepository,
    private val releaseCompletable: ReleaseCompletable
) : MviViewModel<NoOpErrorReporter, Any, TrustedFriendsEffect>(
        releaseCompletable,
        NoOpErrorReporter,
    ) {

    /**
     * Each processor is keyed by the class of the intent it handles.
     */
    override val intents: MviIntentTransformerBuilder<Any> by weaver {
        processorFor(OnListSelected::class) {
            emitEffect(
                TrustedFriendsEffect.OpenUrl(it.url)
            )
        }

        processorFor(OnNavigateToManageTrustedFriendListsClicked::class) {
            // Each click starts a new fetch, because this class keeps no list state.
            loadLists()
        }
    }

    /**
     * Opens the first trusted friends list, or falls back to an in-app message
     * when there are no lists or loading fails.
     */
    private fun loadLists() {
        intoWeaver(trustedFriendsRepository.getAllTrustedFriendsLists(true)) {
            doOnResult { trustedFriendsLists: List<TrustedFriendsList> ->
                if (trustedFriendsLists.isNotEmpty()) {
                    // Only the first list's id is used: for lists [A, B], the effect opens A.
                    emitEffect(
                        TrustedFriendsEffect.OpenTrustedFriends(
                            CollectionsUtils.first(trustedFriendsLists).id
                        )
                    )
                } else {
                    emitEffect(TrustedFriendsEffect.OpenInAppMessage())
                }
            }

            // Unlike the empty-list case, the throwable is passed into the message effect, so the
            // two fallbacks stay distinguishable.
            doOnError { throwable ->
                emitEffect(
                    TrustedFriendsEffect.OpenInAppMessage(throwable)
                )
            }
        }
    }
}
