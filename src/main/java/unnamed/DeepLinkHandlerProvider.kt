package unnamed

/**
 * Gives the app's [DeepLinkHandler]; [DeepLinkHandler.host] looks it up through the service locator.
 */
interface DeepLinkHandlerProvider {
    fun getDeepLinkHandler(): DeepLinkHandler
}
