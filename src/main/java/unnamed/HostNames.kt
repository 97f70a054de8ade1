package unnamed

import android.net.Uri

/** The host names of URLs. */
object HostNames {
    /** The host of url without a leading "www.", or "" where url has none. */
    @JvmStatic
    fun getHostWithoutWwwPrefix(url: String): String = Uri.parse(url).host.orEmpty().removePrefix("www.")
}
