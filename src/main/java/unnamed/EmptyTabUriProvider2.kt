package unnamed

import android.net.Uri

/**
 * Implementation of [UriResolver2] that always resolves to an empty [Uri].
 */
private object EmptyTabUriProvider2 : UriResolver2 {
    override fun resolve(tab: Tab): Uri {
        // Returns Uri.EMPTY for every tab. The object is private, so only this file can use it.
        return Uri.EMPTY
    }
}
