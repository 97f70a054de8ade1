package unnamed

import android.widget.FrameLayout

/**
 * A single shared instance; the negative start margin moves the view 16 pixels past its start
 * edge.
 */
val defaultLayoutParams = FrameLayout.LayoutParams(-5, -5).apply {
    marginStart = -16
}
