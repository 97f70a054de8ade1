/*
 * Defines five fixed button sizes, each with text and icon padding, an icon size, a minimum-size
 * modifier and a content color. Helper functions apply colors, strokes and styles to legacy
 * TwitterButton or MaterialButton views. Each Button extension branches on the concrete type and
 * throws for any other Button class. MaterialButton fill and stroke colors go through
 * createButtonColorStateList, which pairs the enabled color with a copy whose alpha
 * getDisabledColor scales to 60%.
 */
package unnamed

import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.Button
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import com.google.android.material.button.MaterialButton
import com.twitter.ui.components.button.legacy.TwitterButton
import kotlin.math.roundToInt

abstract class ButtonStyle private constructor(
    val textPadding: PaddingValues,
    val iconPadding: PaddingValues,
    val iconSize: Dp,
    private val minSizeModifier: Modifier
) : Parcelable {
    abstract val isFillMaxWidth: Boolean

    /**
     * Read only during composition. XSmall and Small use ButtonColors.small, Medium and Large use
     * medium, and XLarge uses large.
     */
    @get:Composable
    abstract val contentColor: Long

    /**
     * Recomputed on each read. When isFillMaxWidth is true, the fill-width modifier is chained
     * after the minimum size; otherwise the minimum-size modifier is returned unchanged.
     */
    val sizeModifier: Modifier
        get() = when (isFillMaxWidth) {
            true -> minSizeModifier.then(Modifier.fillMaxWidth())
            false -> minSizeModifier
        }

    @Parcelize
    class XSmallButtonStyle(private val fillMaxWidth: Boolean = false) : ButtonStyle(
        textPadding = symmetricPadding(
            horizontal = SpacingTokens.space12Dp,
            vertical = SpacingTokens.space4Dp
        ),
        iconPadding = xSmallIconPadding,
        iconSize = 16.dp,
        minSizeModifier = Modifier.minSize(24.dp, 24.dp)
    ) {
        override val isFillMaxWidth: Boolean
            get() = fillMaxWidth

        override val contentColor: Long
            @Composable get() = ButtonColors.small()
    }

    @Parcelize
    class SmallButtonStyle(private val fillMaxWidth: Boolean = false) : ButtonStyle(
        textPadding = symmetricPadding(
            horizontal = SpacingTokens.space16Dp,
            vertical = SpacingTokens.space8Dp
        ),
        iconPadding = uniformPadding(6.dp),
        iconSize = 18.dp,
        minSizeModifier = Modifier.minSize(32.dp, 32.dp)
    ) {
        override val isFillMaxWidth: Boolean
            get() = fillMaxWidth

        override val contentColor: Long
            @Composable get() = ButtonColors.small()
    }

    @Parcelize
    class MediumButtonStyle(private val fillMaxWidth: Boolean = false) : ButtonStyle(
        textPadding = symmetricPadding(
            horizontal = SpacingTokens.space16Dp,
            vertical = SpacingTokens.space8Dp
        ),
        iconPadding = mediumIconPadding,
        iconSize = 20.dp,
        minSizeModifier = Modifier.minSize(36.dp, 36.dp)
    ) {
        override val isFillMaxWidth: Boolean
            get() = fillMaxWidth

        override val contentColor: Long
            @Composable get() = ButtonColors.medium()
    }

    @Parcelize
    class LargeButtonStyle(private val fillMaxWidth: Boolean = false) : ButtonStyle(
        textPadding = symmetricPadding(
            horizontal = SpacingTokens.space24Dp,
            vertical = SpacingTokens.space12Dp
        ),
        iconPadding = largeIconPadding,
        iconSize = 22.dp,
        minSizeModifier = Modifier.minSize(44.dp, 44.dp)
    ) {
        override val isFillMaxWidth: Boolean
            get() = fillMaxWidth

        override val contentColor: Long
            @Composable get() = ButtonColors.medium()
    }

    @Parcelize
    class XLargeButtonStyle(private val fillMaxWidth: Boolean = false) : ButtonStyle(
        textPadding = symmetricPadding(
            horizontal = SpacingTokens.space32Dp,
            vertical = SpacingTokens.space16Dp
        ),
        iconPadding = xLargeIconPadding,
        iconSize = 24.dp,
        minSizeModifier = Modifier.minSize(52.dp, 52.dp)
    ) {
        override val isFillMaxWidth: Boolean
            get() = fillMaxWidth

        override val contentColor: Long
            @Composable get() = ButtonColors.large()
    }
}

@JvmOverloads
fun ColorStateList.resolveEnabledColor(enabled: Boolean, @ColorInt fallback: Int = defaultColor): Int {
    val states = intArrayOf(if (enabled) android.R.attr.state_enabled else -android.R.attr.state_enabled)
    return getColorForState(states, fallback)
}

@ColorInt
fun getDisabledColor(@ColorInt color: Int): Int {
    // The disabled color keeps RGB and scales alpha to 60%. For example, opaque 255 becomes 153.0
    // before it is rounded.
    val resultAlpha = Color.alpha(color) * 0.6f
    // For alpha 128 the product is 76.8, which rounds to 77.
    val roundedAlpha = resultAlpha.roundToInt()

    return Color.argb(roundedAlpha, Color.red(color), Color.green(color), Color.blue(color))
}

/**
 * TwitterButton is tested first, so an instance of both types takes that branch. Any other Button
 * throws IllegalStateException.
 */
fun Button.setButtonAppearance2(@StyleRes style: Int) {
    when (this) {
        is TwitterButton -> {
            setButtonAppearance(style)
        }
        is MaterialButton -> {
            applyStyle(style)
        }
        else -> {
            unsupportedButtonError(this)
        }
    }
}

/**
 * The MaterialButton branch builds its tint from color alone, giving it an enabled entry and a
 * 60%-alpha disabled entry.
 */
fun Button.setButtonFillColors(@ColorInt color: Int, @ColorInt pressedColor: Int) {
    when (this) {
        is TwitterButton -> {
            fillColor = color
            fillPressedColor = pressedColor
        }
        is MaterialButton -> {
            backgroundTintList = createButtonColorStateList(color)
        }
        else -> {
            unsupportedButtonError(this)
        }
    }
}

/**
 * A bounded MaterialButton gets its stroke width from the button_material_stroke_width dimension;
 * an unbounded one gets width 0.
 */
fun Button.setButtonBounded(bounded: Boolean) {
    when (this) {
        is TwitterButton -> {
            isBounded = bounded
        }
        is MaterialButton -> {
            setStrokeWidth(if (bounded) {
                resources.getDimensionPixelSize(R.dimen.button_material_stroke_width)
            } else {
                0
            })
        }
        else -> {
            unsupportedButtonError(this)
        }
    }
}

fun Button.setButtonStrokeColor(@ColorInt color: Int) {
    when (this) {
        is TwitterButton -> {
            // The same color is passed for both stroke arguments.
            setStrokeColors(color, color)
        }
        is MaterialButton -> {
            setStrokeColor(createButtonColorStateList(color))
        }
        else -> {
            unsupportedButtonError(this)
        }
    }
}

/**
 * Typed Nothing so each else branch type-checks. canonicalName is null for anonymous or local
 * classes, which then prints as null in the message.
 */
private fun unsupportedButtonError(button: Button): Nothing = error(
        "This method is only meant to be used " +
                "for migrating TwitterButton to MaterialButton. " +
                "${button::class.java.canonicalName} is not supported."
)

fun createButtonColorStateList(@ColorInt color: Int): ColorStateList {
    val enabledState = android.R.attr.state_enabled
    // Entries are matched in order, so the enabled spec must come before its negation. With alpha
    // 200, the enabled entry keeps 200 and the disabled one gets 120.
    val states = arrayOf(
            intArrayOf(enabledState),
            intArrayOf(-enabledState)
    )
    val colors = intArrayOf(color, getDisabledColor(color))
    return ColorStateList(states, colors)
}
