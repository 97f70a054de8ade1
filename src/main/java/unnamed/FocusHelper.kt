/*
 * Sets whether a view can take focus and whether its default focus highlight shows.
 */
package unnamed

import android.view.View

internal object FocusHelper {
    fun setFocusState(view: View, focusState: Int, highlightEnabled: Boolean) {
        view.setFocusable(focusState)
        view.setDefaultFocusHighlightEnabled(highlightEnabled)
    }
}
