package unnamed

import android.net.Uri

/**
 * Implementation of [UriResolver2] that always returns [Uri.EMPTY] for the tab.
 */
class EmptyUriProvider : UriResolver2 {
    /**
     * Every tab resolves to the same empty Uri, whatever the tab holds.
     */
    override fun resolve(tab: Tab): Uri = Uri.EMPTY
}
