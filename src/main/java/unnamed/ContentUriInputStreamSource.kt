/*
 * Opens input streams for the content behind a content Uri through the context's content resolver,
 * and reports that content's size.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.IOException
import java.io.InputStream

class ContentUriInputStreamSource(
        private val context: Context,
        private val contentUri: Uri
) : BaseStreamSource() {

    @Throws(IOException::class)
    override fun openStream(): InputStream {
        var stream: InputStream? = null
        stream = context.contentResolver.openInputStream(contentUri)
        // openInputStream can return null, so a null result becomes an IOException and callers get
        // either a stream or an exception.
        return stream ?: throw IOException("Could not open $contentUri")
    }

    /**
     * Worked out again on each read and never cached; an IOException from FileUtils turns into -1.
     */
    val contentLength: Long
        get() {
            var length = -1L
            try {
                length = FileUtils.contentLengthOf(context, contentUri)
            } catch (e: IOException) {
                // the length stays unknown (-1)
            }
            return length
        }
}
