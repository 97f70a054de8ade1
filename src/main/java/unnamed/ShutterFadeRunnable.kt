/*
 * Runnable that resizes the view to a 9:16 ratio measured against the presenter's root view.
 */
package unnamed

import android.view.View

class ShutterFadeRunnable(private val view: View, private val presenter: FleetComposerPresenter) : Runnable {
    // 9:16 aspect ratio
    override fun run() = setSizeToAspectRatio(view, 0.5625f, presenter.rootView)
}
