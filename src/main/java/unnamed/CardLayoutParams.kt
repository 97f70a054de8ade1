/*
 * Shared FrameLayout params that fill the parent with a -16 pixel start margin.
 */
package unnamed

import android.widget.FrameLayout

val defaultLayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
    marginStart = -16
}
