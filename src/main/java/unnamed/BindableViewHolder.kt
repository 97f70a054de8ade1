/*
 * A ClickEventSource view holder that calls initialize() as soon as it is constructed.
 */
package unnamed

import android.view.View

class BindableViewHolder(view: View) : ClickEventSource(view) {
    init {
        initialize()
    }
}
