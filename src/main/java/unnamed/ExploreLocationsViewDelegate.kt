package unnamed

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.Toast
import com.twitter.aeromod.explore.locations.ExploreLocationsActivity
import com.twitter.navigation.settings.TrendsLocationContentViewResult
import io.reactivex.Observable

/**
 * The explore locations screen on its content view: a field for the location's first letters, the
 * locations found for them (their titles) and a progress bar while they load. It sends what is typed
 * ([prefixChanges]) and the location that is picked ([locationChanges]); an error shows a toast once, and
 * the screen ends with the picked location once the view model is done with it.
 */
class ExploreLocationsViewDelegate(
    rootView: ViewGroup,
    private val activity: ExploreLocationsActivity,
    state: ExploreLocationsViewState,
    private val toaster: Toaster
) : ViewHost2<ViewGroup> {

    private val input: EditText = rootView.findViewById(R.id.explore_locations_input)
    private val progress: View = rootView.findViewById(R.id.explore_locations_progress)
    private val list: ListView = rootView.findViewById(R.id.explore_locations_list)
    private val adapter = ArrayAdapter<String>(rootView.context, android.R.layout.simple_list_item_1)
    private var locations: List<ConnectionConfig> = emptyList()
    private var errorShown = false

    init {
        list.adapter = adapter
        render(state)
    }

    fun prefixChanges(): Observable<String> = Observable.create { emitter ->
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable) {
                emitter.onNext(s.toString())
            }
        }
        input.addTextChangedListener(watcher)
        emitter.setCancellable { input.removeTextChangedListener(watcher) }
    }

    fun locationChanges(): Observable<ConnectionConfig> = Observable.create { emitter ->
        list.setOnItemClickListener { _, _, position, _ -> emitter.onNext(locations[position]) }
        emitter.setCancellable { list.onItemClickListener = null }
    }

    fun render(state: ExploreLocationsViewState) {
        progress.visibility = if (state.loading) View.VISIBLE else View.GONE
        if (state.locations != locations) {
            locations = state.locations
            adapter.clear()
            adapter.addAll(locations.map { it.title })
        }
        if (state.showError && !errorShown) {
            toaster.show(R.string.explore_locations_error, Toast.LENGTH_SHORT)
        }
        errorShown = state.showError
        if (state.finishActivity) {
            // The picked location goes back to the screen that asked for it (its name: the model holds no id).
            val result = ArgsDecoder.toBundle(TrendsLocationContentViewResult(state.inputText, 0))!!
            activity.setResult(Activity.RESULT_OK, Intent().putExtras(result))
            activity.finish()
        }
    }
}
