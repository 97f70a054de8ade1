/*
 * Forwards back presses to registered callbacks in the order they were added. onBackPressed stops
 * at the first callback that returns true and reports whether any callback handled the press.
 */
package unnamed

class BackNavigationHandler : BackPressListener<Any> {
    private val backNavigationCallbacks = ArrayList<BackNavigationHandler.BackNavigationCallback>()

    override fun onBackPressed(): Boolean {
        // Callbacks after the first one that returns true are not asked. With no callbacks, this
        // returns false.
        return backNavigationCallbacks.firstOrNull { it.handleBackPress() } != null
    }

    fun addCallback(backNavigationCallback: BackNavigationCallback) {
        backNavigationCallbacks.add(backNavigationCallback)
    }

    fun removeCallback(backNavigationCallback: BackNavigationCallback) {
        backNavigationCallbacks.remove(backNavigationCallback)
    }

    interface BackNavigationCallback {
        fun handleBackPress(): Boolean
    }
}
