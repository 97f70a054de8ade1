/*
 * Re-expresses a motion event's coordinates for a second view by shifting them by the difference
 * between the two views' on-screen positions.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

object MotionEventTranslator {
    @SuppressLint("Recycle")
    fun translate(originalView: View, view: View, motionEvent: MotionEvent): MotionEvent {
        val originalLocation = IntArray(2)
        originalView.getLocationOnScreen(originalLocation)

        val viewLocation = IntArray(2)
        view.getLocationOnScreen(viewLocation)

        // For example, originalView at (100, 200) and view at (40, 50) give a shift of (60, 150),
        // so x 10 becomes 70.
        val dx = originalLocation[0] - viewLocation[0]
        val dy = originalLocation[1] - viewLocation[1]
        val x = motionEvent.x + dx
        val y = motionEvent.y + dy
        val newMotionEvent = MotionEvent.obtain(motionEvent)
        newMotionEvent.setLocation(x, y)
        return newMotionEvent
    }
}
