/*
 * Estimates what fraction of a video view is visible on screen once overlay views drawn over it
 * are taken into account. getVisibility passes the view's root to the view provider, takes the
 * provider's overlays and hands both to computeVisibility. That method subtracts the area of
 * overlays covering the visible part from the visible video area, divides by the full measured
 * area and maps the fraction to a VisibilityLevel.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

class VideoVisibilityChecker(private val viewProvider: ViewProvider3) : VisibilityChecker {

    private fun area(rect: Rect): Int {
        return rect.width() * rect.height()
    }

    /**
     * Intersects target with maxBounds by keeping the larger left and top and the smaller right
     * and bottom. For example, (0,0,100,100) clipped to (50,20,200,80) gives (50,20,100,80).
     */
    private fun clipToBounds(target: Rect, maxBounds: Rect): Rect {
        val minLeft = if (target.left < maxBounds.left) {
            maxBounds.left
        } else {
            target.left
        }
        val minTop = if (target.top < maxBounds.top) {
            maxBounds.top
        } else {
            target.top
        }
        val maxRight = if (target.right > maxBounds.right) {
            maxBounds.right
        } else {
            target.right
        }
        val maxBottom = if (target.bottom > maxBounds.bottom) {
            maxBounds.bottom
        } else {
            target.bottom
        }
        return Rect(minLeft, minTop, maxRight, maxBottom)
    }

    /**
     * The view is NOT_VISIBLE if no part of it is on screen or its window lacks focus. Example:
     * visible 100x50 = 5000, measured 100x100 = 10000, overlap 1000, so (5000 - 1000) / 10000 =
     * 0.4.
     */
    private fun computeVisibility(videoView: View, overlapBoundList: List<View>): VisibilityLevel {
        val darkOverlaysBoundList = mutableListOf<Rect>()
        val visibleVideoBound = Rect()
        overlapBoundList.forEach { view ->
            val overlayBounds = Rect()
            view.getGlobalVisibleRect(overlayBounds)
            darkOverlaysBoundList.add(overlayBounds)
        }
        if (videoView.getGlobalVisibleRect(visibleVideoBound) && videoView.hasWindowFocus()) {
            val visibleVideoArea = visibleVideoBound.width() * visibleVideoBound.height()
            val totalVideoArea = videoView.measuredHeight * videoView.measuredWidth
            val overlapArea = totalOverlapArea(visibleVideoBound, darkOverlaysBoundList)
            return VisibilityLevel.fromFloat((visibleVideoArea.toFloat() - overlapArea) / totalVideoArea)
        }
        return VisibilityLevel.NOT_VISIBLE
    }

    /**
     * Rectangles whose edges only touch count as intersecting, but after clipping such an overlay
     * adds zero area.
     */
    private fun intersects(a: Rect, b: Rect): Boolean {
        return a.left <= b.right && a.right >= b.left && a.top <= b.bottom && a.bottom >= b.top
    }

    /**
     * Each intersecting overlay is clipped to the visible video bounds and its area added on its
     * own.
     */
    private fun totalOverlapArea(videoAdBounds: Rect, overlayBoundList: List<Rect>): Int {
        return overlayBoundList
                .filter { intersects(videoAdBounds, it) }
                .map {
                    clipToBounds(it, videoAdBounds)
                }
                .map { area(it) }
                .sum()
    }

    override fun getVisibility(view: View): VisibilityLevel {
        val rootView = view.rootView
        // The root view must be a ViewGroup, or this cast throws ClassCastException.
        viewProvider.setRootView(rootView as ViewGroup)
        return computeVisibility(view, viewProvider.getOverlays())
    }
}
