/*
 * A ConstraintLayout that lets an optional listener take touch events before the default handling
 * runs.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

open class TouchInterceptLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var touchInterceptListener: TouchInterceptor? = null

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // This reads as (listener result ?: false) || super. With no listener only super decides,
        // and a true from the listener skips super by short-circuit.
        return touchInterceptListener?.onInterceptTouchEvent(this, event) ?: false || super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return touchInterceptListener?.onTouchEvent(this, event) ?: false || super.onTouchEvent(event)
    }

}
