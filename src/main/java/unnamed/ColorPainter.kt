/*
 * Paints its whole drawing area in one solid color, keeping the alpha and color filter Compose
 * applies and using them at draw time.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

class ColorPainter(val color: Color) : Painter() {
    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null

    /**
     * An unspecified size gives no preferred size, so the painter fills whatever bounds it is
     * given.
     */
    override val intrinsicSize: Size
        get() = Size.Unspecified

    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    /**
     * Equality and hash use only the color, so painters with different applied alpha or filters
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ColorPainter) return false

        return color == other.color
    }

    override fun hashCode(): Int = color.hashCode()

    override fun DrawScope.onDraw() {
        drawRect(color = color, alpha = alpha, colorFilter = colorFilter)
    }

    override fun toString(): String = "ColorPainter(color=$color)"
}
