/*
 * Runs a search screen as a state machine. Actions come in on actions and become state changes and
 * search requests. The results go out on state, and one-off SearchEffect values go out on effects.
 * Each request goes through requestSubject and is paired with the latest state. It then runs
 * through search under switchMap and comes back into state on the main thread. Recent-search
 * suggestions arrive on their own stream and are merged into whatever state is current. All
 * subscriptions sit in two CompositeDisposable sets, and onRelease tears them down.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException
import com.twitter.util.user.UserIdentifier
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import unnamed.ContentState.Content
import unnamed.ContentState.Empty
import unnamed.ContentState.Error
import unnamed.ContentState.LoadingType
import unnamed.InboxRow.RecentSearchRow
import io.reactivex.Observer

/**
 * All subjects and subscriptions are created in this class and wired up in init, so the pipelines
 * are running once the constructor returns.
 */
@Suppress("LongParameterList")
class SearchViewModel(
    private val releaseCompletable: CompletableAction,
    private val recentSearchRepository: TypeaheadRepository,
    private val searchRepository: SearchSource,
    private val currentUser: UserIdentifier,
) : EffectfulViewModel<ContentState, SearchAction, SearchEffect> {
    /**
     * Seeded with INITIAL_STATE, so setState and withLatestFrom have a state to read from the
     * first action onward.
     */
    private val searchStateSubject: BehaviorSubject<ContentState> = BehaviorSubject.createDefault(INITIAL_STATE)
    private val actionSubject = PublishSubject.create<SearchAction>()
    /**
     * Carries search intents into the pipeline built at the end of init, where each intent is
     * paired with the state current at that moment.
     */
    private val requestSubject = PublishSubject.create<SearchIntent>()
    private val searchEffectSubject = PublishSubject.create<SearchEffect>()
    /**
     * Only FocusSearch pushes into this subject, and distinctUntilChanged drops a query equal to
     * the one before it.
     */
    private val queryInputSubject = PublishSubject.create<String>()
    /**
     * disposables is disposed for good on release, while requestDisposables is only cleared, which
     * also cancels a search that is still running.
     */
    private val disposables = CompositeDisposable()
    private val requestDisposables = CompositeDisposable()

    override val state: Observable<ContentState> = searchStateSubject.share()
    /**
     * Exposed only as an Observer, so callers can push actions but cannot subscribe to them.
     */
    override val actions: Observer<SearchAction> = actionSubject
    override val effects: Observable<SearchEffect> = searchEffectSubject.share()

    // region ViewModel functions
    private fun setState(reducer: ContentState.() -> ContentState): ContentState {
        // Falls back to INITIAL_STATE if the subject holds no value. The reducer runs with the
        // current state as its receiver, so a bare copy(...) inside it edits that state.
        val stateValue = searchStateSubject.value ?: INITIAL_STATE
        val newState = stateValue.reducer()
        searchStateSubject.onNext(newState)
        // Returns the emitted state so that callers such as ClearSearch can read the query it
        // settled on.
        return newState
    }

    private fun disposeWith(completable: Completable) {
        // The subscription is kept in disposables so that release cancels clearing work that is
        // still in progress.
        disposables.add(completable.subscribe())
    }

    private fun getCurrentQuery() = searchStateSubject.value?.query
    // endregion

    init {
        // Hands releaseCompletable a callback that tears down both disposable sets through
        // onRelease.
        releaseCompletable
            .onCompleteRun { onRelease(this) }

        disposables.addAll(
            recentSearchRepository
                .suggestions
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onRecentSearches(this, it) },
            queryInputSubject
                .distinctUntilChanged()
                .flatMapCompletable { loadSuggestions(this, it) }
                .E(),
            actionSubject.subscribe {
                when (it) {
                    SearchAction.OpenSearch -> {
                        disposeWith(recentSearchRepository.clearSuggestions())
                    }
                    // Sends the current query for suggestions only when it has non-whitespace
                    // text. Focusing twice on the same query triggers one lookup, because
                    // distinctUntilChanged drops the repeat.
                    SearchAction.FocusSearch -> (getCurrentQuery())
                        ?.let { if (it.isBlank()) null else it }
                        ?.let { queryInputSubject.onNext(it) }
                    // Asks loadNextPage to extend the current results.
                    SearchAction.CloseSearch -> loadNextPage()
                    SearchAction.DismissSearch -> searchEffectSubject.onNext(SearchEffect.Dismiss)
                    is SearchAction.ClearSearch -> {
                        // Marks a refresh, then re-issues a first-page search for the query
                        // already in state. The intent carries that query, and the paired state
                        // supplies the recent searches.
                        val state = setState {
                            copy(loadingType = LoadingType.Refreshing)
                        }

                        requestSubject.onNext(SearchIntent.NewQuery(state.query))
                    }
                    is SearchAction.TypedQuery -> {
                        // Inside also, it is the typed text. The state is updated before the
                        // request goes out, so the new query and loading type are visible before
                        // the search runs.
                        val query = it.input.also {
                            setState {
                                copy(
                                    loadingType =
                                        if (isRefinementOf(it)) LoadingType.Refining
                                        else LoadingType.Refreshing,
                                    query = it
                                )
                            }
                        }

                        requestSubject.onNext(SearchIntent.NewQuery(query))
                    }
                    is SearchAction.RecentSearchQuery -> setState { copy(query = it.query) }
                }
            }
        )

        // withLatestFrom only samples state and never triggers a search itself. switchMap discards
        // an unfinished search once a newer intent arrives. For example, if a is typed and then ab
        // quickly, only the ab results reach onSearchState.
        requestDisposables.add(
            requestSubject
                .withLatestFrom(searchStateSubject) { request: SearchIntent, state: ContentState ->
                    combineRequest(request, state)
                }
                .switchMap { switchSearch(this, it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onSearchState(this, it) }
        )
    }

    private fun loadNextPage() {
        val state = searchStateSubject.value
        // Paging is set before Idle is sent, so the state paired with Idle already shows Paging
        // alongside the results and cursor to continue from.
        if (state != null && state.hasResults()) {
            setState { copy(loadingType = LoadingType.Paging) }
            requestSubject.onNext(SearchIntent.Idle)
            logPagingEvent()
        }
    }

    private fun showRecentSearches(list: List<RecentSearchRow>) {
        setState { copy(recentSearches = list) }
    }

    // region logging events
    private fun logSearchEvent() {
        // Called from loadSuggestions, once for each distinct query sent for suggestions.
        Analytics.log(ClientEventLog(SearchEvents.searchEvent()))
    }

    private fun logPagingEvent() {
        Analytics.log(ClientEventLog(SearchEvents.pageEvent()))
    }
    // endregion

    @Suppress("LongParameterList")
    private fun search(
        existingResults: List<InboxRow>,
        query: String,
        cursor: String?,
        recentSearches: List<RecentSearchRow>,
    ): Observable<ContentState> = run {
        // onErrorReturn turns any failure into a final state. An error that reached switchMap
        // would otherwise end the request pipeline for good.
        searchRepository
            .search(query, cursor)
            .K { pagedResult: DmSearchResults ->
                mapPagedResult(query, recentSearches, existingResults, this, pagedResult)
            }.n0().onErrorReturn { e ->
            fun mapNoResult(existingResults: List<InboxRow>): ContentState = run {
                // Only an Idle request passes existing results. Returning the same cursor lets the
                // next paging request retry the page that failed.
                if (existingResults.isNotEmpty()) {
                    // Keep the already loaded results and only report the failed page
                    searchEffectSubject.onNext(SearchEffect.ShowError)
                    Content(
                        loadingType = LoadingType.None,
                        query = query,
                        recentSearches = recentSearches,
                        results = existingResults,
                        cursor = cursor
                    )
                } else {
                    when {
                        // With nothing loaded, an HttpRequestResultException with status code 0
                        // becomes Error, and any other failure becomes Empty. Both keep the query
                        // and recent searches.
                        e is HttpRequestResultException && e.statusCode == 0 ->
                            Error(LoadingType.None, query, recentSearches)
                        else -> Empty(LoadingType.None, query, recentSearches)
                    }
                }
            }
            mapNoResult(existingResults)
        }
    }

    companion object {
        /**
         * The starting state has an empty query, no recent searches, no results and nothing
         * loading.
         */
        private val INITIAL_STATE = Content(
            loadingType = LoadingType.None,
            query = "",
            recentSearches = emptyList(),
            results = emptyList()
        )

        /**
         * After dispose, anything later added to disposables is disposed at once. clear cancels
         * the search pipeline but leaves requestDisposables reusable.
         */
        private fun onRelease(viewModel: SearchViewModel) {
            viewModel.disposables.dispose()
            viewModel.requestDisposables.clear()
        }

        /**
         * Keeps the recent searches already in state rather than the result's copy. The result
         * carries the list captured at request time, and suggestions may have changed while the
         * search ran.
         */
        private fun onSearchState(viewModel: SearchViewModel, state: ContentState) {
            viewModel.setState {
                state.copy(recentSearches = this.recentSearches)
            }
        }

        private fun onRecentSearches(viewModel: SearchViewModel, suggestions: List<RecentSearchRow>) {
            viewModel.showRecentSearches(suggestions)
        }

        /**
         * Logs a search event, then returns the repository's lookup. flatMapCompletable lets
         * earlier lookups keep running instead of cancelling them.
         */
        private fun loadSuggestions(viewModel: SearchViewModel, query: String) = viewModel
            .also { it.logSearchEvent() }
            .recentSearchRepository
            .suggestionsForQuery(query)

        private fun combineRequest(intent: SearchIntent, state: ContentState) = Pair(intent, state)

        private fun switchSearch(viewModel: SearchViewModel, pair: Pair2<SearchIntent, ContentState>) = pair.run {
            // A new query always starts from an empty list with no cursor. Idle continues a
            // Content state from its results and cursor. An Error or Empty state is re-emitted
            // with loading cleared, and no request is made.
            when (first) {
                is SearchIntent.NewQuery -> viewModel.search(
                    existingResults = emptyList(),
                    query = (first as SearchIntent.NewQuery).query,
                    cursor = null,
                    recentSearches = second.recentSearches
                )
                is SearchIntent.Idle -> when (second) {
                    is Content -> (second as Content).let {
                        viewModel.search(
                            existingResults = it.results,
                            query = it.query,
                            cursor = it.cursor,
                            recentSearches = it.recentSearches
                        )
                    }
                    else -> Observable.just(
                        second.copy(loadingType = LoadingType.None)
                    )
                }
            }
        }

        private fun SearchViewModel.mapPagedResult(
            query: String,
            recentSearches: List<RecentSearchRow>,
            existingResults: List<InboxRow>,
            viewModel: SearchViewModel,
            pagedResult: DmSearchResults
        ): ContentState = run {
            // An empty query yields an empty Content with no cursor, whatever the page holds.
            // Otherwise new items are numbered from one after the existing ones: with 20 results
            // loaded, the first new item gets itemIndex 21.
            when {
                query.isEmpty() -> Content(
                    loadingType = LoadingType.None,
                    query = query,
                    recentSearches = recentSearches,
                    results = emptyList(),
                    cursor = null
                )
                else -> (existingResults + pagedResult.results.asSequence()
                    .mapIndexed { index, inboxItem ->
                        inboxItem.toConversationItem(
                            currentUser = viewModel.currentUser,
                            itemIndex = existingResults.size + index + 1
                        )
                    }).run {
                        // If neither the old results nor the new page hold anything, the state is
                        // Empty. Otherwise Content keeps the new page's cursor for the next
                        // request.
                        when {
                            isEmpty() -> Empty(
                                loadingType = LoadingType.None,
                                query = query,
                                recentSearches = recentSearches
                            )
                            else -> Content(
                                loadingType = LoadingType.None,
                                query = query,
                                recentSearches = recentSearches,
                                results = this,
                                cursor = pagedResult.cursor
                            )
                        }
                    }
            }
        }
    }
}
