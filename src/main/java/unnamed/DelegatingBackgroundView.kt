/*
 * Routes a bitmap result to the delegate as a blurred background, and otherwise paints the overlay
 * view a fixed color.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View

class DelegatingBackgroundView(
    val delegate: BackgroundDelegate,
    private val heroOverlayView: View,
    private val defaultBackgroundColor: Int
) : BitmapResultSubscriber() {

    override fun onDataSourceSubscribed(dataSource: ngd<uq5<rq5>>) {
        heroOverlayView.setBackgroundColor(defaultBackgroundColor)
    }

    override fun onNewBitmap(bitmap: Bitmap?) {
        // A null bitmap takes the elvis branch and resets the overlay to the default color.
        bitmap?.let {
            delegate.setBlurredBackground(it)
        } ?: heroOverlayView.setBackgroundColor(defaultBackgroundColor)
    }
}
