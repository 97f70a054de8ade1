/*
 * Converts a Configuration's layout direction to LayoutDirection, holds private 4x4 matrix
 * helpers, and exposes the TimelineController wrapper factory.
 */
package unnamed

import android.content.res.Configuration

/**
 * Returns RTL for 1, LTR otherwise.
 *
 * @see View.LAYOUT_DIRECTION_LTR
 * @see View.LAYOUT_DIRECTION_RTL
 */
private fun Int.toLayoutDirection(): LayoutDirection =
    when (this) {
        0 -> LayoutDirection.Ltr
        // Only 1 maps to Rtl; every other value falls back to Ltr.
        1 -> LayoutDirection.Rtl
        else -> LayoutDirection.Ltr
    }

private fun FloatArray.rowColumnDot(row: Int, right: FloatArray, col: Int): Float {
    val temp = row * 4
    return this[temp + 0] * right[0 + col] +
            this[temp + 1] * right[4 + col] +
            this[temp + 2] * right[8 + col] +
            this[temp + 3] * right[12 + col]
}

/**
 * Stores other × this in place, with other supplying the rows; the temporary array keeps this
 * unchanged until all 16 entries are computed.
 */
private fun FloatArray.multiplyInto(other: FloatArray) {
    val myData = FloatArray(16) { index ->
        other.rowColumnDot(index / 4, this, index % 4)
    }
    System.arraycopy(myData, 0, this, 0, 16)
}

fun Configuration.getLocaleLayoutDirection(): LayoutDirection =
    layoutDirection.toLayoutDirection()

private var wrapperFactory: (TimelineController) -> TimelineControllerWrapper = { TimelineControllerWrapper(it) }

/**
 * Returns the factory that wraps a [TimelineController].
 */
fun getWrapperFactory() = wrapperFactory
