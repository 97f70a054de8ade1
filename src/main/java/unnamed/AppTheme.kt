package unnamed

import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The theme's colours under the names that the app's composables read from [AppTheme.colors]; made
 * from the host theme's Material colours ([ThemeWrapper]).
 */
@Stable
class AppColors(
    val primary: Color,
    val secondary: Color,
    val background: Color,
    val surface: Color,
    val text: Color,
    val secondaryText: Color,
    val divider: Color,
    val badgeBackground: Color,
    val isLight: Boolean,
) {
    val textPrimary: Color get() = text
    val contentPrimary: Color get() = text
    val valueText: Color get() = text
    val icon: Color get() = text
    val textSecondary: Color get() = secondaryText
    val subtext: Color get() = secondaryText
    val secondaryIcon: Color get() = secondaryText
    val link: Color get() = primary
    val accent: Color get() = primary
    val border: Color get() = divider
    val disabledSwitchBorder: Color get() = divider
    val overlayIcon: Color get() = background
    val overlay: Color get() = text

    companion object {
        // Material's alphas for medium-emphasis text and for dividers on the surface colour
        private const val SECONDARY_ALPHA = 0.6f
        private const val DIVIDER_ALPHA = 0.12f

        fun from(colors: Colors): AppColors = AppColors(
            primary = colors.primary,
            secondary = colors.secondary,
            background = colors.background,
            surface = colors.surface,
            text = colors.onSurface,
            secondaryText = colors.onSurface.copy(alpha = SECONDARY_ALPHA),
            divider = colors.onSurface.copy(alpha = DIVIDER_ALPHA),
            badgeBackground = colors.primary,
            isLight = colors.isLight,
        )
    }
}

/**
 * The theme's text styles under the names that the app's composables read from
 * [AppTheme.typography]; made from the host theme's Material typography.
 */
@Stable
class AppTypography(
    val headline: TextStyle,
    val title: TextStyle,
    val subtitle: TextStyle,
    val body: TextStyle,
    val secondary: TextStyle,
    val small: TextStyle,
    val label: TextStyle,
) {
    val message: TextStyle get() = body

    companion object {
        fun from(typography: Typography): AppTypography = AppTypography(
            headline = typography.h6,
            title = typography.subtitle1,
            subtitle = typography.subtitle2,
            body = typography.body1,
            secondary = typography.body2,
            small = typography.caption,
            label = typography.button,
        )
    }
}

val LocalAppColors = staticCompositionLocalOf<AppColors> {
    error("No app colors provided: compose inside ThemeWrapper.")
}

val LocalAppTypography = staticCompositionLocalOf<AppTypography> {
    error("No app typography provided: compose inside ThemeWrapper.")
}

/**
 * The current theme's colours and text styles, as [ThemeWrapper] provides them.
 */
object AppTheme {
    val colors: AppColors
        @Composable @ReadOnlyComposable get() = LocalAppColors.current

    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = LocalAppTypography.current
}
