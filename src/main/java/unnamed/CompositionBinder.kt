/*
 * Applies a Preview state's composition to the handler's animation view; invoke only forwards to
 * onCompositionChanged.
 */
package unnamed

internal class CompositionBinder(private val handler: BrandedLikeEffectHandler) : (MediaViewState.Preview) -> Unit {
    public override fun invoke(preview: MediaViewState.Preview) {
        onCompositionChanged(preview)
    }

    fun onCompositionChanged(preview: MediaViewState.Preview) {
        handler.animationView.composition = preview.composition
    }
}
