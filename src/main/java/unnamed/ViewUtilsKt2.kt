/*
 * View extension helpers for animated visibility, showing enabled state through alpha,
 * accessibility descriptions and click hints, colour lookup, density scaling and aspect-ratio
 * sizing. Disabled views are drawn at 0.2 alpha by both the animated visibility helper and the
 * enabled helper.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

fun View.setVisibleAnimated(
    isVisible: Boolean,
    animate: Boolean = true,
    duration: Int = 150,
    isEnabled: Boolean = this.isEnabled
) {
    // The animated path fades in from 0 to full alpha, or to 0.2 when disabled, or fades out to
    // GONE; the plain path only toggles visibility and leaves alpha as it is.
    if (animate) {
        val alpha = if (isEnabled) 1f else 0.2f
        if (isVisible) {
            ViewUtils2.fadeIn(this, duration.toLong(), null, 0f, alpha)
        } else {
            ViewUtils2.fadeOut(this, duration.toLong(), null, View.GONE)
        }
    } else {
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }
    // The enabled state is applied last on both paths.
    this.isEnabled = isEnabled
}

fun View.setAccessibilityDescriptions(
    contentDescriptionResId: Int,
    clickHint: Int
) {
    setAccessibilityText(
        resources.getString(contentDescriptionResId),
        resources.getString(clickHint)
    )
}

fun View.setAccessibilityClickHint(clickHint: Int) {
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    ViewCompat.setAccessibilityDelegate(
        this,
        ClickActionAccessibilityDelegate(resources.getString(clickHint))
    )
}

fun Context.getCompatColor(colorId: Int) =
    ContextCompat.getColor(this, colorId)

fun View.setEnabledWithAlpha(isEnabled: Boolean) {
    // Cancels running animations so that a pending fade cannot overwrite the alpha set below.
    animate().cancel()
    setEnabled(isEnabled)
    alpha = if (isEnabled) 1.0f else 0.2f
}

fun View.setAccessibilityText(
    contentDescriptionString: String,
    clickHint: String
) {
    this.contentDescription = contentDescriptionString
    ViewCompat.setAccessibilityDelegate(
        this,
        ClickActionAccessibilityDelegate(clickHint)
    )
}

fun Float.intDpToPx(): Float {
    return (this * LocaleUtils.getDensity()).toFloat()
}

/**
 * Multiplies by the density from LocaleUtils; 2 at density 3 gives 6f.
 */
fun Int.floatDpToPx(): Float {
    return (this * LocaleUtils.getDensity()).toFloat()
}

/**
 * Fits this view inside the other view's bounds at a width-to-height ratio. For a 300x200
 * container at ratio 2, 300/2 is 150, which is not above 200, so the size is 300x150. For a
 * 300x100 container, 150 exceeds 100, so the size is 200x100.
 */
fun View.setSizeToAspectRatio(targetAspectRatio: Float, view: View) {
    val targetWidth = (view.getWidth() / targetAspectRatio).toInt()
    val layoutParams = getLayoutParams()
    if (targetWidth > view.getHeight()) {
        layoutParams.width = (view.getHeight() * targetAspectRatio).toInt()
        layoutParams.height = view.getHeight()
    } else {
        layoutParams.width = view.getWidth()
        layoutParams.height = (view.getWidth() / targetAspectRatio).toInt()
    }
    setLayoutParams(layoutParams)
}
