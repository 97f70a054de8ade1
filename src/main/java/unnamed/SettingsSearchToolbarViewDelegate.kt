/*
 * Turns edits of the query field into SearchAction.QueryTextChanged events, each carrying the
 * field's full text.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import io.reactivex.Observable

/**
 * The settings search's query field, which [com.twitter.app.settings.search.SettingsSearchToolbarViewModel]
 * takes each query typed from.
 */
class SettingsSearchToolbarViewDelegate(queryView: View) :
    ViewDelegate<SettingsSearchToolbarViewState, SearchAction, ResultState> {

    /**
     * The cast fails at construction if the given view is not an EditText.
     */
    private val queryView = queryView as EditText

    /**
     * Each subscription adds its own watcher and removes it when disposed, so every subscriber
     * gets each edit and no listener stays attached.
     */
    override fun events(): Observable<SearchAction> = Observable.create { emitter ->
        val watcher = object : TextWatcher {
            // Emits the whole current text rather than the change, so clearing the field emits an
            // empty query.
            override fun afterTextChanged(text: Editable) = emitter.onNext(SearchAction.QueryTextChanged(text.toString()))

            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) = Unit
        }
        queryView.addTextChangedListener(watcher)
        emitter.setCancellable { queryView.removeTextChangedListener(watcher) }
    }

    interface Factory {
        fun create(queryView: View): SettingsSearchToolbarViewDelegate
    }
}
