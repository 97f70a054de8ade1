/*
 * Resolves URIs to indexes, and sets an index and named flags.
 */
package unnamed

import android.net.Uri

interface UriHandler {
    fun setIndex(index: Int)

    fun findIndex(uri: Uri): Int

    fun setFlag(flagType: String, isSet: Boolean)
}
