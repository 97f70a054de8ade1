/*
 * Maps search state from a SearchStateController into results view state, and maps result taps
 * into actions. Each distinct search state copies its query and results into view state;
 * ResultSelected intents dispatch a ResultSelected action carrying the item's navItem.
 */
package com.twitter.app.settings.search

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.CompletableAction
import unnamed.SearchStateController
import unnamed.SettingsSearchResultsAction
import unnamed.SettingsSearchResultsIntent
import unnamed.SettingsSearchResultsViewState
import unnamed.createStore
import unnamed.dispatchResult
import unnamed.searchState
import unnamed.subscribeState

class SettingsSearchResultsViewModel(
    releaseCompletable: CompletableAction,
    private val searchController: SearchStateController
) : MviViewModel<SettingsSearchResultsViewState,
    SettingsSearchResultsIntent,
    SettingsSearchResultsAction
    >(
    releaseCompletable, SettingsSearchResultsViewState()
) {
    init {
        searchState(searchController.searchState.distinctUntilChanged()) {
            doOnResult {
                // Only a non-empty query with no results counts as no results: query "abc" with []
                // gives isNoResults true and isEmpty false, while "" with [] gives isEmpty true
                // and isNoResults false.
                val isNoResults = it.query.isNotEmpty() && it.results.isEmpty()
                subscribeState {
                    copy(
                        query = it.query,
                        results = it.results,
                        isEmpty = it.query.isEmpty(),
                        isNoResults = isNoResults,
                    )
                }
            }
        }
    }
    override val intents by createStore {
        registerProcessor<SettingsSearchResultsIntent.ResultSelected> { result ->
            dispatchResult(SettingsSearchResultsAction.ResultSelected(result.item.navItem))
        }
    }
}
