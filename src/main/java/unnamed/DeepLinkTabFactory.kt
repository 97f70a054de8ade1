/*
 * Builds page requests for tabs. A tab whose id TabIds marks as special becomes a PageFragment
 * page built from the tab's URI and title. Every other tab is left to the base factory's request
 * logic.
 */
package unnamed

import android.net.Uri
import android.os.Bundle

class DeepLinkTabFactory(
    private val deepLinkProvider: UriResolver2,
    endpointConfig: ServiceHandle,
    fragmentArgs: FragmentArgs,
    referringEventNamespace: EventName?,
    fragmentRegistry: FragmentRouteMap
) : TimelineRequestFactory(
    deepLinkProvider,
    endpointConfig,
    fragmentArgs,
    referringEventNamespace,
    fragmentRegistry,
) {
    override fun createPageRequest(
        tab: Tab,
        isBottomRefreshable: Boolean,
        isTopRefreshable: Boolean
    ): PageInfo {
        val uri: Uri = deepLinkProvider.getTabUri(tab)
        // The id goes through toInt() for this check and for the page args. The page id instead
        // uses the full id's hashCode().
        return if (TabIds.isSpecialTab(tab.id.toInt())) {
            // Only the tab id goes into the args, so both refresh flags are ignored on this path.
            val args = PageArgs.Builder(Bundle()).setTabId(tab.id.toInt()).build()
            PageInfo.Builder(uri, PageFragment::class.java)
                .setId(tab.id.hashCode())
                .setArgs(args)
                .setTitle(tab.title)
                .build()
        } else {
            super.createPageRequest(tab, isBottomRefreshable, isTopRefreshable)
        }
    }
}
