/*
 * Holds the tab bar state of DM search: which tabs exist, which tab is selected, whether the tabs
 * show, and the recent searches list. UI intents become actions pushed to the shared
 * searchController and become analytics logs. The controller's Tabs effects and its state stream
 * flow back in to update this state or emit sheet effects. The selected tab comes only from the
 * controller's state, so a tab tap does not set selectedTab itself but waits for the controller to
 * report the change.
 */
package com.twitter.app.dm.search.tabs

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.Analytics
import unnamed.ClientEventLog
import unnamed.ClientEvents
import unnamed.CompletableAction
import unnamed.DMSearchState
import unnamed.DmSearchTabViewState
import unnamed.EffectfulViewModel
import unnamed.InboxRow
import unnamed.IntentProcessorRegistry
import unnamed.SearchAction
import unnamed.SearchEvent
import unnamed.SearchTab
import unnamed.SearchUiEvent
import unnamed.SheetState
import unnamed.createStore

class DMSearchTabViewModel(
    releaseCompletable: CompletableAction,
    private val searchController: EffectfulViewModel<DMSearchState, SearchAction, SearchEvent>
) : MviViewModel<DmSearchTabViewState, SearchUiEvent, SheetState>(
    releaseCompletable,
    DmSearchTabViewState(
       tabs = SearchTab.values().toList(),
       selectedTab = SearchTab.All,
       shouldShowTabs = false,
       recentSearches = emptyList()
    )
) {
    override val intents: IntentProcessorRegistry<SearchUiEvent> by createStore {
        processIntent<SearchUiEvent.TabSelected> { intent ->
            withState { currentState ->
                if (currentState.selectedTab != intent.type) {
                    searchController.actions.onNext(SearchAction.ChangeSearchTab(intent.type))
                    dispatchSelectTab(intent.type)
                }
            }
        }
        processIntent<SearchUiEvent.Clear> {
            // Clear sends nothing to the controller and only asks for the sheet to expand.
            emitEffect(SheetState.Expanded)
        }
        processIntent<SearchUiEvent.Retry> {
            searchController.actions.onNext(SearchAction.ClearSearch)
            dispatchNext()
        }
        processIntent<SearchUiEvent.RecentSearchClicked> { intent ->
            searchController.actions.onNext(SearchAction.QuerySearch(intent.item.query))
            dispatchPrevious()
        }
    }

    init {
        // Tabs.Loading hides the tabs and Tabs.Loaded shows them, so the tabs stay hidden from the
        // initial state until the first Loaded event arrives.
        searchController.effects.ofType(SearchEvent.Tabs::class.java)
            .observeUntilReleased { action ->
                when (action) {
                    is SearchEvent.Tabs.Loaded -> setState(ResetLoadingState)
                    is SearchEvent.Tabs.Loading -> setState(SetLoadingState)
                    is SearchEvent.Tabs.Collapse -> emitEffect(SheetState.Collapsed)
                }
            }

        searchController.state
            .observeUntilReleased { searchState ->
                setState {
                    // The copy leaves the controller's list unchanged. A header row is put first
                    // only when there are recent searches: two searches give three rows, with
                    // EmptyHeaderRow first, while an empty list stays empty and gets no header.
                    val recentSearchesList = searchState.recentSearches.toMutableList()
                    if (recentSearchesList.isNotEmpty()) {
                        recentSearchesList.add(0, InboxRow.HeaderRow.EmptyHeaderRow)
                    }

                    copy(
                        selectedTab = searchState.selectedTab,
                        recentSearches = recentSearchesList
                    )
                }
            }
    }

    /**
     * Applied on Tabs.Loaded, this turns shouldShowTabs on and keeps every other field.
     */
    private object ResetLoadingState : (DmSearchTabViewState) -> DmSearchTabViewState {
        override fun invoke(before: DmSearchTabViewState): DmSearchTabViewState {
            return before.copy(shouldShowTabs = true)
        }
    }
    private object SetLoadingState : (DmSearchTabViewState) -> DmSearchTabViewState {
        override fun invoke(before: DmSearchTabViewState): DmSearchTabViewState {
            return before.copy(shouldShowTabs = false)
        }
    }

    private fun dispatchNext() {
        Analytics.logSync(ClientEventLog(ClientEvents.retryEvent()))
    }

    private fun dispatchPrevious() {
        Analytics.logSync(ClientEventLog(ClientEvents.recentSearchClickEvent()))
    }

    private fun dispatchSelectTab(tab: SearchTab) {
        Analytics.logSync(ClientEventLog(ClientEvents.tabSelectedEvent())
            .withItem(ClientEvents.tabItem(tab))
        )
    }
}
