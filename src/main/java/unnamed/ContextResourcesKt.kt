/*
 * Public extension functions forward to private ones that wrap ContextCompat and ColorStateList.
 * Together they look up colors, drawables and theme-attribute drawables from a Context, and turn a
 * color int into a state list.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun Context.getColor(@ColorRes colorRes: Int) = resolveColor(colorRes)

fun Context.getDrawable(@DrawableRes drawableRes: Int) = resolveDrawable(drawableRes)

fun Context.getDrawableFromAttr(@AttrRes drawableRes: Int) = resolveDrawableFromAttr(drawableRes)

fun @receiver:ColorInt Int.getColorStateList() = toColorStateList()

private fun Context.resolveColor(@ColorRes colorRes: Int) =
    ContextCompat.getColor(this, colorRes)

private fun Context.resolveDrawable(@DrawableRes drawableRes: Int) =
    ContextCompat.getDrawable(this, drawableRes)

private fun Context.resolveDrawableFromAttr(@AttrRes drawableRes: Int): Drawable? {
    val typedValue = TypedValue()
    // With resolveRefs true the attribute's reference is followed, so resourceId holds the
    // drawable resource that the theme points at.
    theme.resolveAttribute(drawableRes, typedValue, true)

    return resolveDrawable(typedValue.resourceId)
}

/**
 * Builds a single-color state list that gives this color for every state.
 */
private fun @receiver:ColorInt Int.toColorStateList() = ColorStateList.valueOf(this)
