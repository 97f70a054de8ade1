/*
 * Emits AttachEvent into the controller's event subject when its view attaches to a window while
 * visible; detaching does nothing.
 */
package unnamed

import android.view.View

class BadgeAttachListener(private val controller: UserImageBadgeController) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View?) {
        if (v?.visibility == View.VISIBLE) {
            controller.viewEvents.onNext(UserImageBadgeController.ViewEvent.AttachEvent)
        }
    }
    override fun onViewDetachedFromWindow(v: View?) {}
}
