/*
 * Declares a component interface whose companion exposes an optional handler callback through
 * getHandler.
 */
package unnamed

interface ViewEventHandler : BaseComponent {

    companion object {
        private var handler: ((ViewEventHandler) -> Unit)? = null

        fun getHandler(): ((ViewEventHandler) -> Unit)? {
            return handler
        }
    }
}
