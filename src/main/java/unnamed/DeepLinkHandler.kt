/*
 * Declares deep-link handling and event logging, and exposes a companion host that fetches the
 * current handler through a service-locator lookup.
 */
package unnamed

import android.content.Context
import android.net.Uri

interface DeepLinkHandler {
    fun handleDeepLink(context: Context, uri: Uri?, userInfo: Session?): Boolean

    fun logEvent(eventName: String?, canReply: Boolean, requestId: String?)

    companion object {
        /**
         * Obtains the [DeepLinkHandler] from the service locator.
         */
        val host: DeepLinkHandler
            get() {
                // Looked up again on every read of host; nothing is cached.
                val host: DeepLinkHandlerProvider =
                    ServiceLocator8.getInstance().get(DeepLinkHandlerProvider::class.java)
                return host.getDeepLinkHandler()
            }
    }
}
