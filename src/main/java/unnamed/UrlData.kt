/*
 * Holds a link's Uri, an optional vanity string and an optional tcoUrl, exposed as Java fields.
 */
package unnamed

import android.net.Uri

data class UrlData(
    @JvmField val url: Uri,
    @JvmField val vanity: String?,
    @JvmField val tcoUrl: Uri?
)
