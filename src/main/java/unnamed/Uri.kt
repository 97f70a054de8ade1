package unnamed

import android.net.Uri

/**
 * @return string representation of the [Uri] object or null if this is null.
 */
fun Uri?.toStringOrNull(): String? = this?.toString()
