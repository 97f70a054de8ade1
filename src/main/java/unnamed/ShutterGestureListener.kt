/*
 * Adapts a photo and video shutter controller to GestureListener by forwarding tap, cancel, up and
 * release events, as well as the shutter click and pressed streams, to the controller. Long
 * presses and scrolls are ignored.
 */
package unnamed

import android.view.MotionEvent
import io.reactivex.Observable

class ShutterGestureListener(
    private val controller: PhotoVideoShutterController
) : GestureListener {
    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        return controller.onSingleTapUp(e)
    }

    override fun onCancel() {
        controller.onCancel()
    }

    override fun onUp(e: MotionEvent) {
        controller.onUp(e)
    }

    override fun observeShutterClicks(): Observable<NoValue> {
        return controller.observeShutterClicks()
    }

    override fun observePressed(): Observable<Boolean> {
        return controller.observePressed()
    }

    override fun onRelease() = controller.onRelease()

    override fun onLongPress(e: MotionEvent?) {
        // no-op
    }

    /**
     * Returning false reports the scroll as not consumed.
     */
    override fun onScroll(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        //no-op
        return false
    }
}
