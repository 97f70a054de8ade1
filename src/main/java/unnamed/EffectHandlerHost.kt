/*
 * Compose host whose content renders EffectHandlerScreen with the effect handler it was
 * constructed with.
 */
package unnamed

import androidx.compose.runtime.Composable

class EffectHandlerHost(
    composeDependencies: ComposeDependencies,
    private val effectHandler: EffectHandler
) : ComposeHost(composeDependencies) {
    @Composable
    override fun Content() {
        EffectHandlerScreen(effectHandler)
    }
}
