/*
 * Cancels the handler's animation when the state is Idle or Loading. Every other state leaves the
 * view unchanged.
 */
package unnamed

internal class DistinctStateWatcher(private val handler: BrandedLikeEffectHandler) : (MediaViewState) -> Unit {
    public override fun invoke(state: MediaViewState) {
        onStateChanged(state)
    }

    fun onStateChanged(state: MediaViewState) {
        when (state) {
            is MediaViewState.Idle,
            is MediaViewState.Loading -> handler.animationView.cancelAnimation()
            else -> Unit
        }
    }
}
