/*
 * A single-method callback that receives a view with integer x and y values.
 */
package unnamed

import android.view.View

internal fun interface ViewPositionListener {

    fun onViewChanged(view: View, x: Int, y: Int)
}
