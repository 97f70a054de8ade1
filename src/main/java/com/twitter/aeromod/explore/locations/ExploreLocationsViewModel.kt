package com.twitter.aeromod.explore.locations

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import unnamed.ConnectionConfig
import unnamed.DataSource
import unnamed.ExploreLocationsViewState
import unnamed.MapValue

/**
 * The explore locations screen's state: the locations that [locationsSource] finds for the letters
 * typed so far ([updatePrefix]; the answer to an older prefix is dropped), loading while it looks,
 * an error when it fails, and the end of the screen once a location is picked ([updateLocation]).
 */
class ExploreLocationsViewModel(
    private val locationsSource: DataSource<String, List<ConnectionConfig>>
) : MapValue {

    private val state = BehaviorSubject.createDefault(ExploreLocationsViewState())
    private var lookup: Disposable? = null

    val viewState: Observable<ExploreLocationsViewState>
        get() = state

    fun updatePrefix(prefix: String) {
        lookup?.dispose()
        update { copy(inputText = prefix, loading = true, showError = false) }
        lookup = locationsSource.load(prefix).subscribe(
            { found -> update { if (inputText == prefix) copy(locations = found, loading = false) else this } },
            { update { copy(loading = false, showError = true) } }
        )
    }

    fun updateLocation(location: ConnectionConfig) {
        update { copy(inputText = location.title, finishActivity = true) }
    }

    private fun update(reducer: ExploreLocationsViewState.() -> ExploreLocationsViewState) {
        state.onNext(state.value!!.reducer())
    }
}
