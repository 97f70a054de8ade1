package unnamed

import android.view.View

/**
 * One scroll change of a view: its new and its previous scroll position.
 */
data class ViewScrollChangeEvent(
    val view: View,
    val scrollX: Int,
    val scrollY: Int,
    val oldScrollX: Int,
    val oldScrollY: Int
)
