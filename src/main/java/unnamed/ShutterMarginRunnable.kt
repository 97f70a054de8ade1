/*
 * Runnable that sizes the camera preview to 9:16 against the root view. If the shutter button's
 * bottom edge then lies below the preview's bottom edge, it sets the button's bottom margin to
 * cover that overlap plus a fixed dimension.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class ShutterMarginRunnable(private val view: View, private val presenter: FleetComposerPresenter) : Runnable {
    override fun run() {
        val cameraPreview = view
        // 9:16 aspect ratio
        setSizeToAspectRatio(cameraPreview, 0.5625f, presenter.rootView)

        presenter.cameraShutterButton.apply {
            if (bottom > cameraPreview.bottom) {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Example: button bottom 2000, preview bottom 1800 and a 48 px dimension give
                    // a margin of 248.
                    bottomMargin = presenter.cameraShutterButton.bottom - cameraPreview.bottom +
                            presenter.resources.getDimensionPixelSize(R.dimen.shutter_bottom_margin)
                }
            }
        }
    }
}
