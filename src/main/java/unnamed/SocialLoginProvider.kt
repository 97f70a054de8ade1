/*
 * Describes sign-in brands by brand id, display name, icon and tint, and draws the name and icon
 * in Compose. Google and Apple are the implementations given here.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.twitter.core.ui.styles.icons.implementation.Icon

/**
 * Represents a brand platform that can be used to sign in
 */
interface SocialLoginProvider {
    /**
     * The color getter is composable, so an implementation can read the current theme, as Apple
     * does.
     */
    @get:Composable
    val color: Color
    val brand: SsoProvider
    val icon: Icon
    val name: String

    @Composable
    fun renderName(modifier: Modifier = Modifier) {
        StyledText(
            text = name,
            modifier = modifier,
            style = AppTheme.typography.body
        )
    }

    @Composable
    fun renderIcon(modifier: Modifier = Modifier) {
        IconImage(icon, null, modifier, color)
    }

    object Google : SocialLoginProvider {
        override val brand: SsoProvider = SsoProvider.GOOGLE
        override val name: String = "Google"
        override val icon: Icon = Icons.logoGoogle

        override val color: Color
            @Composable get() = Color.e()
    }

    object Apple : SocialLoginProvider {
        override val brand: SsoProvider = SsoProvider.APPLE
        override val name: String = "Apple"
        override val icon: Icon = Icons.logoApple

        override val color: Color
            /**
             * Follows the theme's primary content color rather than a fixed value.
             */
            @Composable get() = AppTheme.colors.contentPrimary
    }
}
