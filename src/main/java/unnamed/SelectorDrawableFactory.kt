/*
 * Builds a selector drawable that, only while pressed, shows a rounded rectangle filled with the
 * accent color at 10% alpha; no drawable is set for any other state.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RoundRectShape

object SelectorDrawableFactory {

    @JvmStatic
    fun createSelectorDrawable(
        context: Context,
        resourceProvider: ResourceProvider
    ): Drawable {
        val resources = context.resources
        val color = resourceProvider.getColor(ColorRes.ACCENT)

        // Converts 8 dp to pixels; at density 2.0 the radius is 16 px.
        val cornerRadius = 8 * resources.displayMetrics.density

        // RoundRectShape takes an x and a y radius for each of the four corners, so eight equal
        // values round every corner alike.
        val cornerRadii = floatArrayOf(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius
        )

        val selectorDrawable = StateListDrawable()
        val alphaColor = ColorMath.withAlpha(color, 0.1f)
        val shape = ShapeDrawable()
            .apply {
                setShape(RoundRectShape(cornerRadii, null, null))
                paint.color = alphaColor
            }
        selectorDrawable.addState(intArrayOf(android.R.attr.state_pressed), shape)

        return selectorDrawable
    }
}
