/*
 * Translates BlendModeType values into Android's two blend representations: toBlendMode gives the
 * android.graphics.BlendMode used by newer Paint APIs, and toPorterDuffMode gives the older
 * PorterDuff.Mode. Both are pure when-expressions with no shared state. Both fall back to SRC_OVER
 * for any type they do not list, so callers always get a usable mode.
 */
package unnamed

import android.graphics.BlendMode
import android.graphics.PorterDuff

/**
 * Each listed type maps to the BlendMode constant of the same name; the else branch turns any
 * unlisted type into SRC_OVER.
 */
fun BlendModeType.toBlendMode(): BlendMode = when (this) {
    BlendModeType.Clear -> BlendMode.CLEAR
    BlendModeType.Src -> BlendMode.SRC
    BlendModeType.Dst -> BlendMode.DST
    BlendModeType.SrcOver -> BlendMode.SRC_OVER
    BlendModeType.DstOver -> BlendMode.DST_OVER
    BlendModeType.SrcIn -> BlendMode.SRC_IN
    BlendModeType.DstIn -> BlendMode.DST_IN
    BlendModeType.SrcOut -> BlendMode.SRC_OUT
    BlendModeType.DstOut -> BlendMode.DST_OUT
    BlendModeType.SrcAtop -> BlendMode.SRC_ATOP
    BlendModeType.DstAtop -> BlendMode.DST_ATOP
    BlendModeType.Xor -> BlendMode.XOR
    BlendModeType.Plus -> BlendMode.PLUS
    BlendModeType.Modulate -> BlendMode.MODULATE
    BlendModeType.Screen -> BlendMode.SCREEN
    BlendModeType.Overlay -> BlendMode.OVERLAY
    BlendModeType.Darken -> BlendMode.DARKEN
    BlendModeType.Lighten -> BlendMode.LIGHTEN
    BlendModeType.ColorDodge -> BlendMode.COLOR_DODGE
    BlendModeType.ColorBurn -> BlendMode.COLOR_BURN
    BlendModeType.HardLight -> BlendMode.HARD_LIGHT
    BlendModeType.SoftLight -> BlendMode.SOFT_LIGHT
    BlendModeType.Difference -> BlendMode.DIFFERENCE
    BlendModeType.Exclusion -> BlendMode.EXCLUSION
    BlendModeType.Multiply -> BlendMode.MULTIPLY
    BlendModeType.Hue -> BlendMode.HUE
    BlendModeType.Saturation -> BlendMode.SATURATION
    BlendModeType.Color -> BlendMode.COLOR
    BlendModeType.Luminosity -> BlendMode.LUMINOSITY
    else -> BlendMode.SRC_OVER
}

/**
 * PorterDuff.Mode covers fewer operations, so types without a line here, such as HardLight, Hue or
 * Luminosity, reach the else branch and draw as plain SRC_OVER.
 */
fun BlendModeType.toPorterDuffMode(): PorterDuff.Mode = when (this) {
    BlendModeType.Clear -> PorterDuff.Mode.CLEAR
    BlendModeType.Src -> PorterDuff.Mode.SRC
    BlendModeType.Dst -> PorterDuff.Mode.DST
    BlendModeType.SrcOver -> PorterDuff.Mode.SRC_OVER
    BlendModeType.DstOver -> PorterDuff.Mode.DST_OVER
    BlendModeType.SrcIn -> PorterDuff.Mode.SRC_IN
    BlendModeType.DstIn -> PorterDuff.Mode.DST_IN
    BlendModeType.SrcOut -> PorterDuff.Mode.SRC_OUT
    BlendModeType.DstOut -> PorterDuff.Mode.DST_OUT
    BlendModeType.SrcAtop -> PorterDuff.Mode.SRC_ATOP
    BlendModeType.DstAtop -> PorterDuff.Mode.DST_ATOP
    BlendModeType.Xor -> PorterDuff.Mode.XOR
    // PorterDuff.Mode has no PLUS constant; ADD is its counterpart.
    BlendModeType.Plus -> PorterDuff.Mode.ADD
    BlendModeType.Screen -> PorterDuff.Mode.SCREEN
    BlendModeType.Overlay -> PorterDuff.Mode.OVERLAY
    BlendModeType.Darken -> PorterDuff.Mode.DARKEN
    BlendModeType.Lighten -> PorterDuff.Mode.LIGHTEN
    // PorterDuff MULTIPLY multiplies source and destination channels, which is the Modulate
    // operation.
    BlendModeType.Modulate -> PorterDuff.Mode.MULTIPLY
    else -> PorterDuff.Mode.SRC_OVER
}
