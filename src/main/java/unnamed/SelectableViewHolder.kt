/*
 * View holder that keeps the position passed to setIndex and reads -1 until one is set.
 */
package unnamed

import android.view.View

class SelectableViewHolder(view: View) : BaseViewHolder2(view), PositionAware {
    private var currentIndex = -1

    val index: Int
        get() = currentIndex

    override fun setIndex(index: Int) {
        currentIndex = index
    }
}
