/*
 * Fills SizedLayoutProvider's values with platform values: the double-tap and long-press timeouts,
 * a fixed 40, and the scaled touch slop. Only cornerRadius reads the injected instance, and the
 * others use static getters or a constant.
 */
package unnamed

import android.view.ViewConfiguration

/**
 * [SizedLayoutProvider] whose values are read from the platform [ViewConfiguration].
 */
class ViewConfigurationTimings(private val viewConfiguration: ViewConfiguration) : SizedLayoutProvider {
    override val startInset: Long
        get() = ViewConfiguration.getDoubleTapTimeout().toLong()
    override val endInset: Long
        get() = 40L
    override val topInset: Long
        get() = ViewConfiguration.getLongPressTimeout().toLong()
    override val cornerRadius: Float
        get() = viewConfiguration.scaledTouchSlop.toFloat()
}
