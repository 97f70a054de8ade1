/*
 * Wraps an Android Uri as intent arguments by handing it to IntentArgs.
 */
package unnamed

import android.net.Uri

class DeepLinkUri(uri: Uri) : IntentArgs(uri)
