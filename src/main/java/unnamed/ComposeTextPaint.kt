/*
 * Wraps TextPaint so that color, shadow and text decoration are pushed to the paint only when they
 * differ from what it already holds, with a null shadow or decoration falling back to its default.
 */
package unnamed

import android.text.TextPaint

/**
 * Subclass of [TextPaint] that applies color, shadow and text decoration values, updating the paint only when they change.
 */
class ComposeTextPaint(flags: Int, density: Float) : TextPaint(flags) {
    /**
     * Sets the color used for text, unless it is unspecified.
     */
    fun setNewTextColor(newTextColor: Long) {
        // An unspecified color leaves the paint's current color in place rather than resetting it.
        if (newTextColor != Color2.Companion.unspecified()) {
            val composeColor = ColorUtils.toArgb(newTextColor)
            // Compares the converted ARGB int with the paint's color, so an unchanged color skips
            // setColor.
            if (getColor() != composeColor) {
                setColor(composeColor)
            }
        }
    }
    private var textDecoration: TextDecoration = TextDecoration.Companion.none()
    private var shadow: Shadow = Shadow.DEFAULT

    init {
        this.density = density
    }

    fun setShadow(newShadow: Shadow?) {
        val value = newShadow ?: Shadow.DEFAULT
        if (shadow != value) {
            shadow = value
            // The default shadow counts as no shadow, so it removes the shadow layer instead of
            // drawing one.
            if (shadow == Shadow.DEFAULT) {
                clearShadowLayer()
            } else {
                setShadowLayer(
                    shadow.blurRadius,
                    Offset.x(shadow.offset),
                    Offset.y(shadow.offset),
                    ColorUtils.toArgb(shadow.color)
                )
            }
        }
    }

    fun setTextDecoration(newDecoration: TextDecoration?) {
        val value = newDecoration ?: TextDecoration.Companion.none()
        if (textDecoration != value) {
            textDecoration = value
            // Each flag comes from its own membership check, so a decoration holding both
            // underline and lineThrough turns on both.
            setUnderlineText(textDecoration.contains(TextDecoration.Companion.underline()))
            setStrikeThruText(textDecoration.contains(TextDecoration.Companion.lineThrough()))
        }
    }
}
