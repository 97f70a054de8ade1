/*
 * Exports media into the device media store. prepareExport inserts a media store item for the
 * given info and wraps the resulting Uri and media type in a handle. The handle writes either by
 * copying an existing file or by letting the caller stream bytes into a temp file that is then
 * copied. Both paths run on the IO scheduler, write through the media store wrapper to the Uri,
 * and build a MediaFile from the Uri, type and context.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

internal class MediaExporter(
    val context: Context,
    private val ioScheduler: Scheduler3,
    private val mediaStoreWrapper: MediaStoreWrapper,
    private val tempFolder: GraphFactory<UserFileStore>,
    private val userManager: UserManager
) : MediaStorage {

    override fun prepareExport(mediaInfo: MediaInfo): MediaExportHandle {
        // Only the media type is captured besides the Uri, because that is all the handle needs
        // for file extensions and the resulting MediaFile.
        val uri = Scheduler2.scheduleAndCache {  mediaStoreWrapper.insertMediaStoreItem(mediaInfo) }
        val mediaType = mediaInfo.mediaType
        return ExportHandle(uri, mediaType)
    }

    override fun discard(uri: Uri?) {
        if (uri != null) {
            Scheduler2.schedule { mediaStoreWrapper.delete(uri) }
        }
    }

    /**
     * Export Handle that uses the underlying export utility.
     */
    private inner class ExportHandle(
        val uri: Single<Uri>,
        val mediaType: FileType
    ) : MediaExportHandle {

        override fun writeStream(block: (OutputStream) -> Boolean): Single<MediaFile> {
            return exportWithBlock(this, block)
        }

        /**
         * The caller's deleteFile choice is passed straight to the media store wrapper, whereas
         * the streaming path always passes true.
         */
        override fun writeFile(file: File, deleteFile: Boolean): Single<MediaFile> {
            return exportToFile(this, file, deleteFile)
        }
    }

    /**
     * Handle the exporting of the media from the given file.
     */
    private fun exportToFile(
        handle: ExportHandle,
        file: File,
        deleteFile: Boolean
    ): Single<MediaFile> {
        return handle.uri.a0(ioScheduler).K { uri ->
            mediaStoreWrapper.writeFile(uri, file, deleteFile)
            handle.createMediaFile(uri, handle.mediaType, context)
        }.t { ErrorReporter3.log(it) }
    }

    /**
     * Handle the exporting of the media with an output stream that writes to a temp file.
     */
    private fun exportWithBlock(handle: ExportHandle, block: (OutputStream) -> Boolean): Single<MediaFile> {
        return handle.uri.a0(ioScheduler).K { uri ->
            val file =
                tempFolder.get(userManager.getCurrent()).createFile(handle.mediaType.extension)
            // Success is false when no temp file exists; otherwise it is the block's own Boolean
            // result. use closes the stream even if the block throws.
            val success = file?.run {
                FileOutputStream(file).use(block)
            } ?: false
            // On failure, the already inserted media store entry is deleted so no empty item
            // remains, and the thrown IOException fails the returned Single.
            if (success.not()) { // clean up
                mediaStoreWrapper.delete(uri)
                throw IOException()
            }
            // The temp file was created only for this export, so true is passed here rather than a
            // caller-supplied flag.
            mediaStoreWrapper.writeFile(uri, file, true)
            handle.createMediaFile(uri, handle.mediaType, context)
        }.t { ErrorReporter3.log(it) }
    }
}
