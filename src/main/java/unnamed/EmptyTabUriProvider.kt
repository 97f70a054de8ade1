/*
 * Resolves every tab to Uri.EMPTY, ignoring its argument.
 */
package unnamed

import android.net.Uri

class EmptyTabUriProvider : UriResolver {
    override fun resolve(tab: Tab): Uri {
        return Uri.EMPTY
    }
}
