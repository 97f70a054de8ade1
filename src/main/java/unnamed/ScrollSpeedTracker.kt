/*
 * Estimates the vertical scroll speed of one ViewGroup by sampling its first child's y position on
 * each update call and dividing the change by the elapsed time. After reset the speed is
 * Float.MAX_VALUE, which never counts as slow, until two samples taken at different times both
 * come from the same first child.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class ScrollSpeedTracker : ScrollTracker {
    private val viewGroup: ViewGroup
    private val maxSpeedFactor: Float
    private var speed: Float = 0.0f
    private var previousChild: View? = null
    private var previousY: Float = 0.0f
    private var lastTimeMs: Long = 0
    private val timeProvider: SystemClock2

    private val firstChild: View?
      get() = viewGroup.getChildAt(0)

    constructor(viewGroup: ViewGroup, timeProvider: SystemClock2, maxSpeedFactor: Float) {
        this.viewGroup = viewGroup
        this.maxSpeedFactor = maxSpeedFactor
        this.timeProvider = timeProvider
        this.reset()
    }

    constructor(view: ViewGroup, maxSpeedFactor: Float) : this(view, SystemClock2.get(), maxSpeedFactor) ;

    override fun isTracking(viewGroup: ViewGroup): Boolean {
        return viewGroup === this.viewGroup
    }

    override fun reset() {
        lastTimeMs = 0L
        previousChild = null
        speed = Float.MAX_VALUE
    }

    /**
     * The limit scales with the view's height: with maxSpeedFactor 2 and a height of 800, slow
     * means at most 1600 pixels per second in either direction.
     */
    override val isSlow: Boolean
        get() = Math.abs(speed) <= maxSpeedFactor * viewGroup.height

    override fun update() {
        val currentTimeMs = timeProvider.currentTimeMillis()
        // The first update after reset has no earlier time, so it only records a baseline.
        val dtMs = if (lastTimeMs == 0L) 0L else currentTimeMs - lastTimeMs
        lastTimeMs = currentTimeMs
        val child = firstChild
        if (dtMs > 0 && child != null) {
            // Convert the ms to a float seconds
            speed = if (child === previousChild) (child.y - previousY) / (dtMs * 0.001f) else Float.MAX_VALUE
        }
        previousY = child?.y ?: previousY
        previousChild = child
    }
}
