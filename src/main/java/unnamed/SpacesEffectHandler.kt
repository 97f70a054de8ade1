/*
 * Reacts only to Dismiss by deactivating the launcher, resolving the lazy provider only then;
 * other effects are ignored.
 */
package unnamed

class SpacesEffectHandler(
    private val spacesLauncherLazy: LazyLoadingProvider<SpacesLauncher>,
) : EffectHandler4<SpacesEffect> {
    override fun handle(effect: SpacesEffect) {
        when (effect) {
            is SpacesEffect.Dismiss -> spacesLauncherLazy.get().setActive(false)
            else -> {}
        }
    }
}
