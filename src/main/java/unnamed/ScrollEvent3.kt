package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * One scroll of a recycler view, by dx and dy pixels, as [ScrollObservable] emits it.
 */
data class ScrollEvent3(val view: RecyclerView, val dx: Int, val dy: Int)
