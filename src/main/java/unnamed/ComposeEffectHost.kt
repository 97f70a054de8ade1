/*
 * Renders a NarrowcastSheet as the primary Compose content, passing it the effect handler given at
 * construction.
 */
package unnamed

import androidx.compose.runtime.Composable

class ComposeEffectHost(
    composeTwitterDependencies: ComposeDependencies,
    private val effectHandler: EffectHandler
) : BaseComposable(composeTwitterDependencies) {

    @Composable
    override fun renderPrimary() {
        NarrowcastSheet(effectHandler)
    }
}
