/*
 * Styles one MaterialButton from a list of style resources. Each style's attributes are read, then
 * used to set the text, background, stroke and ripple colors, the corner radius and the stroke
 * width. Styles are applied in list order, so a later style overwrites every property an earlier
 * one set.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList

import com.google.android.material.button.MaterialButton

class ButtonStyler<B : MaterialButton>(btn: B) {

    private val button: B = btn
    private val context: Context = btn.context

    fun applyStyles(styles: List<Int>) {
        for (defStyle in styles) {
            // Every value is read out before the TypedArray is recycled, so nothing touches it
            // after recycle.
            val a = context.obtainStyledAttributes(defStyle, ButtonStyleable.TwitterButton)
            // A missing color attribute falls back to 0, which is fully transparent, and that
            // still replaces the color set by an earlier style.
            val textColor: ColorStateList = ColorStateListUtils.fromColor(a.getColor(ButtonStyleable.TwitterButton_textColor, 0))
            val backgroundColor: ColorStateList = ColorStateListUtils.fromColor(a.getColor(ButtonStyleable.TwitterButton_backgroundColor, 0))
            val strokeColor: ColorStateList = ColorStateListUtils.fromColor(a.getColor(ButtonStyleable.TwitterButton_strokeColor, 0))
            val rippleColor: ColorStateList = ColorStateListUtils.fromColor(a.getColor(ButtonStyleable.TwitterButton_rippleColor, 0))
            val cornerRadius = a.getDimensionPixelSize(ButtonStyleable.TwitterButton_cornerRadius, 0)
            val hasStroke = a.getBoolean(ButtonStyleable.TwitterButton_hasStroke, false)
            a.getDimensionPixelSize(ButtonStyleable.TwitterButton_strokeWidth, 0)
            a.getBoolean(ButtonStyleable.TwitterButton_useRippleColor, true)
            a.getDimensionPixelSize(ButtonStyleable.TwitterButton_iconSize, 0)

            a.recycle()

            this.button.setTextColor(textColor)
            this.button.setBackgroundTintList(backgroundColor)
            this.button.setStrokeColor(strokeColor)
            this.button.setCornerRadius(cornerRadius)
            // The width comes from a shared dimension resource rather than from the style;
            // hasStroke only switches the stroke on or off.
            if (hasStroke) {
                this.button.setStrokeWidth(this.button.resources.getDimensionPixelSize(ButtonResources.default_stroke_width))
            } else {
                this.button.setStrokeWidth(0)
            }
            this.button.setRippleColor(rippleColor)
        }
    }
}
