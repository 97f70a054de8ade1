/*
 * Applies one style resource to any MaterialButton through a ButtonStyler that wraps it.
 */
package unnamed

import com.google.android.material.button.MaterialButton

fun <B : MaterialButton> B.applyStyle(styleResId: Int) {
    val styler = ButtonStyler(this)
    styler.applyStyles(listOf(styleResId))
}
