/*
 * Declares a host that extends ComposeDependencyB and exposes a contentState.
 */
package unnamed

interface ContentHost : ComposeDependencyB {
    val contentState: SlateHeroFullscreenEffectHandler
}
