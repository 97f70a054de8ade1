/*
 * Connects the sticker search bar to an MVI loop. intents() merges streams from the search field
 * and the cancel, back and retry buttons with IME search presses into one StickerSearchIntent
 * stream. render() passes states to a watcher that reacts only to fields that changed. The watcher
 * clears the field when the query becomes empty and remembers the last query arguments, which a
 * retry click sends back. An Empty effect leaves the screen through the activity's back handling.
 */
package unnamed

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class SearchBarView(
    private val rootView: View,
    private val activity: BaseSearchActivity,
    private val retryButton: Button
) : MviView<StickerSearchViewState, StickerSearchIntent, SealedState7> {

    interface Factory {
        fun create(rootView: View): SearchBarView
    }

    private val searchBar: EditText
    private val cancelButton: ImageView
    private val backButton: ImageView
    private val searchClickSubject = PublishSubject.create<StickerSearchIntent>()
    private val stateWatcher = watch<StickerSearchViewState> {
        distinct(StickerSearchViewState::queryString) {
            // Only an empty query is written to the field, so a new state never overwrites text
            // the user is typing.
            if (queryString == "") {
                searchBar.setText(queryString)
            }
        }

        distinct(StickerSearchViewState::lastQueryArgs) {
            this@SearchBarView.lastQueryArgs = lastQueryArgs
        }
    }
    /**
     * Must be set by a rendered state before the retry button emits, since reading an
     * uninitialized lateinit property throws.
     */
    private lateinit var lastQueryArgs: FleetStickerQueryArgs

    init {
        searchBar = rootView.findViewById(R.id.search_bar)
        cancelButton = rootView.findViewById(R.id.cancel_search)
        backButton = rootView.findViewById(R.id.back_button)
        searchBar.setOnEditorActionListener(this::onEditorAction)
    }

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ViewUtils.hideKeyboard(rootView.context, rootView, false)
            // The search key always hides the keyboard and consumes the action, but empty text
            // emits no intent.
            if (searchBar.text.isNotEmpty()) {
                searchClickSubject.onNext(
                    StickerSearchIntent.Search(
                        searchBar.text.toString()
                    )
                )
            }
            return true
        }
        return false
    }

    override fun intents(): Observable<StickerSearchIntent> =
        Observable.mergeArray(
            n1y.e(searchBar)
                .map {
                    // Cancel button visibility follows every value, including empty ones, before
                    // empty values are filtered out.
                    setVisibleAnimated(cancelButton, it.isNotEmpty(), true)
                    it
                }
                .filter { it.isNotEmpty() }
                .map<StickerSearchIntent> { StickerSearchIntent.TextChanged(it.toString()) },
            n1y.e(searchBar)
                .map { it.toString() }
                .debounce(500, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .map<StickerSearchIntent> {
                    // Values arrive here only after 500 ms without change; repeats and the first
                    // settled value are dropped. Search reads the field's current text, and an
                    // empty value becomes Clear.
                    if (it.isNotEmpty()) {
                        StickerSearchIntent.Search(searchBar.text.toString())
                    } else {
                        StickerSearchIntent.Clear
                    }
                },
            h2y.b(cancelButton).map { StickerSearchIntent.Cancel },
            h2y.b(backButton).map { StickerSearchIntent.Back },
            h2y.b(retryButton).map { StickerSearchIntent.Retry(lastQueryArgs) },
            searchClickSubject
        )

    override fun handleEffect(effect: SealedState7) {
        // Only Empty is acted on; any other effect is ignored.
        if (effect is SealedState7.Empty) {
            activity.onBackPressed()
        }
    }

    override fun render(state: StickerSearchViewState) {
        stateWatcher.update(state)
    }

}
