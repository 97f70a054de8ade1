/*
 * Opens fullscreen media for each NavigateToFullscreen effect, getting the starter from the
 * provider on each call.
 */
package unnamed

class SlateHeroFullscreenEffectHandler(
    private val slateHeroFullscreenStarter: Provider<SlateHeroFullscreenStarter>
) : EffectHandler<MediaDestination> {

    override fun invoke(effect: MediaDestination) {
        when (effect) {
            is MediaDestination.NavigateToFullscreen ->
                slateHeroFullscreenStarter.get().navigate(effect.mediaEntity, effect.sourceTweetId)
        }.exhaustive
    }
}
