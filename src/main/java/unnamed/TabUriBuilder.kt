package unnamed

import android.net.Uri

/**
 * Resolves a tab to an app-scheme URI that ends with the tab's id.
 */
class TabUriBuilder : UriResolver2 {
    override fun resolve(tab: Tab): Uri {
        return Uri.parse("twitter://birdwatch/home/${tab.id}")
    }
}
