package unnamed

import android.net.Uri

/**
 * A request to play the media at [uri]; [autoPlay] starts it at once.
 */
data class MediaRequest(val uri: Uri, val autoPlay: Boolean)
