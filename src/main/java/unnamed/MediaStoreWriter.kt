/*
 * Saves images, animated GIFs and videos into the shared MediaStore, under an app-named folder
 * inside Pictures or Movies. createMediaItem builds the row's columns with IS_PENDING set to 1 and
 * inserts it through BackgroundExecutor. It returns a MediaHandle that holds the new Uri as a
 * Single. Calling write or writeFile on that handle runs on ioScheduler. It opens an output stream
 * to the Uri and runs the caller's block. On success it clears IS_PENDING and publishes the item.
 * On failure it deletes the row and errors with IOException. Each handle must be written through
 * writeAndPublish before its item becomes visible.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.IOException
import java.io.OutputStream
import io.reactivex.Scheduler

/**
 * Implementation of the [MediaStorage] using `MediaStore`
 * to store media files locally.
 */
class MediaStoreWriter(
    val context: Context,
    private val ioScheduler: Scheduler,
    appConfig: AppConfig2
) : MediaStorage {

    private val contentResolver = context.contentResolver

    /**
     * Starts with the separator so it can be appended straight to a standard directory, giving,
     * for example, Pictures + separator + folder name.
     */
    private val relativeRoot = File.separator + appConfig.folderName()
    private val imageContentUri =
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

    private val videoContentUri =
        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

    /**
     * A null Uri is ignored, and the delete runs on BackgroundExecutor, so this returns without
     * waiting for it.
     */
    override fun deleteMediaUri(mediaUri: Uri?) {
        mediaUri?.let { uri ->
            BackgroundExecutor.execute { contentResolver.delete(uri, null, null) }
        }
    }

    override fun createMediaItem(mediaInfo: MediaInfo): MediaItemHandle {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.TITLE, mediaInfo.title)
            put(MediaStore.MediaColumns.MIME_TYPE, mediaInfo.mediaType.mimeType)
            put(
                MediaStore.MediaColumns.DISPLAY_NAME,
                "${mediaInfo.fileNameComponent}.${mediaInfo.mediaType.extension}"
            )
            // Keeps the item pending until writeAndPublish sets IS_PENDING back to 0 after a
            // successful write.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }

        // Images and animated GIFs share the Pictures collection and videos go to Movies. Any
        // other FileType throws before any row is inserted.
        return when (mediaInfo.mediaType) {
            FileType.IMAGE, FileType.ANIMATED_GIF -> {
                values.apply {
                    put(MediaStore.Images.ImageColumns.DESCRIPTION, mediaInfo.description)
                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        "${Environment.DIRECTORY_PICTURES}$relativeRoot"
                    )
                }
                insertMedia(imageContentUri, values, mediaInfo.mediaType)
            }
            FileType.VIDEO -> {
                values.apply {
                    put(MediaStore.Video.VideoColumns.DESCRIPTION, mediaInfo.description)
                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        "${Environment.DIRECTORY_MOVIES}$relativeRoot"
                    )
                }
                insertMedia(videoContentUri, values, mediaInfo.mediaType)
            }
            else -> throw UnsupportedOperationException("Unexpected MediaType")
        }
    }

    inner class MediaHandle(
        val uri: Single<Uri>,
        val mediaType: FileType
    ) : MediaItemHandle {

        override fun write(block: (OutputStream) -> Boolean): Single<MediaFile> {
            return writeAndPublish(this, block)
        }

        /**
         * The source file is deleted only after the write and publish succeed, because doOnSuccess
         * does not run when the Single errors.
         */
        override fun writeFile(file: File, deleteFile: Boolean): Single<MediaFile> {
            val writeResult = writeAndPublish(this) { output ->
                FileUtils2.copyFileTo(file, output)
            }
            return writeResult.doOnSuccess { if (deleteFile) FileUtils2.deleteIfExists(file) }
        }
    }

    private fun insertMedia(
        collectionUri: Uri,
        itemDetails: ContentValues,
        mediaType: FileType
    ): MediaItemHandle {
        val uploadUri = BackgroundExecutor
            .fromCallable<Uri> { contentResolver.insert(collectionUri, itemDetails) }

        return MediaHandle(uploadUri, mediaType)
    }

    private fun writeAndPublish(
        handle: MediaHandle,
        block: (OutputStream) -> Boolean
    ): Single<MediaFile> {
        val uri = handle.uri

        return uri.subscribeOn(ioScheduler)
            .map { mediaUri ->
                val result = contentResolver.openOutputStream(mediaUri)?.use {
                    block(it)
                }

                // Comparing against true handles the nullable Boolean that comes from the safe
                // call above.
                if (true == result) {
                    val value = ContentValues().apply {
                        put(MediaStore.MediaColumns.IS_PENDING, 0)
                    }

                    contentResolver.update(mediaUri, value, null, null)

                    handle.publishTo(mediaUri, handle.mediaType, context)
                } else {
                    // Removing the pending row means a failed write leaves no half-written item
                    // behind. The thrown IOException then errors the Single, and doOnError logs
                    // it.
                    contentResolver.delete(mediaUri, null, null)
                    throw IOException()
                }
            }.doOnError { ErrorReporter.log(it) }
    }
}
