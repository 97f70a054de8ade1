/*
 * Runs a fade transition with duration 300 on a dialog fragment's container view; it does nothing
 * for non-dialog fragments, a null window or a missing container.
 */
package unnamed

import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

fun Fragment.applyFadeTransition() {
    if (this !is DialogFragment) return
    val window = F4().window ?: return
    val rootView = window.findViewById<FrameLayout>(DialogIds.container) ?: return
    val transition = FadeTransition()
    transition.setDuration(300L)
    TransitionRunner.beginDelayed(rootView, transition)
}
