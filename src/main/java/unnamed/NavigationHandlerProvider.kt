/*
 * Supplies a back handler that forwards to NavigationDelegate.onBack and always consumes the
 * press.
 */
package unnamed

interface NavigationHandlerProvider {
    fun createBackHandler(navigationDelegate: NavigationDelegate): BackHandler<*> = object : BackHandler<Any>() {
        override fun handleBack() : Boolean {
            navigationDelegate.onBack()
            return true
        }
    }
}
