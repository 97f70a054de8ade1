package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.Button
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import com.google.android.material.button.MaterialButton
import com.twitter.ui.components.button.legacy.TwitterButton

@JvmOverloads
fun ColorStateList.resolveEnabledColor(enabled: Boolean, @ColorInt fallback: Int = defaultColor): Int {
    // A negative attribute id matches states where that attribute is absent, so false looks up the
    // disabled color. fallback is returned when no entry matches.
    val states = intArrayOf(if (enabled) android.R.attr.state_enabled else -android.R.attr.state_enabled)
    return getColorForState(states, fallback)
}

@ColorInt
fun getDisabledColor(@ColorInt color: Int): Int {
    // The disabled color keeps RGB and scales alpha to 60%. For example, opaque 255 becomes 153.0
    // before asn.c.
    val resultAlpha = Color.alpha(color) * 0.6f
    val roundedAlpha = asn.c(resultAlpha)

    return Color.argb(roundedAlpha, Color.red(color), Color.green(color), Color.blue(color))
}

fun Button.setButtonAppearance2(@StyleRes style: Int) {
    when (this) {
        is TwitterButton -> {
            setButtonAppearance(style)
        }
        is MaterialButton -> {
            applyStyle(this, style)
        }
        else -> {
            unsupportedButtonError(this)
        }
    }
}

fun Button.setButtonFillColors(@ColorInt color: Int, @ColorInt pressedColor: Int) {
    when (this) {
        is TwitterButton -> {
            fillColor = color
            fillPressedColor = pressedColor
        }
        is MaterialButton -> {
            // MaterialButton gets no separate pressed color; pressedColor applies only to
            // TwitterButton.
            backgroundTintList = createButtonColorStateList(color)
        }
        else -> {
            unsupportedButtonError(this)
        }
    }
}

fun Button.setButtonBounded(bounded: Boolean) {
    when (this) {
        is TwitterButton -> {
            isBounded = bounded
        }
        is MaterialButton -> {
            strokeWidth = if (bounded) {
                resources.getDimensionPixelSize(R.dimen.button_material_stroke_width)
            } else {
                0
            }
        }
        else -> {
            unsupportedButtonError(this)
        }
    }
}

fun Button.setButtonStrokeColor(@ColorInt color: Int) {
    when (this) {
        is TwitterButton -> {
            setStrokeColors(color, color)
        }
        is MaterialButton -> {
            strokeColor = createButtonColorStateList(color)
        }
        else -> {
            unsupportedButtonError(this)
        }
    }
}

/**
 * Returns Nothing, so any Button other than TwitterButton or MaterialButton throws
 * IllegalStateException.
 */
private fun unsupportedButtonError(button: Button): Nothing = error(
        "This method is only meant to be used " +
                "for migrating TwitterButton to MaterialButton. " +
                "${button::class.java.canonicalName} is not supported."
)

fun createButtonColorStateList(@ColorInt color: Int): ColorStateList {
    val enabledState = android.R.attr.state_enabled
    // Order matters. ColorStateList takes the first matching state set, and colors pairs with
    // states by index: the enabled color first, then the disabled color.
    val states = arrayOf(
            intArrayOf(enabledState),
            intArrayOf(-enabledState)
    )
    val colors = intArrayOf(color, getDisabledColor(color))
    return ColorStateList(states, colors)
}
