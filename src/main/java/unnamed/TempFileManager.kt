/*
 * Creates, names and removes per-user temporary files in a directory supplied by subclasses. Names
 * join FILE_PREFIX, the user id, a dash and a suffix, and resolveFile places them under that
 * directory with an optional extension. cleanupForUser removes matching non-directory files in
 * bulk, while isValidFile removes a single file after deleteFile's name check. checkInvariants
 * runs before either removal.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

import java.io.File
import java.io.FilenameFilter

/**
 * Manages temporary files.
 * Temporary file names have the form tmp-{userId}-{randomSuffix} with extension ext.
 */
abstract class TempFileManager(userId: UserIdentifier) : UserFileStore(userId) {
    private val filePrefix: String
        get() = FILE_PREFIX + this.userId + "-"

    protected abstract val directory: File?

    private fun matchesPrefix(dir: File, name: String): Boolean {
        return name.startsWith(filePrefix)
    }

    override fun isValidFile(file: File?): Boolean {
        checkInvariants()
        // Deletes from disk only when deleteFile accepts the name, returning true only if both
        // steps succeed.
        return deleteFile(file) && file?.delete() == true
    }

    override fun createFile(ext: String?): File? {
        val id = randomSuffix(DEFAULT_SUFFIX_LENGTH)
        return resolveFile(filePrefix + id, ext)
    }

    /**
     * Accepts any name starting with FILE_PREFIX, whatever user id follows, and removes nothing
     * itself.
     */
    override fun deleteFile(file: File?): Boolean {
        var isMatch = false

        if (file != null) {
            val name = file.name
            if (name != null) {
                isMatch = name.startsWith(FILE_PREFIX)
            }
        }

        return isMatch
    }

    override fun cleanupForUser(timestamp: Long) {
        checkInvariants()

        // Delete every file (not directory) that carries this store's prefix.
        val dir = directory
        dir?.listFiles(object : FilenameFilter {
            override fun accept(dir: File, filename: String): Boolean {
                return matchesPrefix(dir, filename)
            }
        })?.filter {
            !it.isDirectory
        }?.forEach {
            FileUtils.deleteIfExists(it)
        }
    }

    open fun resolveFile(name: String, ext: String?): File? {
        return directory?.let {
            // An extension of "jpg" yields name.jpg; null or empty adds no dot; a null directory
            // returns null.
            val normalizedExt = ext?.takeIf { extension -> extension.isNotEmpty() }?.let {
                ".$it"
            } ?: ""
            File(it, name + normalizedExt)
        }
    }

    companion object {
        const val DEFAULT_SUFFIX_LENGTH = 6
        const val FILE_PREFIX = "tmp-"
    }
}
