/*
 * Pairs binding to a View, which may be null, with a separate unbind call.
 */
package unnamed

import android.view.View

interface ViewEventListener2 {
    fun bindView(view: View?)

    fun unbind()
}
