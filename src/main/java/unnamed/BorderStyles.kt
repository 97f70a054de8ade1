/*
 * Provides button color schemes: a fixed default built once from ComposedAvatarImageProperties
 * colors, and a composable variant built from the current theme's text color.
 */
package unnamed

import androidx.compose.runtime.Composable

/**
 * The first entry uses the primary color pair; the second and third both use the secondary pair.
 */
private val DEFAULT_BORDER = CustomColorScheme(HorizonButtonColors(
    color = ComposedAvatarImageProperties.primary,
    contentColor = ComposedAvatarImageProperties.onPrimary

), HorizonButtonColors(color = ComposedAvatarImageProperties.secondary,
    contentColor = ComposedAvatarImageProperties.onSecondary),
    HorizonButtonColors(color = ComposedAvatarImageProperties.secondary,
    contentColor = ComposedAvatarImageProperties.onSecondary))

@Composable
fun rememberBorder(): CustomColorScheme {
    // Creates a new scheme on each call with a single entry, onPrimary at half opacity with the
    // theme text color as content.
    return CustomColorScheme(HorizonButtonColors(
        color = ComposedAvatarImageProperties.onPrimary.copy(alpha = 0.5f),
        contentColor = ComposeStyles.getColors().textColor,))

}

val defaultBorder
    get() = DEFAULT_BORDER
