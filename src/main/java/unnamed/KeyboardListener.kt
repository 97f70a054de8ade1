/*
 * Callbacks for raw key events, IME actions and suggestion list updates.
 */
package unnamed

import android.view.KeyEvent

interface KeyboardListener {
    fun onKeyEvent(event: KeyEvent)
    fun onImeAction(imeAction: Int)
    fun onSuggestionsChanged(suggestions: List<ItemViewHolder6>)
}
