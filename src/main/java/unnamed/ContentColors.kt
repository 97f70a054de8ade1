/*
 * Supplies two values from diw helpers. Each is computed from the current local content color and
 * whether the theme colors are light.
 */
package unnamed

import androidx.compose.runtime.Composable

object ContentColors : diw {

    @Composable
    override fun a() = diw.b(
            DefaultDurationHolder.contentColorLocal().current,
            ServiceProviders2.themeColors().isLight
    )

    @Composable
    override fun b(): thw = diw.a(
            DefaultDurationHolder.contentColorLocal().current,
            ServiceProviders2.themeColors().isLight
    )
}
