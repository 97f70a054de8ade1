package unnamed

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.IOException
import java.io.OutputStream

/**
 * A new item of a [MediaStorage]: a writer fills it (true when it wrote it all) or a file is copied
 * into it; either gives the saved item as a [MediaFile].
 */
interface MediaItemHandle {
    fun write(block: (OutputStream) -> Boolean): Single<MediaFile>

    fun writeFile(file: File, deleteFile: Boolean): Single<MediaFile>

    /** The published item at uri as a media file of mediaType: the file that the media store keeps it in. */
    fun publishTo(uri: Uri, mediaType: FileType, context: Context): MediaFile {
        val path = context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
        return path?.let { MediaFile.decodeFile(File(it), mediaType) } ?: throw IOException("No media file at $uri")
    }
}
