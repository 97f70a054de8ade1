/*
 * Loads the sqlite3x native library at most once per loader instance, first through SoLoader. If
 * SoLoader throws SyncFailedException, it tries System.loadLibrary and logs the outcome against
 * the database name. The synchronized method records in initialized that an attempt happened and
 * in loaded whether it worked. Later calls return the cached result without retrying.
 */
package unnamed

import android.content.Context
import com.facebook.soloader.SoLoader
import java.io.SyncFailedException

class NativeLibraryLoader {
    private var initialized = false
    private var loaded = false

    @Synchronized
    fun loadNativeLibrary(
        context: Context,
        dbName: String?,
    ): Boolean {
        if (!initialized) {
            try {
                try {
                    SoLoader.init(context, false)
                    SoLoader.loadLibrary("sqlite3x")
                    loaded = true
                } catch (rootExceptionFromSquigglyDetector: SyncFailedException) {
                    // Fall back to the system loader when SoLoader fails to sync the library file
                    loaded =
                        try {
                            System.loadLibrary("sqlite3x")
                            // A null dbName is logged as in_memory.
                            DbEventLogger.logDbEvent(dbName ?: "in_memory", "requery_reload_library_success")
                            true
                        } catch (e: UnsatisfiedLinkError) {
                            DbEventLogger.logDbEvent(dbName ?: "in_memory", "requery_reload_library_failed")
                            false
                        }
                } catch (e2: UnsatisfiedLinkError) {
                    // An UnsatisfiedLinkError from SoLoader is not retried through the system
                    // loader.
                    loaded = false
                }
            } finally {
                // Set in finally so that an uncaught exception still marks the attempt as done,
                // and later calls return false without loading again.
                initialized = true
            }
        }
        return loaded
    }

    companion object
}
