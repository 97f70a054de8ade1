/*
 * Describes an image or video to be saved and builds its path in public external storage. The name
 * joins a type prefix, a fileNameComponent and the type's extension. Unless supplied,
 * fileNameComponent is stamped from the time the object is constructed. Any type other than IMAGE
 * or VIDEO makes getFilePath throw IllegalArgumentException.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Environment
import java.io.File
import java.text.DateFormat
import java.util.Date

data class MediaInfo @JvmOverloads constructor(
        val mediaType: FileType,
        val title: String? = null,
        val description: String? = null,
        val fileNameComponent: String = DEFAULT_FILE_DATE_FORMAT.format(Date())
) {

    companion object {
        private val DEFAULT_FILE_DATE_FORMAT: DateFormat = SafeSimpleDateFormat("yyyyMMdd_HHmmss")

        private fun getDirectoryName(mediaType: FileType): String =
                when (mediaType) {
                    FileType.IMAGE -> Environment.DIRECTORY_PICTURES
                    FileType.VIDEO -> Environment.DIRECTORY_MOVIES
                    else -> throw IllegalArgumentException("Unsupported MediaType")
                }

        private fun getFilePrefix(mediaType: FileType): String =
                when (mediaType) {
                    FileType.IMAGE -> "IMG_"
                    FileType.VIDEO -> "VID_"
                    else -> throw IllegalArgumentException("Unsupported MediaType")
                }
    }

    /**
     * An IMAGE yields the public Pictures directory, then the configured folder name, then IMG_
     * plus the yyyyMMdd_HHmmss stamp, a dot and the image extension.
     */
    @SuppressLint("DisallowedMethod")
    fun getFilePath(): String =
        "${Environment.getExternalStoragePublicDirectory(getDirectoryName(mediaType))}${File.separator}${ConfigProvider7.getInstance().folderName()}${File.separator}${getFilePrefix(mediaType)}$fileNameComponent.${mediaType.extension}"
}
