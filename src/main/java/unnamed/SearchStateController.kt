/*
 * Turns search intents into search states. Each value pushed into actions is handled on the
 * pushing thread. A TypedQuery runs the repository search, and its results and query are copied
 * into a new state emitted on searchState. searchState starts with empty results and an empty
 * query. The action subscription lasts until releaseCompletable completes.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

/**
 * Controls the state of the search
 */
class SearchStateController(
    private val releaseCompletable: ReleaseCompletable,
    private val searchRepository: SearchRepository,
) {
    private val searchStateSubject: BehaviorSubject<SettingsSearchState> = BehaviorSubject.createDefault(INITIAL_STATE)
    private val actionSubject = PublishSubject.create<SearchIntent2>()
    private val disposables = CompositeDisposable()

    val searchState = searchStateSubject.hide()

    val actions: Observer<SearchIntent2> = actionSubject

    init {
        releaseCompletable.onCompleteRun(::disposeSubscriptions)

        // The cast is needed because actions is exposed only as an Observer.
        disposables.add((actions as Observable<SearchIntent2>).subscribe(::handleAction))
    }

    private fun disposeSubscriptions() {
        disposables.dispose()
    }

    private fun handleAction(action: SearchIntent2) {
        when (action) {
            is SearchIntent2.TypedQuery -> {
                val searchItems = searchRepository.search(action.query)
                setState {
                    copy(results = searchItems, query = action.query)
                }
            }
        }
    }

    /**
     * Falls back to INITIAL_STATE if the subject holds no value, applies the transform, then emits
     * the new state and also returns it.
     */
    private fun setState(transform: SettingsSearchState.() -> SettingsSearchState): SettingsSearchState =
        (searchStateSubject.value ?: INITIAL_STATE)
            .transform()
            .also {
                searchStateSubject.onNext(it)
            }

    companion object {
        private val INITIAL_STATE = SettingsSearchState(emptyList(), "")
    }
}
