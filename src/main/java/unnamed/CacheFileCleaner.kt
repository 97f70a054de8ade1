/*
 * Deletes the files directly inside cacheDir whose names start with cacheFilesPrefix.
 */
package unnamed

import java.io.File

class CacheFileCleaner(private val cacheDir: File, private val cacheFilesPrefix: String) {
    private fun matchesPrefix(file: File, name: String) = name.startsWith(cacheFilesPrefix)

    fun removeCacheFiles() {
        // listFiles returns null when cacheDir is missing or unreadable, so nothing is deleted
        // then.
        cacheDir.listFiles(::matchesPrefix)?.forEach {
            FileUtils2.deleteIfExists(it)
        }
    }
}
