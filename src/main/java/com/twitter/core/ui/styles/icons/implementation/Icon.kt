package com.twitter.core.ui.styles.icons.implementation

/**
 * An icon of the design system: its drawable, and whether it is mirrored in right-to-left
 * layouts.
 */
data class Icon @JvmOverloads constructor(
    val drawableRes: Int,
    val autoMirror: Boolean = false
)
