package unnamed

import android.net.Uri

/**
 * Where the app saves media on the device: a new item for the media's kind and name
 * ([MediaStoreWriter] keeps them in Android's MediaStore), and the removal of one.
 */
interface MediaStorage {
    fun createMediaItem(mediaInfo: MediaInfo): MediaItemHandle

    fun deleteMediaUri(mediaUri: Uri?)
}
