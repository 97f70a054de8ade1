/*
 * Runs community searches as queries arrive from the dispatcher and folds each outcome into the
 * search view state. The init block maps every query to a SearchState, running the repository
 * search only for non-blank text, and a single handler turns that state into a SearchResultState
 * plus a loading flag. Clicks become effects, and a refresh re-sends the query held in state.
 */
package com.twitter.communities.search

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.Community
import unnamed.CommunityRepository
import unnamed.CompletableAction
import unnamed.QueryDispatcher
import unnamed.SearchEvent
import unnamed.SearchResultState
import unnamed.SearchViewState
import io.reactivex.Single

class CommunitiesSearchViewModel(
    communitiesRepository: CommunityRepository,
    private val queryDispatcher: QueryDispatcher,
    releaseCompletable: CompletableAction,
) : MviViewModel<SearchViewState, SearchActionResult, SearchEvent>(
    releaseCompletable,
    initialState = SearchViewState(SearchResultState.Loading)
) {
    init {
        queryDispatcher.observe()
            .switchMapSingle {
                // Blank text skips the repository and leaves the stored query as it was.
                if (it.isBlank()) {
                    Single.just<SearchState>(SearchState.Cleared)
                } else {
                    setState { copy(query = it, isLoading = true) }
                    communitiesRepository.search(it)
                        .map<SearchState>(SearchState::Content)
                        .onErrorReturnItem(SearchState.Failure)
                }
            }.run {
                intoWeaver(this) {
                    onNext { result ->
                        when (result) {
                            SearchState.Cleared ->
                                setState { copy(state = SearchResultState.Loading) }

                            is SearchState.Content ->
                                if (result.communities.isEmpty()) {
                                    setState { copy(state = SearchResultState.NoResults(query), isLoading = false) }
                                } else {
                                    setState { copy(state = SearchResultState.Result(result.communities), isLoading = false) }
                                }

                            SearchState.Failure ->
                                setState { copy(state = SearchResultState.Idle, isLoading = false) }
                        }
                    }
                }
            }
    }

    fun onCommunityClick(community: Community) {
        emitEffect(SearchEvent.CommunityClicked(community))
    }

    fun onQueryRefresh() {
        withState { queryDispatcher.refresh(it.query) }
    }
}

private sealed interface SearchState {
    object Cleared : SearchState

    data class Content(val communities: List<Community>) : SearchState

    object Failure : SearchState
}
