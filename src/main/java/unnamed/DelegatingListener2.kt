package unnamed

/**
 * Listener that doesn't consume the callback and instead delegates it to the listener
 * set with [setDelegate]
 */
class DelegatingListener2 : BackNavigation.BackNavigationCallback {
    private var delegate: BackNavigation.BackNavigationCallback? = null
    fun setDelegate(delegate: BackNavigation.BackNavigationCallback?) {
        this.delegate = delegate
    }

    /**
     * With no delegate, this returns false so the back press is left to other handlers.
     */
    override fun handleBackPress(): Boolean {
        return if (delegate == null) {
            false
        } else delegate?.handleBackPress() ?: false
    }
}
