/*
 * Finds and writes bitmap files in the directory from FileUtils and exposes them as content Uris.
 * findFileUri runs synchronously on the caller's thread. saveBitmap defers the write to the IO
 * scheduler and delivers the Uri on the main thread.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.twitter.database.legacy.provider.TwitterExternalFileProvider
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class BitmapFileStore(private val context: Context, private val resolver: ContentResolver) {
    fun findFileUri(filename: String): TwoTuple<Uri, String?>? {
        // A null directory, or a directory with no match, makes the method return null.
        val directory = FileUtils.getDirectory(context)
        // Matches files whose name without extension equals the requested filename
        val file = directory?.listFiles { _, name -> filename == name.substringBeforeLast(".") }?.firstOrNull() ?: return null
        val uri = TwitterExternalFileProvider.getUriForFile(context, file)
        // The resolver may report no MIME type, hence the nullable second element.
        val type = resolver.getType(uri)
        return TwoTuple(uri, type)
    }

    fun saveBitmap(bitmap: Bitmap, filename: String): Single<Uri> {
        return Single.fromCallable { bitmap.shareBitmapUri(context, false, filename, 0) }
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
    }
}
