/*
 * Keeps toolbar query text in step with a SearchStateController: intents push TypedQuery actions
 * into the controller, and each distinct search state coming back sets the query text through
 * withQueryText.
 */
package com.twitter.app.settings.search

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.CompletableAction
import unnamed.ResultState
import unnamed.SearchAction
import unnamed.SearchIntent2
import unnamed.SearchStateController
import unnamed.SettingsSearchToolbarViewState
import unnamed.createStore
import unnamed.dispatchResult
import unnamed.searchState
import unnamed.subscribeState

class SettingsSearchToolbarViewModel(
    releaseCompletable: CompletableAction,
    private val searchController: SearchStateController
) : MviViewModel<SettingsSearchToolbarViewState, SearchAction, ResultState>(
    releaseCompletable, SettingsSearchToolbarViewState()
) {
    init {
        searchState(
            searchController.searchState
                .distinctUntilChanged()
                .doOnSubscribe { dispatchResult(ResultState.Empty) }
        ) {
            doOnResult {
                subscribeState { withQueryText(it.query) }
            }
        }
    }

    override val intents by createStore {
        registerProcessor<SearchAction.Idle> {
            // Clears the current query before emitting the effect
            searchController.actions.onNext(SearchIntent2.TypedQuery(""))
            dispatchResult(ResultState.Empty)
        }
        registerProcessor<SearchAction.QueryTextChanged> {
            // Only forwards the text; this processor touches no view state, which the init block
            // updates from searchState.
            searchController.actions.onNext(SearchIntent2.TypedQuery(it.query))
        }
    }
}
