/*
 * Creates a ScrollSpeedTracker over the given view group with the fixed value 0.4.
 */
package unnamed

import android.view.ViewGroup

class DismissAnimatorFactory {

    fun createAnimator(view: ViewGroup): ScrollTracker {
        return ScrollSpeedTracker(view, 0.4f)
    }

    companion object
}
