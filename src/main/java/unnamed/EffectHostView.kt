/*
 * Compose host whose content is CommunityEditRulesContent, driven by the injected effect handler.
 */
package unnamed

import androidx.compose.runtime.Composable

class EffectHostView(
    private val effectHandler: EffectHandler,
    composeDependencies: ComposeDependencies,
) : ComposeHost(composeDependencies = composeDependencies) {
    @Composable
    override fun Content() {
        CommunityEditRulesContent(effectHandler = effectHandler)
    }
}
