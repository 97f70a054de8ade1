package unnamed

import android.content.Context
import java.io.File

/**
 * Task that runs a cleanup of obsolete cache folders when upgrading from an older version.
 */
class CacheCleanupTask(private val appContext: Context) : DatabaseUpgradeTask {

    /**
     * Folder names are resolved relative to the app's cache directory.
     */
    override fun run() {
        val cacheDir = appContext.cacheDir
        cacheFolderNames.forEach {
            FileUtils2.deleteRecursively(File(cacheDir, it))
        }
    }

    /**
     * This is true for any version increase, so the cleanup repeats on every later upgrade.
     */
    override fun needsUpgrade(oldVersion: Int, currentVersion: Int): Boolean =
        oldVersion < currentVersion

    companion object {

        // Deprecated cache folders to delete.
        private val cacheFolderNames = listOf("masks", "ramps", "shaders")
    }
}
