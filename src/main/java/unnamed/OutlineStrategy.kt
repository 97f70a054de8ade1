package unnamed

import android.view.View

/** Sets a view's outline (and its clipping to it), and takes it off again. */
interface OutlineStrategy {
    fun applyOutline(view: View)

    fun clearOutline(view: View)
}
