/*
 * Runs an effect on each show, disposing the previous subscription first so at most one stays
 * live; dismissal disposes and clears it.
 */
package unnamed

private class EffectSubscription(private val effect: (EffectScope) -> ScreenDisposable) : ScreenCallbacks {
    private var subscription: ScreenDisposable? = null

    override fun onShow() {
        subscription?.dispose()
        subscription = effect(RippleEffectRunner.defaultScope())
    }

    override fun onHide() = Unit

    override fun onDismiss() {
        subscription?.dispose()
        subscription = null
    }
}
