/*
 * Connects a search toolbar's query field and clear button to a state, intent and effect loop.
 * Typing and the keyboard's search action are merged into SearchIntent events. Each rendered state
 * goes through a watcher that updates the clear button only when the query text changes. Focus and
 * unfocus effects move input focus, and a focus request waits until the window itself has focus.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import com.twitter.ui.widget.TwitterEditText
import io.reactivex.Observable

class SearchToolbarView(toolbarView: View, private val searchHint: Int) :
    ViewDelegate<SearchViewState, SearchIntent, SearchEffect> {
    private val queryView: TwitterEditText = toolbarView.findViewById(R.id.query_view)
    private val clearButton: ImageButton = toolbarView.findViewById(R.id.clear_button)

    /**
     * The block runs only when queryText differs from the previously rendered value, hiding the
     * clear button for an empty query.
     */
    private val queryState = watch<SearchViewState> {
        distinct(SearchViewState::queryText) {
            clearButton.visibility = if (queryText.isEmpty()) gone else View.VISIBLE
        }
    }

    init {
        // Clearing also puts focus back in the field so the user can type a new query straight
        // away.
        clearButton.setOnClickListener {
            queryView.setText("")
            ViewUtils.setFocused(queryView, true)
        }
        queryView.setHint(searchHint)
    }

    /**
     * Each read of this property builds a new merged stream.
     */
    override val events: Observable<SearchIntent>
        get() = Observable.merge(
            queryView.textChanges().skipInitialValue()
                .map { SearchIntent.QueryChanged(it.toString().trim()) },
            queryView.editorActions { it == EditorInfo.IME_ACTION_SEARCH }
                .map { SearchIntent.SearchActionClicked }
        )

    override fun applyEffect(effect: SearchEffect) {
        when (effect) {
            SearchEffect.Focus -> {
                queryView.runWhenFocused { ViewUtils.setFocused(queryView, true) }
            }
            SearchEffect.Unfocus -> {
                ViewUtils.setFocused(queryView, false)
            }
        }
    }

    override fun renderState(state: SearchViewState) {
        queryState.update(state)
    }

    interface Factory {
        fun create(rootView: View): SearchToolbarView
    }

    /**
     * Focus is requested at once, but the action runs only when the window has focus. Otherwise a
     * listener runs it on the first gain of window focus and then removes itself, ignoring any
     * loss-of-focus callbacks.
     */
    private fun View.runWhenFocused(action: () -> Unit) {
        requestFocus()
        if (hasWindowFocus()) {
            action()
        } else {
            viewTreeObserver.addOnWindowFocusChangeListener(
                object : ViewTreeObserver.OnWindowFocusChangeListener {
                    override fun onWindowFocusChanged(hasFocus: Boolean) {
                        if (hasFocus) {
                            action()
                            viewTreeObserver.removeOnWindowFocusChangeListener(this)
                        }
                    }
                }
            )
        }
    }

    companion object {
        private const val gone = View.GONE
    }
}
